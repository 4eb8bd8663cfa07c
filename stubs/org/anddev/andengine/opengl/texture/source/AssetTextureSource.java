/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.opengl.texture.source;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * An image in the app's assets; it is opened and its size decoded at once, so a missing or
 * unreadable file fails here.
 */
public class AssetTextureSource implements ITextureSource {

    private final int mWidth;
    private final int mHeight;

    public AssetTextureSource(Context pContext, String pAssetPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(pAssetPath)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            // AndEngine logs this failure and keeps a zero size; this stub throws instead.
            throw new IllegalArgumentException("Cannot open asset " + pAssetPath, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Cannot decode asset " + pAssetPath);
        }
        this.mWidth = options.outWidth;
        this.mHeight = options.outHeight;
    }

    @Override
    public int getWidth() {
        return this.mWidth;
    }

    @Override
    public int getHeight() {
        return this.mHeight;
    }
}
