// Stand-in helper for the Xiaomi ad SDK's loaders (an ad service that can't be had here). Each
// loader keeps the ad id it was created for and answers a load later on the main thread, as a
// network load would.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdLoader {
    private final String tagId;

    public AdLoader(Context context, String tagId) {
        this.tagId = tagId;
    }

    public void onCreate() {
        Log.d("MMAd", getClass().getSimpleName() + " created for " + tagId);
    }

    protected void answer(Runnable loaded) {
        Log.d("MMAd", getClass().getSimpleName() + " loads " + tagId);
        new Handler(Looper.getMainLooper()).post(loaded);
    }
}
