/*
 * Reads the CheckPermissionWrapper from the check_permission_result extra and builds a vertical
 * list with one button for each lacking permission. Each button opens the matching system settings
 * screen. While the page is in front it sets AlarmScheduler.permissionCheckPaused, and it clears
 * the flag on pause.
 */
package com.pl.getaway.component.Activity.permission;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import common.AlarmScheduler;

/**
 * Lists what the permission check found lacking, a button each to the system screen that grants
 * it.
 */
public class NeedPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckPermissionWrapper result = (CheckPermissionWrapper) getIntent().getSerializableExtra("check_permission_result");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // With neither flag set, no button is added and the page stays empty.
        if (result.lacksUsageAccess()) {
            addButton(layout, "开启【使用情况访问】权限", Settings.ACTION_USAGE_ACCESS_SETTINGS);
        }
        if (result.lacksAccessibilityService()) {
            addButton(layout, "开启【辅助服务】权限", Settings.ACTION_ACCESSIBILITY_SETTINGS);
        }
        setContentView(layout);
    }

    private void addButton(LinearLayout layout, String text, String settingsAction) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> startActivity(new Intent(settingsAction)));
        layout.addView(button);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set on resume and cleared on pause, so it is true only while this page is in
        // front. Going to a settings screen clears it, and coming back sets it again.
        AlarmScheduler.permissionCheckPaused = true;
    }

    @Override
    protected void onPause() {
        AlarmScheduler.permissionCheckPaused = false;
        super.onPause();
    }
}
