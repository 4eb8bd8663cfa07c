/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.util.modifier;

/**
 * Something that changes an item over time.
 */
public interface IModifier<T> {

    /**
     * Advances the modifier by the given seconds; returns true once it has finished.
     */
    boolean onUpdate(float pSecondsElapsed, T pItem);
}
