package org.cocos2dx.javascript.util;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import org.cocos2dx.javascript.Constants;
import org.cocos2dx.javascript.MainActivity;

/**
 * Shows the insert ad for the current scene every Constants.adShowTime seconds of resumed time.
 * Runs on the main looper, so the app's own clock drives it.
 */
public class TimeUtils {
    private static String TAG = "TimeUtils";
    private Handler handler;
    private boolean running = false;
    // Uptime at which the next ad is due while running, and the time left while paused.
    private long dueAt;
    private long remaining;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            DebugUtil.d(TAG, "timer: openInsert");
            MainActivity.openInsert();
            schedule(1000L * Constants.adShowTime);
        }
    };

    public void startTimer(Activity activity) {
        handler = new Handler(activity.getMainLooper());
        schedule(1000L * Constants.adShowTime);
    }

    public void pauseTimer() {
        if (!running)
            return;
        running = false;
        handler.removeCallbacks(tick);
        remaining = dueAt - SystemClock.uptimeMillis();
    }

    public void resumeTimer() {
        if (running)
            return;
        schedule(remaining);
    }

    private void schedule(long delay) {
        running = true;
        dueAt = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(tick, delay);
    }
}
