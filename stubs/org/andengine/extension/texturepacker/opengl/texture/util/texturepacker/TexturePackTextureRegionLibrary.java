/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.Map;

public class TexturePackTextureRegionLibrary {
	private final Map<Integer, TexturePackerTextureRegion> mIDMapping;

	public TexturePackTextureRegionLibrary(final Map<Integer, TexturePackerTextureRegion> pIDMapping) {
		mIDMapping = pIDMapping;
	}

	public Map<Integer, TexturePackerTextureRegion> getIDMapping() {
		return mIDMapping;
	}

	public TexturePackerTextureRegion get(final int pID) {
		return mIDMapping.get(pID);
	}
}
