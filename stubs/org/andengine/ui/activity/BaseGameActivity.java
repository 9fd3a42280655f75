/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

/**
 * onCreate builds the options and the engine and sets the content view; the game (resources,
 * scene, population) is created when the render view is attached, then the engine starts. Pause
 * stops the engine and resume starts it again.
 */
public abstract class BaseGameActivity extends Activity implements IGameInterface {
	/**
	 * Runs the game's setup hooks in one synchronous pass once the surface exists; unlike
	 * AndEngine, no pause, resume or destroy hooks reach the game.
	 */
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreated;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		final EngineOptions engineOptions = onCreateEngineOptions();
		mEngine = onCreateEngine(engineOptions);
		if (engineOptions.isFullscreen()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if (engineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		setRequestedOrientation(engineOptions.getScreenOrientation().getActivityInfoScreenOrientation());
		onSetContentView();
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	protected abstract void onSetContentView();

	protected FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	/** Called by the render view once it is attached to the window. */
	public void onSurfaceCreated() {
		if (mGameCreated) {
			return;
		}
		try {
			// This finished callback does nothing, so scene creation goes ahead even if the game
			// never calls it; AndEngine waits for it.
			onCreateResources(() -> { });
			onCreateScene(mEngine::setScene);
			onPopulateScene(mEngine.getScene(), () -> mGameCreated = true);
		} catch (final IOException e) {
			Debug.e(e);
		}
		if (mGameCreated) {
			mEngine.start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mGameCreated) {
			mEngine.start();
		}
	}

	@Override
	protected void onPause() {
		mEngine.stop();
		super.onPause();
	}

	public synchronized boolean isGameLoaded() {
		return mGameCreated;
	}

	@Override
	protected void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	public void onDestroyResources() throws IOException {
		if (mEngine.getEngineOptions().getAudioOptions().needsMusic()) {
			mEngine.getMusicManager().releaseAll();
		}
		if (mEngine.getEngineOptions().getAudioOptions().needsSound()) {
			mEngine.getSoundManager().releaseAll();
		}
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}
}
