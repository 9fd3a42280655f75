/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public final class MusicFactory {
	private static String sAssetBasePath = "";

	private MusicFactory() {
	}

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext, final String pAssetPath) throws IOException {
		return pMusicManager.add(pContext, sAssetBasePath + pAssetPath, new Music());
	}
}
