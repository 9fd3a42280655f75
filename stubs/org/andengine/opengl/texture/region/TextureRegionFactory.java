/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public final class TextureRegionFactory {
	private TextureRegionFactory() {
	}

	public static TextureRegion extractFromTexture(final ITexture pTexture) {
		return new TextureRegion(pTexture, 0, 0, pTexture.getWidth(), pTexture.getHeight());
	}
}
