/*
 * A lazily created singleton whose init only logs the package name of the context it is given.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import org.cocos2dx.javascript.util.DebugUtil;

/**
 * Single entry point for SDK setup, started once by MainActivity.onCreate.
 */
public class SDKWrapper {
    private static String TAG = "SDKWrapper";
    private static SDKWrapper mInstance = null;

    /**
     * Not synchronised, so it yields one instance only when it is called from a single thread.
     */
    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        DebugUtil.d(TAG, "init:" + context.getPackageName());
    }
}
