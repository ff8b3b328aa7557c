package org.cocos2dx.javascript;

/**
 * The game's settings. MainActivity overwrites nStatus, nPlan, adShowTime, clickNum and cd at
 * launch, so those stay non-final.
 */
public class Constants {
    // Ads on or off, for every ad call.
    public static boolean adProj = true;
    // With bKg set, launch takes status from the review-period clock (MainActivity.GetData).
    public static boolean bKg = true;
    // Cutoff of the review period, GMT+8: year, month (1-12), day, hour.
    public static int[] time = {2026, 8, 1, 10};
    public static int nStatus = 1;
    public static int nPlan = 0;
    // Seconds between timed insert ads.
    public static int adShowTime = 30;
    public static int clickNum = 0;
    // Seconds before the template ad may show again after it closes.
    public static int cd = 30;

    public static String sChannel = "mi";
    public static int nAge = 12;
    public static String sRuanzhu = "软著登记号：2026SR0000000";
    public static String Software = "著作权人：游戏开发者";

    // With isTest set, the view models take the test ids.
    public static boolean isTest = false;
    public static String videoID = "video-ad-id";
    public static String testVideoID = "test-video-ad-id";
    public static String nativeID = "native-ad-id";
    public static String testNativeID = "test-native-ad-id";
    public static String fullScreenInterstitialID = "full-screen-interstitial-ad-id";
    public static String testFullScreenInterstitialID = "test-full-screen-interstitial-ad-id";
    public static String bannerID = "banner-ad-id";
    public static String testBannerID = "test-banner-ad-id";
}
