// Stand-in helper for the Xiaomi ad SDK (an ad service that can't be had here): what a shown ad
// puts on screen, a solid view with the word 广告 and a close control 关闭.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdPlaceholder {
    /**
     * Adds the placeholder to the container; its close control removes it before onClose runs.
     */
    public static View showIn(final ViewGroup container, int height, Runnable onClick, final Runnable onClose) {
        final FrameLayout frame = new FrameLayout(container.getContext());
        fill(frame, onClick, new Runnable() {
            @Override
            public void run() {
                container.removeView(frame);
                onClose.run();
            }
        });
        container.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, height);
        return frame;
    }

    /**
     * Shows the placeholder in a full-screen dialog; its close control dismisses the dialog
     * before onClose runs.
     */
    public static Dialog showFullScreen(Activity activity, Runnable onClick, final Runnable onClose) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout frame = new FrameLayout(activity);
        fill(frame, onClick, new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                onClose.run();
            }
        });
        dialog.setCancelable(false);
        dialog.setContentView(frame);
        dialog.show();
        return dialog;
    }

    private static void fill(FrameLayout frame, Runnable onClick, Runnable onClose) {
        Context context = frame.getContext();
        frame.addView(label(context, "广告", Color.BLACK, 0xFFFFC107, 24, onClick), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(label(context, "关闭", Color.WHITE, 0xFF424242, 8, onClose), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    private static TextView label(Context context, String text, int textColor, int background, int padding,
                                  final Runnable onTap) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(textColor);
        label.setBackgroundColor(background);
        label.setPadding(padding, padding, padding, padding);
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTap.run();
            }
        });
        return label;
    }
}
