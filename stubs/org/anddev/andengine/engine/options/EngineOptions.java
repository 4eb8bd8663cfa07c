/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;

/**
 * The engine's camera; the stand-in has no screen mode, music or sound to set up.
 */
public class EngineOptions {

    public enum ScreenOrientation {
        PORTRAIT
    }

    private final Camera mCamera;

    public EngineOptions(boolean pFullscreen, ScreenOrientation pScreenOrientation, FillResolutionPolicy pResolutionPolicy, Camera pCamera) {
        // Keeps only the camera; AndEngine keeps all four.
        this.mCamera = pCamera;
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public EngineOptions setNeedsMusic(boolean pNeedsMusic) {
        return this;
    }

    public EngineOptions setNeedsSound(boolean pNeedsSound) {
        return this;
    }
}
