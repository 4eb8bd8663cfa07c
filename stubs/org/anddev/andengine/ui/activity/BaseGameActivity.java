/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;

/**
 * Creates the engine with the activity; the first time the activity is resumed with the window's
 * focus it loads the resources, the scene and the game once, then starts the engine and resumes
 * the game. Each later resume resumes the game again, and each pause pauses it.
 */
public abstract class BaseGameActivity extends Activity {

    protected Engine mEngine;
    private boolean mGameLoaded;
    private boolean mResumed;
    private boolean mPaused = true;

    public abstract Engine onLoadEngine();

    public abstract void onLoadResources();

    public abstract Scene onLoadScene();

    public abstract void onLoadComplete();

    public void onResumeGame() {
    }

    public void onPauseGame() {
    }

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = this.onLoadEngine();
        // A plain view takes the place of AndEngine's render surface, so nothing is drawn; it only
        // passes touches to the engine.
        this.setContentView(new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent pEvent) {
                return BaseGameActivity.this.mEngine.onTouch(this, pEvent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.mResumed = true;
        if (this.hasWindowFocus()) {
            this.doResume();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean pHasWindowFocus) {
        super.onWindowFocusChanged(pHasWindowFocus);
        if (pHasWindowFocus && this.mResumed) {
            this.doResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.mResumed = false;
        if (!this.mPaused) {
            this.mPaused = true;
            this.mEngine.stop();
            this.onPauseGame();
        }
    }

    private void doResume() {
        if (!this.mPaused) {
            return;
        }
        if (!this.mGameLoaded) {
            this.onLoadResources();
            this.mEngine.setScene(this.onLoadScene());
            this.onLoadComplete();
            this.mGameLoaded = true;
        }
        this.mPaused = false;
        this.mEngine.start();
        this.onResumeGame();
    }
}
