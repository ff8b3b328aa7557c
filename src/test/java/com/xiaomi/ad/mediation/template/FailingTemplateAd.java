package com.xiaomi.ad.mediation.template;

import com.xiaomi.ad.mediation.MMAdError;

/** Test ad: shown, it reports a render failure, or else an error, as a real ad may. */
public class FailingTemplateAd extends MMTemplateAd {
    private final boolean renderFails;

    public FailingTemplateAd(boolean renderFails) {
        super(null);
        this.renderFails = renderFails;
    }

    @Override
    public void showAd(TemplateAdInteractionListener listener) {
        if (renderFails)
            listener.onAdRenderFailed();
        else
            listener.onError(new MMAdError(-1));
    }
}
