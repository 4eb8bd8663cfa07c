package com.ralnolix.andengine;

import com.ralnolix.cards.Card;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A sprite that may stand for a card. Touchable is only a flag: the touch handlers check it
 * themselves.
 */
public class MazziSprite extends Sprite {

    /**
     * Fixed at construction; swapping the texture region never changes which card the sprite
     * stands for.
     */
    private final Card mCard;
    private boolean mTouchable;

    public MazziSprite(float pX, float pY, TextureRegion pTextureRegion, Card pCard, boolean pTouchable) {
        super(pX, pY, pTextureRegion);
        this.mCard = pCard;
        this.mTouchable = pTouchable;
    }

    public Card getCard() {
        return mCard;
    }

    public boolean isTouchable() {
        return mTouchable;
    }

    public void setTouchable(boolean pTouchable) {
        this.mTouchable = pTouchable;
    }

    /**
     * Shows another region of the texture, such as a card's face in place of its back.
     */
    public void setTextureRegion(TextureRegion pTextureRegion) {
        // Only the region field changes; position and size stay as given at construction.
        this.mTextureRegion = pTextureRegion;
    }
}
