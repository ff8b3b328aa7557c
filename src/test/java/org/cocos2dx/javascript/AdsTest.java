/*
 * Robolectric tests of MainActivity's ad flows. They cover the template insert ad and its
 * cooldown, failed template ads falling back to the banner, the banner following the scene number,
 * the full-screen ad on scene 3, and reward videos reaching the game's script through the engine
 * bridge. Before each test, setUp applies TestApp.settings, whose cutoff has already passed, and
 * launches the activity. Dialogs are found through ShadowDialog, and the banner is found by its
 * "广告" label in the decor view.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.dc.mnmsdr.mi.R;
import com.xiaomi.ad.mediation.template.FailingTemplateAd;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private View decor;

    @Before
    public void setUp() {
        TestApp.settings();
        // decor is the launched window's root, where the banner container is added, so findText on
        // it can see the banner.
        decor = TestApp.launch().get().getWindow().getDecorView();
    }

    @Test
    public void insertAdShowsOutsideItsCooldown() {
        // Scene 1, with the cutoff passed, brings up the template insert ad as a dialog. The
        // looper must idle for the posted work to run.
        MainActivity.changeState(1);
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View container = dialog.findViewById(R.id.native_interstitial_ad_container);
        // Clicking the ad label inside the insert container closes the dialog, and the banner
        // appears once the dialog is gone.
        TestApp.findText(container, "广告").performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertNotNull("banner after the insert ad closes", TestApp.findText(decor, "广告"));

        // A second request made at once is refused, because the Constants.cd cooldown has not yet
        // run out.
        MainActivity.changeState(1);
        ShadowLooper.idleMainLooper();
        assertFalse("within the cooldown", dialog.isShowing());

        // Moving the looper clock ahead by cd seconds (1 s after the cutoff) ends the cooldown, so
        // the same dialog shows again.
        TestApp.idleFor(Constants.cd);
        MainActivity.changeState(1);
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertNull("no banner while the insert ad shows", TestApp.findText(decor, "广告"));
        TestApp.findText(container, "关闭").performClick();
        assertFalse(dialog.isShowing());
        TestApp.idleFor(Constants.cd);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void insertAdThatFailsLeavesNoDialog() throws Exception {
        // mAd is private, so reflection places the failing ad where a loaded template ad would be
        // kept.
        Field loaded = TemplateAdViewModel.class.getDeclaredField("mAd");
        loaded.setAccessible(true);
        // Both failure paths are checked, a render failure and an error reported by showAd. Each
        // must leave no dialog up and show the banner instead.
        for (boolean renderFails : new boolean[]{true, false}) {
            ((MutableLiveData<MMTemplateAd>) loaded.get(null)).setValue(new FailingTemplateAd(renderFails));
            TemplateAdViewModel.show();
            ShadowLooper.idleMainLooper();
            assertFalse(TestApp.dialogShowing());
            assertNotNull("banner instead", TestApp.findText(decor, "广告"));
        }
    }

    @Test
    public void bannerFollowsTheScene() {
        // openBanner is called twice on scene 1 to check that the second call adds no second
        // banner.
        MainActivity.sceneNum = 1;
        MainActivity.openBanner();
        MainActivity.openBanner();
        ShadowLooper.idleMainLooper();
        TextView banner = TestApp.findText(decor, "广告");
        // The view two levels above the label must hold exactly one child.
        assertEquals("one banner only", 1, ((ViewGroup) banner.getParent().getParent()).getChildCount());

        // Scene 2 opens no insert ad and removes the banner.
        MainActivity.changeState(2);
        ShadowLooper.idleMainLooper();
        assertFalse(TestApp.dialogShowing());
        assertNull(TestApp.findText(decor, "广告"));

        MainActivity.sceneNum = 1;
        MainActivity.openBanner();
        ShadowLooper.idleMainLooper();
        // Scene 4 removes the banner at once, before the looper idles.
        MainActivity.sceneNum = 4;
        MainActivity.openBanner();
        assertNull(TestApp.findText(decor, "广告"));

        MainActivity.sceneNum = 1;
        MainActivity.openBanner();
        ShadowLooper.idleMainLooper();
        MainActivity.destroyBanner();
        assertNull(TestApp.findText(decor, "广告"));
    }

    @Test
    public void fullScreenAdOnSceneThreeOnlyBeforeTheCutoff() {
        // This cutoff lies after the device clock set by settings, so the relaunch takes the
        // pre-cutoff setup. Scene 1 then shows no insert ad, while scene 3 shows the full-screen
        // ad.
        Constants.time = new int[]{2026, 12, 2, 0};
        TestApp.launch();
        MainActivity.changeState(1);
        ShadowLooper.idleMainLooper();
        assertFalse(TestApp.dialogShowing());

        MainActivity.changeState(3);
        ShadowLooper.idleMainLooper();
        Dialog fullScreen = ShadowDialog.getLatestDialog();
        assertTrue(fullScreen.isShowing());
        assertTrue(FullScreenInterstitialViewModel.showSuc);
        // The template dialog holds back while it shows.
        TemplateAdViewModel.showAd();
        ShadowLooper.idleMainLooper();
        // The latest dialog is still the full-screen one, so no template dialog opened over it.
        assertEquals(fullScreen, ShadowDialog.getLatestDialog());

        TestApp.findText(fullScreen.getWindow().getDecorView(), "关闭").performClick();
        assertFalse(fullScreen.isShowing());
        assertFalse(FullScreenInterstitialViewModel.showSuc);
    }

    @Test
    public void videoRewardsThroughTheBridgeOnlyWithAds() {
        // Counts are compared with the value taken before the call, so only this call's reward is
        // measured.
        int before = TestApp.scriptCalls("window.rewardSuc();");
        MainActivity.openVideo();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, TestApp.scriptCalls("window.rewardSuc();"));

        // With ads off, no video is shown. A toast tells the player, and the reward count stays
        // where it was.
        Constants.adProj = false;
        MainActivity.openVideo();
        ShadowLooper.idleMainLooper();
        assertEquals("暂无广告,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, TestApp.scriptCalls("window.rewardSuc();"));
    }

    @Test
    public void closedRewardVideoIsOnlyLoadedAgain() {
        int rewards = TestApp.scriptCalls("window.rewardSuc();");
        int fails = TestApp.scriptCalls("window.rewardFail();");
        ShadowLooper.idleMainLooper();
        // Closing the reward video before it ends must send rewardFail rather than rewardSuc, and
        // must open no other ad.
        RewardVideoAdViewModel.show();
        Dialog video = ShadowDialog.getLatestDialog();
        assertTrue(RewardVideoAdViewModel.showSuc);
        TestApp.findText(video.getWindow().getDecorView(), "关闭").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("no other ad shown", video, ShadowDialog.getLatestDialog());
        assertEquals(rewards, TestApp.scriptCalls("window.rewardSuc();"));
        assertEquals("closed before the end", fails + 1, TestApp.scriptCalls("window.rewardFail();"));
    }
}
