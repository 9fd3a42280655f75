/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Ticks on the main looper at its frame rate, updating the scene each tick, and turns touches on
 * the render view into scene touches in camera coordinates.
 */
public class Engine implements Runnable, View.OnTouchListener {
	/**
	 * Ticks and touches both run on the main looper here, whereas AndEngine's Engine updates the
	 * scene on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final EngineOptions mEngineOptions;
	private final int mFramesPerSecond;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private Scene mScene;
	private boolean mRunning;
	private long mStartTime;
	private long mLastTickTime;
	private long mTicks;

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		mEngineOptions = pEngineOptions;
		mFramesPerSecond = pFramesPerSecond;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mStartTime = mLastTickTime = SystemClock.uptimeMillis();
			mTicks = 0;
			scheduleTick();
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(this);
	}

	private void scheduleTick() {
		mTicks++;
		mHandler.postAtTime(this, mStartTime + mTicks * 1000 / mFramesPerSecond);
	}

	@Override
	public void run() {
		final long now = SystemClock.uptimeMillis();
		if (mScene != null) {
			// Only updates the scene and draws nothing, unlike AndEngine, which also renders each
			// frame to its GL surface.
			mScene.onUpdate((now - mLastTickTime) / 1000f);
		}
		mLastTickTime = now;
		if (mRunning) {
			scheduleTick();
		}
	}

	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if (mScene != null) {
			final Camera camera = mEngineOptions.getCamera();
			mScene.onSceneTouchEvent(new TouchEvent(pMotionEvent.getActionMasked(),
					camera.getXMin() + pMotionEvent.getX() * camera.getWidth() / pView.getWidth(),
					camera.getYMin() + pMotionEvent.getY() * camera.getHeight() / pView.getHeight()));
		}
		return true;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
