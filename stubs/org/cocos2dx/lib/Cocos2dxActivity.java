package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity (the engine is not part of this project): it only
 * creates the GL view that scripts are queued on.
 */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is never attached to the activity's layout, unlike the engine's activity, which
        // puts its GL view on screen; here it exists only so getInstance has a queue to hand out.
        new Cocos2dxGLSurfaceView();
    }
}
