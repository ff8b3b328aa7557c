/*
 * Checks one launch from the launcher intent from end to end. MainActivity becomes the shared
 * activity, the window is landscape and fullscreen, and the privacy icon sits on the decor view.
 * The ad manager reaches AdInitCallback, the post-cutoff settings are applied, and the ads
 * initialise without showing one by themselves.
 */
package org.cocos2dx.javascript;

import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.android.boot.ad.AdInitCallback;

import org.cocos2dx.javascript.util.UiHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        TestApp.settings();
    }

    @Test
    public void launchSetsUpTheGameAndItsAds() {
        // Cleared first so the assertion below proves that this launch set it.
        AdInitCallback.adManagerInstance = null;
        MainActivity activity = TestApp.launch().get();

        assertSame(activity, MainActivity.activity);
        assertTrue(UiHelper.isLandscape(activity));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        boolean icon = false;
        // The icon is recognised only as an ImageView child placed directly under the decor view.
        for (int i = 0; i < decor.getChildCount(); i++)
            icon |= decor.getChildAt(i) instanceof ImageView;
        assertTrue("privacy icon on the decor view", icon);
        assertNotNull("shell's ad manager handed on", AdInitCallback.adManagerInstance);
        // Cutoff passed: status 1, plan 0, and no timer.
        assertEquals(1, Constants.nStatus);
        assertEquals(0, Constants.nPlan);
        // A cd of 1 is the post-cutoff cooldown, compared with 30 before the cutoff as checked in
        // ScriptCallsTest.
        assertEquals(1, Constants.cd);

        // The view models are initialised: the reward model only loads its first ad, so no ad
        // shows and no reward reaches the script, and the banner shows.
        ShadowLooper.idleMainLooper();
        assertFalse(TestApp.dialogShowing());
        assertEquals(0, TestApp.scriptCalls("window.rewardSuc();"));
        // settings resets the static sceneNum to 0, so scene 1 is set before asking for the
        // banner.
        MainActivity.sceneNum = 1;
        MainActivity.openBanner();
        ShadowLooper.idleMainLooper();
        assertNotNull(TestApp.findText(decor, "广告"));
    }
}
