/*
 * Stand-in for AndEngine (GLES1), which no registry serves: it keeps the state the game sets and
 * runs modifiers and touches on the main looper, but does not draw.
 */
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.content.Intent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.util.modifier.IModifier;

/**
 * Shows the splash image, growing from its start scale, for the splash duration, then starts the
 * follow-up activity and finishes.
 */
public abstract class BaseSplashActivity extends BaseGameActivity {

    private ITextureSource mSplashTextureSource;

    protected abstract EngineOptions.ScreenOrientation getScreenOrientation();

    protected abstract ITextureSource onGetSplashTextureSource();

    protected abstract Class<? extends Activity> getFollowUpActivity();

    protected abstract float getSplashDuration();

    protected abstract float getSplashScaleFrom();

    @Override
    public Engine onLoadEngine() {
        this.mSplashTextureSource = this.onGetSplashTextureSource();
        Camera camera = new Camera(0, 0, this.mSplashTextureSource.getWidth(), this.mSplashTextureSource.getHeight());
        return new Engine(new EngineOptions(true, this.getScreenOrientation(), new FillResolutionPolicy(), camera));
    }

    @Override
    public void onLoadResources() {
    }

    @Override
    public Scene onLoadScene() {
        int width = this.mSplashTextureSource.getWidth();
        int height = this.mSplashTextureSource.getHeight();
        // The splash sprite gets a new blank texture the size of the splash source, and this stub
        // never puts the image into it, unlike AndEngine, which loads the splash source into the
        // texture it shows.
        Sprite splash = new Sprite(0, 0, new TextureRegion(new Texture(width, height), 0, 0, width, height));
        splash.setScale(this.getSplashScaleFrom());
        splash.registerEntityModifier(new ScaleModifier(this.getSplashDuration(), this.getSplashScaleFrom(), 1, new IEntityModifier.IEntityModifierListener() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                BaseSplashActivity.this.startActivity(new Intent(BaseSplashActivity.this, BaseSplashActivity.this.getFollowUpActivity()));
                BaseSplashActivity.this.finish();
            }
        }));
        Scene scene = new Scene();
        scene.attachChild(splash);
        return scene;
    }

    @Override
    public void onLoadComplete() {
    }
}
