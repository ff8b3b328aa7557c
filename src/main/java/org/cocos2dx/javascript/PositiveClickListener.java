/*
 * Handles the dialog's confirm button by queueing a CallbackRunnable on the game's GL thread,
 * where the JavaScript callback runs.
 */
package org.cocos2dx.javascript;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainActivity.activity.runOnGLThread(new CallbackRunnable(this));
    }
}
