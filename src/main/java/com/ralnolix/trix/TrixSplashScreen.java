/*
 * Shows an AndEngine splash of the asset image gfx/icon_tricks.png in portrait, scaling up from
 * 0.8, and then starts MainActivity.
 */
package com.ralnolix.trix;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.AssetTextureSource;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class TrixSplashScreen extends BaseSplashActivity {
	
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return EngineOptions.ScreenOrientation.PORTRAIT;
	}
	
	@Override
	protected ITextureSource onGetSplashTextureSource() {
		return new AssetTextureSource(this, "gfx/icon_tricks.png");
	}

	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return MainActivity.class;
	}

	/**
	 * The splash stays up three seconds before the follow-up activity starts.
	 */
	@Override
	protected float getSplashDuration() {
		return 3F;
	}

	@Override
	protected float getSplashScaleFrom() {
		return 0.8f;
	}
}
