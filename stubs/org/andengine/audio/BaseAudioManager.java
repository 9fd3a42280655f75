/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.audio;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;

public abstract class BaseAudioManager<T extends BaseAudioEntity> {
	private final ArrayList<T> mAudioEntities = new ArrayList<>();

	/** Opens the asset, so that a missing one raises IOException, and keeps the entity. */
	public T add(final Context pContext, final String pAssetPath, final T pAudioEntity) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
		mAudioEntities.add(pAudioEntity);
		return pAudioEntity;
	}

	public void releaseAll() {
		for (final T audioEntity : mAudioEntities) {
			audioEntity.release();
		}
		mAudioEntities.clear();
	}
}
