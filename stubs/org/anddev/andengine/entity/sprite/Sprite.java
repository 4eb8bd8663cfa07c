/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A rectangle showing a texture region; as a touch area it covers its rectangle, scaled about
 * its centre.
 */
public class Sprite extends Entity {

    private final float mInitialWidth;
    private final float mInitialHeight;
    private float mWidth;
    private float mHeight;
    protected TextureRegion mTextureRegion;

    public Sprite(float pX, float pY, TextureRegion pTextureRegion) {
        this(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion);
    }

    public Sprite(float pX, float pY, float pWidth, float pHeight, TextureRegion pTextureRegion) {
        super(pX, pY);
        this.mInitialWidth = pWidth;
        this.mInitialHeight = pHeight;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mTextureRegion = pTextureRegion;
    }

    public float getWidth() {
        return this.mWidth;
    }

    public void setWidth(float pWidth) {
        this.mWidth = pWidth;
    }

    public float getHeight() {
        return this.mHeight;
    }

    public void setHeight(float pHeight) {
        this.mHeight = pHeight;
    }

    @Override
    public void reset() {
        super.reset();
        this.mWidth = this.mInitialWidth;
        this.mHeight = this.mInitialHeight;
    }

    public boolean contains(float pX, float pY) {
        // Rotation is ignored, unlike AndEngine, which tests the rotated rectangle.
        float width = this.mWidth * this.getScale();
        float height = this.mHeight * this.getScale();
        float left = this.getX() + (this.mWidth - width) / 2;
        float top = this.getY() + (this.mHeight - height) / 2;
        return pX >= left && pX < left + width && pY >= top && pY < top + height;
    }

    /**
     * Returns true when the touch is handled; the scene then offers it to no other area.
     */
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return false;
    }
}
