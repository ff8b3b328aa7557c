// Stand-in for the Xiaomi ad SDK's loaded full-screen interstitial (an ad service that can't be
// had here). Shown, it is the placeholder in a full-screen dialog: tapping it is a click, its
// close control closes it.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.AdPlaceholder;

public class MMFullScreenInterstitialAd {
    public interface FullScreenInterstitialAdInteractionListener {
        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);
    }

    private FullScreenInterstitialAdInteractionListener listener;

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        final FullScreenInterstitialAdInteractionListener shown = listener;
        AdPlaceholder.showFullScreen(activity, new Runnable() {
            @Override
            public void run() {
                shown.onAdClicked(MMFullScreenInterstitialAd.this);
            }
        }, new Runnable() {
            @Override
            public void run() {
                shown.onAdClosed(MMFullScreenInterstitialAd.this);
            }
        });
        shown.onAdShown(this);
    }
}
