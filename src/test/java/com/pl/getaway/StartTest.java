/*
 * Robolectric test of the first launch. SplashActivity is built from a launch intent that wraps a
 * PunishActivity target, and it shows the introduction pager. After paging to the last page, the
 * enter button finishes the splash and starts the wrapped target.
 */
package com.pl.getaway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.pl.getaway.component.Activity.punish.PunishActivity;
import com.pl.getaway.component.Activity.welcome.IntroductionAdapter;
import com.pl.getaway.component.Activity.welcome.SplashActivity;
import com.pl.getaway.component.GetAwayApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchShowsIntroductionAndEnterStartsTheCarriedTarget() {
        // Confirms Robolectric created the app's own Application class, which getInstance below
        // depends on.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GetAwayApplication);
        Intent target = new Intent(GetAwayApplication.getInstance(), PunishActivity.class);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, SplashActivity.wrapLaunchIntent(target)).setup().get();
        // Assumes the ViewPager is the first child of the content view.
        ViewPager pager = (ViewPager) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        IntroductionAdapter adapter = (IntroductionAdapter) pager.getAdapter();

        IntroductionAdapter.IntroductionFragment first = (IntroductionAdapter.IntroductionFragment) adapter.getItem(0);
        assertEquals("每天少玩手机5小时", first.titleTv.getText().toString());
        assertEquals("『工作、睡眠、监督玩机、APP监督』", first.subtitleTv.getText().toString());

        // Visits every page in order and idles the main looper after each one, so work the pager
        // posts there runs before the next step.
        for (int page = 1; page < adapter.getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Index 3 assumes four pages, with the enter button on the last.
        IntroductionAdapter.IntroductionFragment last = (IntroductionAdapter.IntroductionFragment) adapter.getItem(3);
        assertEquals(View.VISIBLE, last.enterBtn.getVisibility());
        assertEquals("立即体验", last.enterBtn.getText().toString());

        // One click must both finish the splash and start the activity named by the wrapped
        // intent.
        last.enterBtn.performClick();
        assertTrue(splash.isFinishing());
        assertEquals(PunishActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
