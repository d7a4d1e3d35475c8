/*
 * Shows a full-screen text page. When the user leaves it by choice, such as pressing Home,
 * onUserLeaveHint posts the punish notice through ReminderNotifier. Returning to the page cancels
 * that notice in onResume.
 */
package com.pl.getaway.component.Activity.punish;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pl.getaway.component.Activity.notify.ReminderNotifier;

/**
 * 屏保页面: leaving it shows the notice that leads back, coming back cancels it.
 */
public class PunishActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText("屏保中，放下手机休息一下吧");
        setContentView(textView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReminderNotifier.cancelPunishNotice();
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        ReminderNotifier.showPunishNotice(this);
    }
}
