/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public final class SoundFactory {
	private static String sAssetBasePath = "";

	private SoundFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext, final String pAssetPath) throws IOException {
		return pSoundManager.add(pContext, sAssetBasePath + pAssetPath, new Sound());
	}
}
