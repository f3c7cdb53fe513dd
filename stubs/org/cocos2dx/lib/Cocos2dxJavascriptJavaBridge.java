package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JS bridge: there is no JS engine here, so each script is logged
 * under the tag evalString instead of being run.
 */
public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        // The script is only logged, so any thread may call this here, whereas the engine's
        // evalString runs the script in its JS engine and is meant to be called on the GL thread.
        Log.i("evalString", script);
    }
}
