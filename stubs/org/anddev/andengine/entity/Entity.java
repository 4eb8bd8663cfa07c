/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.entity.modifier.IEntityModifier;

/**
 * Position, scale, rotation, colour, visibility and draw order as the game sets them, and the
 * modifiers that run on it while it is attached to the running scene, visible or not.
 */
public class Entity implements IEntity {

    private final float mInitialX;
    private final float mInitialY;
    private float mX;
    private float mY;
    private float mScale = 1;
    private float mRotation;
    private float mRed = 1;
    private boolean mVisible = true;
    private int mZIndex;
    private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

    public Entity(float pX, float pY) {
        this.mInitialX = pX;
        this.mInitialY = pY;
        this.mX = pX;
        this.mY = pY;
    }

    public float getX() {
        return this.mX;
    }

    public float getY() {
        return this.mY;
    }

    @Override
    public void setPosition(float pX, float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public float getScale() {
        return this.mScale;
    }

    @Override
    public void setScale(float pScale) {
        this.mScale = pScale;
    }

    @Override
    public void setRotation(float pRotation) {
        this.mRotation = pRotation;
    }

    /**
     * Only the red channel is kept: the game reads it back to tell a picked card from a greyed one.
     */
    public float getRed() {
        return this.mRed;
    }

    public void setColor(float pRed, float pGreen, float pBlue) {
        this.mRed = pRed;
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(boolean pVisible) {
        this.mVisible = pVisible;
    }

    public int getZIndex() {
        return this.mZIndex;
    }

    public void setZIndex(int pZIndex) {
        this.mZIndex = pZIndex;
    }

    /**
     * The modifier starts on the engine's next tick, never inside this call.
     */
    public void registerEntityModifier(IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    /**
     * Back to the state the constructor gave, without modifiers.
     */
    public void reset() {
        this.mX = this.mInitialX;
        this.mY = this.mInitialY;
        this.mScale = 1;
        this.mRotation = 0;
        this.setColor(1, 1, 1);
        this.mVisible = true;
        // Modifiers are dropped, where AndEngine resets them to run again.
        this.mEntityModifiers.clear();
    }

    /**
     * Advances each modifier; a listener may register or clear modifiers meanwhile.
     */
    public void onUpdate(float pSecondsElapsed) {
        for (IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
            if (this.mEntityModifiers.contains(modifier) && modifier.onUpdate(pSecondsElapsed, this)) {
                this.mEntityModifiers.remove(modifier);
            }
        }
    }
}
