/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.opengl.texture;

/**
 * An area of texture memory that images are placed into.
 */
public class Texture {

    private final int mWidth;
    private final int mHeight;

    public Texture(int pWidth, int pHeight) {
        this(pWidth, pHeight, TextureOptions.BILINEAR);
    }

    public Texture(int pWidth, int pHeight, TextureOptions pTextureOptions) {
        // Unchecked here, where AndEngine throws unless both sides are powers of two.
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public int getWidth() {
        return this.mWidth;
    }

    public int getHeight() {
        return this.mHeight;
    }
}
