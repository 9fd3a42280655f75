/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private BitmapTextureAtlasTextureRegionFactory() {
	}

	/** A region of the image's own size, placed in the atlas at the given point. */
	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) throws IOException {
		final BitmapTexture image = new BitmapTexture(null, () -> pContext.getAssets().open(pAssetPath));
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, image.getWidth(), image.getHeight());
	}
}
