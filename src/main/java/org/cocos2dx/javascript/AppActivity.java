package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * MainActivity's base: the engine's activity, which hosts the game.
 */
public class AppActivity extends Cocos2dxActivity {
}
