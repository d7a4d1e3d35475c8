package com.pl.getaway.db.setting;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.SettingsStore;

/**
 * 不计入使用统计的应用
 */
public class UsageWhiteListSaver {
    /**
     * Package names joined by commas.
     */
    public static final String KEY_USAGE_WHITE_LIST = "usage_white_list";

    /**
     * A new mutable list on each call; empty by default.
     */
    public static List<String> getLocalUsageWhiteListWithMember() {
        String packages = SettingsStore.getString(KEY_USAGE_WHITE_LIST, "");
        if (TextUtils.isEmpty(packages)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(packages.split(",")));
    }
}
