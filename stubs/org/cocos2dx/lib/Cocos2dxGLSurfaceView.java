package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Cocos2d-x GL view: no rendering, only a GL thread of its own that runs queued
 * events in order.
 */
public class Cocos2dxGLSurfaceView {

    private static Cocos2dxGLSurfaceView instance;
    private final ExecutorService glThread = Executors.newSingleThreadExecutor();

    Cocos2dxGLSurfaceView() {
        instance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    public void queueEvent(Runnable event) {
        glThread.execute(event);
    }
}
