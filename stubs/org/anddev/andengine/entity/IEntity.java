/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.entity;

public interface IEntity {

    void setPosition(float pX, float pY);

    void setScale(float pScale);

    void setRotation(float pRotation);
}
