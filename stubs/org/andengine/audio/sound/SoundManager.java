/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager<Sound> {
}
