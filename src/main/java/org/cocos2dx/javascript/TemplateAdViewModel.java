/*
 * Shows a template native ad inside a non-cancelable dialog, using static state that every call
 * shares. Init must run first: it builds the dialog from the layout, finds the ad container and
 * creates the template loader. showAd then calls requestAd, which loads an ad into that container;
 * on success, show opens the dialog unless another full-screen or reward ad is up. Load, render
 * and show errors dismiss the dialog and reopen the banner. A click or a dismissal goes through
 * closeAd, which hides the container and blocks showAd for a cooldown.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;

import com.dc.mnmsdr.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

import org.cocos2dx.javascript.util.DebugUtil;
import org.cocos2dx.javascript.util.UiHelper;

public class TemplateAdViewModel extends Activity {
    private static AlertDialog dialog;
    private static View view;

    private static String TAG = "test native";
    /**
     * Set when the class loads; Init may swap in the test ID, which it must do before the loader
     * is created with it.
     */
    private static String AD_TAG_ID = Constants.nativeID;

    private static int AD_PADDING_SIZE_BIG = 0;
    private static int AD_PADDING_SIZE_MIDDLE = 50;
    private static int AD_PADDING_SIZE_SMALL = 100;

    private static RelativeLayout mAdContainer;
    private static MMAdTemplate mAdTemplate;
    /**
     * Used as padding on all four sides of the container; Init sets it to 100, so the ad gets a
     * 100 px inset on each edge.
     */
    private static int mSize = 0;
    private static MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();

    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private static boolean bShow = true;

    /**
     * Goes true in onAdShow and back to false on a render failure, an error or closeAd.
     */
    public static boolean showSuc = false;

    static public void Init() {
        if (Constants.isTest) {
            AD_TAG_ID = Constants.testNativeID;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.activity);
        view = View.inflate(MainActivity.activity, R.layout.activity_native_interstitial, null);
        dialog = builder.create();
        dialog.setView(view);

        dialog.setCancelable(false);

        mAdContainer = view.findViewById(R.id.native_interstitial_ad_container);

        // The loader and container are created once here, so requestAd or show before Init would
        // dereference null statics.
        mAdTemplate = new MMAdTemplate(MainActivity.activity, AD_TAG_ID);
        mAdTemplate.onCreate();
        mSize = AD_PADDING_SIZE_SMALL;
    }

    static public void showAd() {
        // bShow stays false during the cooldown that closeAd starts.
        if (bShow)
            requestAd();
    }

    static public void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();


        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;

        // Padding must be applied before the container is handed to the config, so the template
        // renders inside the inset.
        mAdContainer.setPadding(mSize, mSize, mSize, mSize);
        adConfig.setTemplateContainer(mAdContainer);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                DebugUtil.e(TAG, "onTemplateAdLoaded");
                // Only the first ad of the list is kept; a null or empty list is stored as error
                // code -100 instead.
                if (ads != null && !ads.isEmpty()) {
                    mAd.setValue(ads.get(0));
                    show();
                } else {
                    mAdError.setValue(new MMAdError(-100));
                }

            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                DebugUtil.e(TAG, "onTemplateAdLoadError:" + error.errorCode
                        + "msg = " + error.errorMessage);

                mAdError.setValue(error);
                MainActivity.openBanner();
            }
        });
    }

    static public void show() {
        // If a full-screen or reward ad is already showing, the loaded ad stays in mAd and the
        // dialog is not opened.
        if (FullScreenInterstitialViewModel.showSuc || RewardVideoAdViewModel.showSuc) {
            return;
        }

        dialog.show();
        mAdContainer.setVisibility(View.VISIBLE);

        // getValue() returns the ad stored by onTemplateAdLoaded just before it called show.
        mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                DebugUtil.e(TAG, "onAdLoaded");
            }

            @Override
            public void onAdRenderFailed() {
                DebugUtil.e(TAG, "onAdRenderFailed");

                showSuc = false;
                dialog.dismiss();
                MainActivity.openBanner();
            }

            @Override
            public void onError(MMAdError mmAdError) {
                DebugUtil.e(TAG, "onError:" + mmAdError.errorCode
                        + "msg = " + mmAdError.errorMessage);
                showSuc = false;
                dialog.dismiss();
                MainActivity.openBanner();
            }

            @Override
            public void onAdShow() {
                DebugUtil.e(TAG, "onAdShow");
                showSuc = true;
                // In landscape the banner is destroyed while this ad is up; closeAd reopens it.
                if (UiHelper.isLandscape(MainActivity.activity)) {
                    BannerActivity.destroyAd();
                }
            }

            @Override
            public void onAdClicked() {
                DebugUtil.e(TAG, "onAdClicked");
                closeAd();
            }

            @Override
            public void onAdDismissed() {

                DebugUtil.e(TAG, "onAdDismissed");
                closeAd();
            }
        });
    }

    static public void closeAd() {
        showSuc = false;
        bShow = false;

        // allow showing again once the cooldown has passed
        Handler handler = new Handler();
        // The Handler binds to the calling thread's Looper, so closeAd must run on a thread that
        // has one; the delay is Constants.cd seconds, for example cd = 30 gives 30000 ms.
        handler.postDelayed(new Runnable() {
            public void run() {
                bShow = true;
            }
        }, 1000 * Constants.cd);

        MainActivity.openBanner();
        dialog.dismiss();
        mAdContainer.setVisibility(View.GONE);
    }

}
