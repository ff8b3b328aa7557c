/*
 * Tests the MainActivity methods that the game's script calls and what reaches the script in
 * return. These are the game name and reward flag, toasts, a confirm dialog, the privacy page, the
 * exit prompt, and the cutoff clock in GetData. Each test launches afresh after TestApp.settings,
 * and script calls are counted from the engine bridge's log.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScriptCallsTest {
    /**
     * This is the same address as UiHelper's PRIVACY_URL, and both the icon and clickYS must open
     * exactly this page.
     */
    private static final String PRIVACY_PAGE = "http://203.0.113.10:8080/index.html";
    private MainActivity activity;

    @Before
    public void setUp() {
        TestApp.settings();
        activity = TestApp.launch().get();
    }

    @Test
    public void appInfo() {
        assertEquals("小游戏", MainActivity.getGameName());
        // The reward flag follows Constants.nStatus. It is 1 after a launch past the cutoff, and
        // setting it to 0 turns the flag off.
        assertTrue(MainActivity.getReward());
        Constants.nStatus = 0;
        assertFalse(MainActivity.getReward());
    }

    @Test
    public void showTipToastsItsText() {
        MainActivity.showTip("提示");
        // The toast is posted, so the looper must idle before its text can be read.
        ShadowLooper.idleMainLooper();
        assertEquals("提示", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dialogCallsBackOnOkOnly() {
        MainActivity.openDialog("标题", "内容");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is not cancelable, so only its two buttons close it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The negative button dismisses the dialog without calling back into the script, and only
        // the positive button below sends window.dialogCallback().
        assertEquals(0, TestApp.scriptCalls("window.dialogCallback();"));

        MainActivity.openDialog("标题", "内容");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, TestApp.scriptCalls("window.dialogCallback();"));
    }

    @Test
    public void iconAndClickYSOpenThePrivacyPage() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Each ImageView directly on the decor view is clicked. getNextStartedActivity then reads
        // the intent that was started, which must be the privacy page's ACTION_VIEW.
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            if (child instanceof ImageView)
                child.performClick();
        }
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(PRIVACY_PAGE, page.getDataString());

        // clickYS must start the same ACTION_VIEW intent as the icon.
        MainActivity.clickYS();
        page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(PRIVACY_PAGE, page.getDataString());
    }

    @Test
    public void backKeyAsksBeforeTheProcessEnds() {
        // onKeyUp consumes the back key and shows a confirm dialog instead of closing. Cancelling
        // that dialog leaves the process alive.
        assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // exit shows the same prompt, and confirming it kills the process, which ShadowProcess
        // records rather than ending the test.
        MainActivity.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void reviewPeriodClock() {
        // The device clock reads 2026-12-01 12:00 GMT+8.
        Constants.time = new int[]{2026, 12, 1, 13};
        // With the clock at 12:00, a cutoff at 13:00 the same day is still ahead, so the result is
        // true. A cutoff at 12:00 counts as reached, later days and years are ahead, and 23:00 on
        // the previous day has passed.
        assertTrue("one hour before the cutoff", MainActivity.GetData());
        Constants.time = new int[]{2026, 12, 1, 12};
        assertFalse("at the cutoff hour", MainActivity.GetData());
        Constants.time = new int[]{2026, 12, 2, 0};
        assertTrue(MainActivity.GetData());
        Constants.time = new int[]{2027, 1, 1, 0};
        assertTrue(MainActivity.GetData());
        Constants.time = new int[]{2026, 11, 30, 23};
        assertFalse(MainActivity.GetData());

        // Before the cutoff, launch gives status 0 and a 30 s cooldown.
        Constants.time = new int[]{2026, 12, 2, 0};
        // launch reruns MainActivity's setup, which overwrites Constants according to the cutoff
        // clock.
        TestApp.launch();
        assertEquals(0, Constants.nStatus);
        assertEquals(30, Constants.cd);
    }
}
