/*
 * Handles the dialog's cancel button by doing nothing, so the press only closes the dialog.
 */
package org.cocos2dx.javascript;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
