/*
 * Starts SplashActivity from the application context. FLAG_ACTIVITY_NEW_TASK is required because
 * Android will not start an activity from outside an activity without it.
 */
package common;

import android.content.Intent;

import com.pl.getaway.component.Activity.welcome.SplashActivity;
import com.pl.getaway.component.GetAwayApplication;

/**
 * "前往设置": opens the app.
 */
public class GoSetPomoAction implements Runnable {

    @Override
    public void run() {
        GetAwayApplication application = GetAwayApplication.getInstance();
        application.startActivity(new Intent(application, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
