/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

/**
 * The textures handed to the engine to upload.
 */
public class TextureManager {

    private final ArrayList<Texture> mTextures = new ArrayList<Texture>();

    public void loadTexture(Texture pTexture) {
        this.mTextures.add(pTexture);
    }
}
