/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.opengl.texture.source;

/**
 * An image that can be placed into a texture.
 */
public interface ITextureSource {

    int getWidth();

    int getHeight();
}
