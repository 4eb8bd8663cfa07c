/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The root of what the engine updates, and the list of areas that touches are offered to.
 */
public class Scene extends Entity {

    private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
    private final ArrayList<Sprite> mTouchAreas = new ArrayList<Sprite>();
    private boolean mOnAreaTouchTraversalFrontToBack;
    private boolean mTouchAreaBindingEnabled;
    private SpriteBackground mBackground;

    public Scene() {
        super(0, 0);
    }

    public void attachChild(Entity pEntity) {
        this.mChildren.add(pEntity);
    }

    /**
     * Orders the children by z-index, keeping the attach order among equal ones.
     */
    public void sortChildren() {
        Collections.sort(this.mChildren, new Comparator<Entity>() {
            @Override
            public int compare(Entity pA, Entity pB) {
                return Integer.compare(pA.getZIndex(), pB.getZIndex());
            }
        });
    }

    public void setBackground(SpriteBackground pBackground) {
        this.mBackground = pBackground;
    }

    public void registerTouchArea(Sprite pTouchArea) {
        this.mTouchAreas.add(pTouchArea);
    }

    public boolean unregisterTouchArea(Sprite pTouchArea) {
        return this.mTouchAreas.remove(pTouchArea);
    }

    /**
     * Front to back offers a touch to the newest registered area first.
     */
    public void setOnAreaTouchTraversalFrontToBack() {
        this.mOnAreaTouchTraversalFrontToBack = true;
    }

    public void setTouchAreaBindingEnabled(boolean pTouchAreaBindingEnabled) {
        // Stored but unused: AndEngine sends later moves to the area that took the down, even
        // outside it.
        this.mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
    }

    @Override
    public void onUpdate(float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        for (Entity child : new ArrayList<Entity>(this.mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    /**
     * Offers the touch to each area whose rectangle holds it, visible or not, until one handles it.
     */
    public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
        ArrayList<Sprite> areas = new ArrayList<Sprite>(this.mTouchAreas);
        if (this.mOnAreaTouchTraversalFrontToBack) {
            Collections.reverse(areas);
        }
        for (Sprite area : areas) {
            // The local point ignores scale and rotation, unlike AndEngine's conversion.
            if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
                    && area.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX() - area.getX(), pSceneTouchEvent.getY() - area.getY())) {
                return true;
            }
        }
        return false;
    }
}
