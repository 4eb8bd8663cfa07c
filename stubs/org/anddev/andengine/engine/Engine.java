/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/**
 * While running, ticks about 60 times a second on the main looper, updating the update handlers
 * and the scene; touches on its view reach the scene in camera coordinates.
 */
public class Engine {

    private static final long TICK_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            float secondsElapsed = (now - Engine.this.mLastTick) / 1000f;
            Engine.this.mLastTick = now;
            for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(Engine.this.mUpdateHandlers)) {
                updateHandler.onUpdate(secondsElapsed);
            }
            if (Engine.this.mScene != null) {
                Engine.this.mScene.onUpdate(secondsElapsed);
            }
            if (Engine.this.mRunning) {
                Engine.this.mHandler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public Engine(EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void setScene(Scene pScene) {
        this.mScene = pScene;
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastTick = SystemClock.uptimeMillis();
            this.mHandler.postDelayed(this.mTick, TICK_MILLIS);
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mTick);
    }

    /**
     * Hands a touch on the engine's view to the scene, scaled from the view to the camera.
     */
    public boolean onTouch(View pView, MotionEvent pEvent) {
        // Touches reach the scene even while stopped; AndEngine returns false then.
        if (this.mScene == null) {
            return false;
        }
        float[] scene = this.mEngineOptions.getCamera().toScene(pEvent.getX(), pEvent.getY(), pView.getWidth(), pView.getHeight());
        return this.mScene.onSceneTouchEvent(new TouchEvent(pEvent.getActionMasked(), scene[0], scene[1]));
    }
}
