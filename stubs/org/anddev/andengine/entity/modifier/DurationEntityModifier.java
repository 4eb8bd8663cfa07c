/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Moves a value from its start to its end over a duration: the listener hears of the start on
 * the first update and of the finish on the update that reaches the duration (the first one for
 * a duration of 0).
 */
public abstract class DurationEntityModifier implements IEntityModifier {

    private final float mDuration;
    private final IEntityModifierListener mListener;
    private float mSecondsElapsed;
    private boolean mStarted;

    protected DurationEntityModifier(float pDuration, IEntityModifierListener pListener) {
        this.mDuration = pDuration;
        this.mListener = pListener;
    }

    /**
     * Sets the entity to the value at the given share (0 to 1) of the way.
     */
    protected abstract void onSetValue(IEntity pItem, float pPercentage);

    @Override
    public boolean onUpdate(float pSecondsElapsed, IEntity pItem) {
        if (!this.mStarted) {
            this.mStarted = true;
            if (this.mListener != null) {
                this.mListener.onModifierStarted(this, pItem);
            }
        }
        this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
        boolean finished = this.mSecondsElapsed >= this.mDuration;
        this.onSetValue(pItem, finished ? 1 : this.mSecondsElapsed / this.mDuration);
        if (finished && this.mListener != null) {
            this.mListener.onModifierFinished(this, pItem);
        }
        return finished;
    }
}
