// Stand-in for the Xiaomi ad SDK's loaded banner (an ad service that can't be had here). Shown,
// it adds the placeholder to its container: tapping it is a click, its close control a dismissal;
// destroy removes it.
package com.xiaomi.ad.mediation.banner;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdPlaceholder;

public class MMBannerAd {
    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }

    private final ViewGroup container;
    private View view;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        view = AdPlaceholder.showIn(container, ViewGroup.LayoutParams.WRAP_CONTENT, new Runnable() {
            @Override
            public void run() {
                listener.onAdClicked();
            }
        }, new Runnable() {
            @Override
            public void run() {
                listener.onAdDismissed();
            }
        });
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(view);
    }
}
