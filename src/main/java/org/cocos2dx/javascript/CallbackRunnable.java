/*
 * Runs the JavaScript window.dialogCallback() through the Cocos2d-x bridge, and
 * PositiveClickListener posts it to the GL thread.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

class CallbackRunnable implements Runnable {
    final PositiveClickListener owner;

    CallbackRunnable(PositiveClickListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        Cocos2dxJavascriptJavaBridge.evalString("window.dialogCallback();");
    }
}
