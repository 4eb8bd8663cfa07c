/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

/**
 * Stretches the camera over the whole view; the engine's view always fills the screen.
 */
public class FillResolutionPolicy {
}
