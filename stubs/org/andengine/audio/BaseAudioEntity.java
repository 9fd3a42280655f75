/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.audio;

public abstract class BaseAudioEntity {
	private boolean mReleased;

	public void release() {
		mReleased = true;
	}

	protected void assertNotReleased() {
		if (mReleased) {
			throw new IllegalStateException(getClass().getSimpleName() + " already released");
		}
	}
}
