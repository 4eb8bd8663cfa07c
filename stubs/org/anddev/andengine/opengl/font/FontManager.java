/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;

/**
 * The fonts handed to the engine.
 */
public class FontManager {

    private final ArrayList<Font> mFonts = new ArrayList<Font>();

    public void loadFont(Font pFont) {
        this.mFonts.add(pFont);
    }
}
