package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: sets the device clock and the settings that tests start from, launches MainActivity
 * as Android's launcher does, and reads what reached the game's script.
 */
final class TestApp {
    private TestApp() {
    }

    /** Sets the device clock to the given GMT+8 time; the clock only moves forward. */
    static void clock(int year, int month, int day, int hour) {
        long millis = LocalDateTime.of(year, month, day, hour, 0).toInstant(ZoneOffset.ofHours(8)).toEpochMilli();
        assertTrue(SystemClock.setCurrentTimeMillis(millis));
    }

    /** Ads on, review-period clock on with its cutoff passed, so launch gives status 1. */
    static void settings() {
        Constants.adProj = true;
        Constants.bKg = true;
        Constants.time = new int[]{2026, 8, 1, 10};
        MainActivity.sceneNum = 0;
        clock(2026, 12, 1, 12);
    }

    static ActivityController<MainActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** How often the engine bridge was handed the script. */
    static int scriptCalls(String script) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            if (item.msg.equals(script))
                n++;
        }
        return n;
    }

    static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    static void idleFor(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The shown view under root whose text is the given one, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown())
            return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
