/*
 * Keeps one bottom banner for the whole app in static fields. Init builds a full-width,
 * wrap-height FrameLayout at the bottom of MainActivity's decor view and creates the banner
 * loader. showAd loads a banner and shows the first one returned in that container, and destroyAd
 * tears it down and empties the container. Init must come first, because both other methods use
 * the container and loader it sets. bShowing and mBannerAd together keep at most one banner up,
 * even when showAd is called again or destroyAd runs while a load is pending.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.banner.MMAdBanner;
import com.xiaomi.ad.mediation.banner.MMBannerAd;

import java.util.List;

import org.cocos2dx.javascript.util.DebugUtil;

/**
 * Static holder for the banner, shown in a container at the bottom of the decor view.
 */
public class BannerActivity extends Activity {
    private static String TAG = "test banner";
    private static String AD_TAG_ID = Constants.bannerID;

    private static FrameLayout mAdContainer;
    private static MMAdBanner mAdBanner;
    private static MMBannerAd mBannerAd;
    // True from a load request until the banner is destroyed, so no second banner is added.
    private static boolean bShowing = false;

    /**
     * Must run before showAd or destroyAd. MainActivity.activity must already be set.
     */
    static public void Init() {
        // With isTest clear, the live id from the field initializer is kept.
        if (Constants.isTest) {
            AD_TAG_ID = Constants.testBannerID;
        }
        mAdContainer = new FrameLayout(MainActivity.activity);
        FrameLayout.LayoutParams para = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        para.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        ViewGroup decorView = (ViewGroup) MainActivity.activity.getWindow().getDecorView();
        // The container is added straight to the decor view, so it lies over the game's content at
        // the bottom edge.
        decorView.addView(mAdContainer, para);

        mAdBanner = new MMAdBanner(MainActivity.activity, AD_TAG_ID);
        mAdBanner.onCreate();
        // Starts with no banner and no pending load, so the first showAd goes ahead.
        bShowing = false;
        mBannerAd = null;
    }

    static public void showAd() {
        if (bShowing)
            return;
        // Set before the load starts, so a second showAd made while this one is pending returns
        // early. Each failure path below clears it again so that a later call can retry.
        bShowing = true;
        MMAdConfig adConfig = new MMAdConfig();
        // 640x100 is the requested creative size, and the container passed below is where the
        // banner is placed.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 100;
        adConfig.setBannerContainer(mAdContainer);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                DebugUtil.e(TAG, "onBannerAdLoaded");
                // An empty result counts as a failure, and the flag is cleared so the next showAd
                // loads again.
                if (ads == null || ads.isEmpty()) {
                    bShowing = false;
                    return;
                }
                // destroyAd may have run while this loaded, or an earlier load already shows one.
                if (!bShowing || mBannerAd != null)
                    return;
                // Only the first ad of the list is used.
                mBannerAd = ads.get(0);
                mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {
                        DebugUtil.e(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdClicked() {
                        DebugUtil.e(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdDismissed() {
                        DebugUtil.e(TAG, "onAdDismissed");
                        // Dismissing the banner tears it down, so the next showAd requests a fresh
                        // one.
                        destroyAd();
                    }
                });
            }

            @Override
            public void onBannerAdLoadError(MMAdError error) {
                DebugUtil.e(TAG, "onBannerAdLoadError:" + error.errorCode
                        + "msg = " + error.errorMessage);
                bShowing = false;
            }
        });
    }

    static public void destroyAd() {
        // Clearing the flag first makes a load still in flight drop its result in
        // onBannerAdLoaded.
        bShowing = false;
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
        // Empties the container but leaves it in the decor view, so showAd can reuse it without
        // another Init.
        mAdContainer.removeAllViews();
    }
}
