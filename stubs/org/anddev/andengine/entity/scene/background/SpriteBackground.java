/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.entity.sprite.Sprite;

/**
 * A sprite drawn behind the whole scene.
 */
public class SpriteBackground {

    private final Sprite mSprite;

    public SpriteBackground(Sprite pSprite) {
        this.mSprite = pSprite;
    }
}
