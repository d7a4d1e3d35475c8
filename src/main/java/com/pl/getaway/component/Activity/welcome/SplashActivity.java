/*
 * The launch flow branches on the introduction_shown setting. Once the setting is stored, the page
 * forwards at once. Otherwise an introduction pager is shown, and its callback stores the setting
 * before forwarding. Forwarding starts the intent nested under EXTRA_TARGET when present, and then
 * finishes the splash in every case.
 */
package com.pl.getaway.component.Activity.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pl.getaway.component.GetAwayApplication;

import common.SettingsStore;

/**
 * The launcher. Shows the introduction on first launch; then starts the target that
 * wrapLaunchIntent carried, if any, and closes.
 */
public class SplashActivity extends AppCompatActivity {
    public static final String EXTRA_TARGET = "launch_target";
    public static final String KEY_INTRODUCTION_SHOWN = "introduction_shown";

    /**
     * Nests the real target inside a splash intent. FLAG_ACTIVITY_NEW_TASK lets callers start it
     * from a context that is not an Activity, such as the application.
     */
    public static Intent wrapLaunchIntent(Intent target) {
        return new Intent(GetAwayApplication.getInstance(), SplashActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_TARGET, target);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SettingsStore.getBoolean(KEY_INTRODUCTION_SHOWN, false)) {
            startTargetAndFinish();
            // Returning here keeps the pager from being built once the introduction has been seen.
            return;
        }
        ViewPager viewPager = new ViewPager(this);
        // The fragment adapter names its pages after the pager's id.
        viewPager.setId(View.generateViewId());
        viewPager.setAdapter(new IntroductionAdapter(this, false, v -> {
            SettingsStore.putBoolean(KEY_INTRODUCTION_SHOWN, true);
            startTargetAndFinish();
        }));
        setContentView(viewPager);
    }

    private void startTargetAndFinish() {
        Intent target = getIntent().getParcelableExtra(EXTRA_TARGET);
        // With no target extra, the splash simply closes.
        if (target != null) {
            startActivity(target);
        }
        finish();
    }
}
