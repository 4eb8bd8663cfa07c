/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.engine.camera;

/**
 * The visible area of the scene, in scene units.
 */
public class Camera {

    private final float mX;
    private final float mY;
    private final float mWidth;
    private final float mHeight;

    public Camera(float pX, float pY, float pWidth, float pHeight) {
        this.mX = pX;
        this.mY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    /**
     * Turns a point of a view of the given size into scene coordinates.
     */
    public float[] toScene(float pViewX, float pViewY, int pViewWidth, int pViewHeight) {
        return new float[] {this.mX + pViewX * this.mWidth / pViewWidth, this.mY + pViewY * this.mHeight / pViewHeight};
    }
}
