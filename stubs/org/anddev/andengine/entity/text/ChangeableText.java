/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

/**
 * A text that can be changed later, up to the number of characters given at creation.
 */
public class ChangeableText extends Entity {

    private final int mCharactersMaximum;
    private String mText;

    public ChangeableText(float pX, float pY, Font pFont, String pText, int pCharactersMaximum) {
        super(pX, pY);
        this.mCharactersMaximum = pCharactersMaximum;
        this.setText(pText);
    }

    public String getText() {
        return this.mText;
    }

    public void setText(String pText) {
        this.mText = pText.length() > this.mCharactersMaximum ? pText.substring(0, this.mCharactersMaximum) : pText;
    }
}
