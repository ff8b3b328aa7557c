/*
 * Loads a full-screen interstitial and shows it as soon as it arrives, each time showAd is called,
 * after Init has built the loader for the live or test id. Nothing is cached: every showAd starts
 * a fresh load, and the ad is shown from the load callback on MainActivity.activity. showSuc is
 * set only by the ad's shown and closed callbacks, so a failed load leaves it unchanged.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import org.cocos2dx.javascript.util.DebugUtil;

/**
 * Static holder for the full-screen interstitial. showSuc is true while the ad shows, so the
 * template dialog holds back meanwhile.
 */
public class FullScreenInterstitialViewModel extends Activity {
    private static String TAG = "test fullscreen";
    private static String AD_TAG_ID = Constants.fullScreenInterstitialID;

    private static MMAdFullScreenInterstitial mAdFullScreenInterstitial;

    public static boolean showSuc = false;

    /**
     * Must run before showAd. MainActivity.activity must already be set.
     */
    static public void Init() {
        // With isTest clear, the live id from the field initializer is kept.
        if (Constants.isTest) {
            AD_TAG_ID = Constants.testFullScreenInterstitialID;
        }
        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(MainActivity.activity, AD_TAG_ID);
        mAdFullScreenInterstitial.onCreate();
    }

    static public void showAd() {
        MMAdConfig adConfig = new MMAdConfig();
        // 1080x1920 asks for a portrait full-screen creative.
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        mAdFullScreenInterstitial.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                DebugUtil.e(TAG, "onFullScreenInterstitialAdLoaded");
                // The listener is attached before the ad is shown, so it is in place for the ad's
                // callbacks.
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd ad) {
                        DebugUtil.e(TAG, "onAdShown");
                        // showSuc becomes true only here, once the ad is on screen, not when it
                        // loads.
                        showSuc = true;
                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd ad) {
                        DebugUtil.e(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd ad) {
                        DebugUtil.e(TAG, "onAdClosed");
                        showSuc = false;
                    }
                });
                ad.showAd(MainActivity.activity);
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                // A failed load only logs. showSuc is left as it was and no retry is made.
                DebugUtil.e(TAG, "onFullScreenInterstitialAdLoadError:" + error.errorCode
                        + "msg = " + error.errorMessage);
            }
        });
    }
}
