/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager<Music> {
}
