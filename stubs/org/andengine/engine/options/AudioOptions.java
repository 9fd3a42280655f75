/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.engine.options;

public class AudioOptions {
	private boolean mNeedsMusic;
	private boolean mNeedsSound;

	public boolean needsMusic() {
		return mNeedsMusic;
	}

	public void setNeedsMusic(final boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
	}

	public boolean needsSound() {
		return mNeedsSound;
	}

	public void setNeedsSound(final boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
	}
}
