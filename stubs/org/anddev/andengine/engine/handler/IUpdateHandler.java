/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.engine.handler;

/**
 * Called by the engine on every tick with the seconds since the previous one.
 */
public interface IUpdateHandler {

    void onUpdate(float pSecondsElapsed);
}
