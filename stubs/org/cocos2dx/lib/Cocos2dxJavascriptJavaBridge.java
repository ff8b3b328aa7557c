// Stand-in for the game engine's script bridge (the engine can't be had here). It logs the script
// it is handed, so a run shows what reached the game's script; nothing evaluates it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
