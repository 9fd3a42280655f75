/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1;

	public void play() {
		assertNotReleased();
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	/**
	 * Stored only; AndEngine's Music also sets its MediaPlayer's volume.
	 */
	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	@Override
	public void release() {
		stop();
		super.release();
	}
}
