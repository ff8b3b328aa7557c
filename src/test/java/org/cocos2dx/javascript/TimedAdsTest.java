/*
 * Checks that timed insert ads count only resumed time. With the clock switch off and plan 1, 20 s
 * before a pause plus 10 s after the resume make up the 30 s adShowTime, and the ad comes back 30
 * s after it last showed.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.view.View;

import com.dc.mnmsdr.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TimedAdsTest {
    @Test
    public void insertAdAfterAdShowTimeOfResumedTime() {
        TestApp.settings();
        // With bKg off, launch keeps the nStatus and nPlan set here instead of taking them from
        // the cutoff clock.
        Constants.bKg = false;
        Constants.nStatus = 1;
        Constants.nPlan = 1;
        Constants.adShowTime = 30;
        ActivityController<MainActivity> controller = TestApp.launch();

        TestApp.idleFor(20);
        controller.pause();
        // 60 s of pause would cover 30 s twice over, yet no ad shows, because the timer is stopped
        // while paused.
        TestApp.idleFor(60);
        assertFalse("not while paused", TestApp.dialogShowing());
        controller.resume();
        // The 20 s run before the pause leaves 10 s, so nothing shows at 29 s of resumed time and
        // the ad shows at 30 s.
        TestApp.idleFor(9);
        assertFalse(TestApp.dialogShowing());
        TestApp.idleFor(1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        View container = dialog.findViewById(R.id.native_interstitial_ad_container);
        TestApp.findText(container, "关闭").performClick();
        TestApp.idleFor(29);
        assertFalse(dialog.isShowing());
        TestApp.idleFor(1);
        assertTrue("again after adShowTime", dialog.isShowing());
        controller.pause();
    }
}
