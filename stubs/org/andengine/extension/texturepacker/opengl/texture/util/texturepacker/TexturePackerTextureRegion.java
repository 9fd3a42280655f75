/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackerTextureRegion extends TextureRegion {
	public TexturePackerTextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth, final float pHeight) {
		super(pTexture, pTextureX, pTextureY, pWidth, pHeight);
	}
}
