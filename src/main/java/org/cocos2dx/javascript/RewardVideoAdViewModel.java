/*
 * Wraps a Xiaomi mediation reward-video ad in all-static state. Init builds the loader and caches
 * a first ad in mAd through requestAd, and show attaches the callbacks and plays the cached ad.
 * Results reach the game as window.rewardSuc() or window.rewardFail() on the GL thread. showAd,
 * which MainActivity.openVideo calls, doesn't use that cache: it calls showReward reflectively on
 * AdInitCallback.adManagerInstance and reports only a reward.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.android.boot.ad.AdInitCallback;
import com.android.boot.ad.RewardCallback;
import com.android.boot.ad.proxy.RefInvoke;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class RewardVideoAdViewModel extends Activity {
    private static String TAG = "test rewadrd";
    /**
     * Read from Constants.videoID when the class loads. Init swaps in the test id when
     * Constants.isTest is set.
     */
    private static String AD_TAG_ID = Constants.videoID;
    /**
     * Holds at most one cached ad, and null means none is ready. MutableLiveData.setValue has to
     * be called on the main thread.
     */
    private static MutableLiveData<MMRewardVideoAd> mAd;
    private static MMAdRewardVideo mAdRewardVideo;
    /**
     * True from onAdShown until an error, a skip or a close.
     */
    public static boolean showSuc = false;
    /**
     * Set by Init before its first request and never cleared. From then on, every load takes the
     * listener's cache-only branch.
     */
    private static boolean bInit = false;
    /**
     * Set when the video completes, and read and cleared in onAdClosed to decide whether the close
     * counts as a failure.
     */
    private static boolean playOver = false;
    private static MutableLiveData<MMAdError> mAdError;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs MainActivity.activity to be set. Each call creates new holders and a new loader, which
     * drops any ad cached earlier.
     */
    public static void Init() {
        if(Constants.isTest)
            AD_TAG_ID = Constants.testVideoID;
        mAd = new MutableLiveData<>();
        mAdError = new MutableLiveData<>();
        mAdRewardVideo = new MMAdRewardVideo(MainActivity.activity, AD_TAG_ID);
        mAdRewardVideo.onCreate();
        bInit = true;
        requestAd();
    }

    /**
     * The init argument isn't read. onFailed is empty, so a failed show sends nothing to the
     * script layer.
     */
    public static void showAd(boolean init){
        Log.e("","111111111");
        RefInvoke.invokeMethod(AdInitCallback.adManagerInstance,"showReward",new RewardCallback() {
            @Override
            public void onReward() {
                MainActivity.activity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window.rewardSuc();");
                    }
                });
            }

            @Override
            public void onFailed() {
            }
        });
    }

    /**
     * Needs Init to have created mAdRewardVideo. The image and view sizes describe a 1080 by 1920
     * portrait ad, and the result arrives at mRewardVideoAdListener.
     */
    public static void requestAd()   {
        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.supportDeeplink = true;

        // 自定义广告图片大小
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.imageWidth = 1080;

        mMAdConfig.viewWidth = 1080;
        mMAdConfig.viewHeight = 1920;

        mMAdConfig.rewardCount = 5;
        mMAdConfig.rewardName = "金币";
        mMAdConfig.userId = "test1234";

        mMAdConfig.setRewardVideoActivity(MainActivity.activity);

        mAdRewardVideo.load(mMAdConfig, mRewardVideoAdListener);
    }

    /**
     * Needs a cached ad in mAd. With none, getValue() returns null and the call throws.
     */
    public static void show(){
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {


            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                // 广告展示成功时回调
                DebugUtil.e(TAG,"onAdShown");
                showSuc = true;
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                // 广告被点击时回调
                DebugUtil.e(TAG,"onAdClicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                // 激励视频广告错误回调
                DebugUtil.e(TAG,"onAdError:" + mmAdError.errorCode + "msg = " + mmAdError.errorMessage);
                showSuc = false;
                // A playback error reports rewardFail and shows a toast. Unlike a close, it
                // doesn't request a new ad.
                fail();
                DebugUtil.toast(MainActivity.activity,"广告加载失败,请稍后重试");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                // 激励视频广告播放完成回调
                DebugUtil.e(TAG,"onAdVideoComplete");
                playOver = true;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                // 广告点击关闭时回调
                DebugUtil.e(TAG,"onAdClosed");
                // Clears the cached ad and loads another, only to cache it, before resetting
                // state. Unless the video completed, rewardFail follows; playOver is then cleared.
                mAd.setValue(null);
                requestAd();
                showSuc = false;
                if(!playOver)
                    fail();
                playOver = false;
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                // 广告视频被跳过时回调
                DebugUtil.e(TAG,"onAdVideoSkipped");
                // A skip clears only showSuc, and the later close still decides between failure
                // and no failure from playOver.
                showSuc = false;
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                // 激励视频广告发放奖励回调
                success();
            }
        });
        mAd.getValue().showAd(MainActivity.activity);
    }

    public static void success(){
        MainActivity.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the GL thread, while the toast below is shown on the calling thread.
                Cocos2dxJavascriptJavaBridge.evalString("window.rewardSuc();");
            }
        });
        Toast.makeText(MainActivity.activity, "成功下发奖励", Toast.LENGTH_LONG).show();
    }

    public static void fail(){
        MainActivity.activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.rewardFail();");
            }
        });
        DebugUtil.d(TAG,"未完整观看视频");
    }

    // 激励视频广告加载回调
    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener =
            new MMAdRewardVideo.RewardVideoAdListener() {

                @Override
                public void onRewardVideoAdLoaded(MMRewardVideoAd mmRewardVideoAd) {
                    // 激励视频广告加载回调
                    DebugUtil.e(TAG,"onRewardVideoAdLoaded");
                    // After Init, a loaded ad fills the slot only when it is empty, and a second
                    // ad is dropped. The branch that caches and then shows at once runs only while
                    // bInit is false.
                    if(mmRewardVideoAd != null){
                        if(bInit){
                            if(mAd.getValue() == null)
                                mAd.setValue(mmRewardVideoAd);
                            return;
                        }
                        if(mAd.getValue() == null)
                            mAd.setValue(mmRewardVideoAd);
                        RewardVideoAdViewModel.show();
                    }else {
                        // A load that reports success with no ad is stored as an error and
                        // toasted, and mAd stays unchanged.
                        mAdError.setValue(new MMAdError(-100));
                        DebugUtil.toast(MainActivity.activity,"广告加载失败,请稍后重试");
                    }
                }

                @Override
                public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                    // 激励视频广告加载失败回调
                    DebugUtil.e(TAG,"onRewardVideoAdLoadError:" + mmAdError.errorCode + "msg = " + mmAdError.errorMessage);
                    // Stores the error and toasts. mAd keeps whatever ad it held before.
                    mAdError.setValue(mmAdError);
                    DebugUtil.toast(MainActivity.activity,"广告加载失败,请稍后重试");
                }
            };
}
