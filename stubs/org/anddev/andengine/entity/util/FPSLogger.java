/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.entity.util;

import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;

/**
 * Logs the engine's ticks per second, once a second.
 */
public class FPSLogger implements IUpdateHandler {

    private float mSeconds;
    private int mFrames;

    @Override
    public void onUpdate(float pSecondsElapsed) {
        this.mSeconds += pSecondsElapsed;
        this.mFrames++;
        if (this.mSeconds >= 1) {
            Log.d("AndEngine", "FPS: " + this.mFrames / this.mSeconds);
            this.mSeconds = 0;
            this.mFrames = 0;
        }
    }
}
