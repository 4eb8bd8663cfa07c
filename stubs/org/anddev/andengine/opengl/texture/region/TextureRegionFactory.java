/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;

public class TextureRegionFactory {

    /**
     * Places an asset image into the texture at the given position; it must fit inside.
     */
    public static TextureRegion createFromAsset(Texture pTexture, Context pContext, String pAssetPath, int pX, int pY) {
        AssetTextureSource source = new AssetTextureSource(pContext, pAssetPath);
        if (pX + source.getWidth() > pTexture.getWidth() || pY + source.getHeight() > pTexture.getHeight()) {
            throw new IllegalArgumentException(pAssetPath + " does not fit in its texture");
        }
        // Unlike AndEngine, this stub never adds the image to the texture.
        return new TextureRegion(pTexture, pX, pY, source.getWidth(), source.getHeight());
    }

    public static TextureRegion extractFromTexture(Texture pTexture, int pX, int pY, int pWidth, int pHeight) {
        return new TextureRegion(pTexture, pX, pY, pWidth, pHeight);
    }
}
