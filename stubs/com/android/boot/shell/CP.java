// Stand-in for the com.android.boot ad shell's entry point (the shell can't be had here). dl
// creates the shell's ad manager and hands it on through AdInitCallback.
package com.android.boot.shell;

import android.app.Activity;

import com.android.boot.ad.AdInitCallback;
import com.android.boot.ad.AdManager;

public class CP {
    public static void dl(Activity activity) {
        AdInitCallback.adManagerInstance = new AdManager();
    }
}
