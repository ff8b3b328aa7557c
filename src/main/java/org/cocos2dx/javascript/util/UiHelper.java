package org.cocos2dx.javascript.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

public class UiHelper {
    // The same privacy page that MainActivity's privacy icon opens.
    private static final String PRIVACY_URL = "http://203.0.113.10:8080/index.html";

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Opens the privacy page in an external app via ACTION_VIEW.
     */
    public static void showYS(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_URL)));
    }
}
