/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Steps its tile index through an animation as updates pass; nothing is drawn. */
public class AnimatedSprite extends Sprite {
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private int mFirstTileIndex;
	private int mLastTileIndex;
	private boolean mLoop;
	private boolean mAnimationRunning;
	private float mFrameElapsedMilliseconds;

	public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	/** One duration a tile, from tile 0, looping. */
	public void animate(final long[] pFrameDurations) {
		animate(pFrameDurations, 0, pFrameDurations.length - 1, true);
	}

	/** Starts on the first tile; without loop it stops on the last. */
	public void animate(final long[] pFrameDurations, final int pFirstTileIndex, final int pLastTileIndex, final boolean pLoop) {
		mFrameDurations = pFrameDurations;
		mFirstTileIndex = pFirstTileIndex;
		mLastTileIndex = pLastTileIndex;
		mLoop = pLoop;
		mCurrentTileIndex = pFirstTileIndex;
		mFrameElapsedMilliseconds = 0;
		mAnimationRunning = true;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (!mAnimationRunning) {
			return;
		}
		mFrameElapsedMilliseconds += pSecondsElapsed * 1000;
		while (mAnimationRunning && mFrameElapsedMilliseconds >= mFrameDurations[mCurrentTileIndex - mFirstTileIndex]) {
			mFrameElapsedMilliseconds -= mFrameDurations[mCurrentTileIndex - mFirstTileIndex];
			if (mCurrentTileIndex < mLastTileIndex) {
				mCurrentTileIndex++;
			} else if (mLoop) {
				mCurrentTileIndex = mFirstTileIndex;
			} else {
				mAnimationRunning = false;
			}
		}
	}
}
