/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;

public class BitmapTextureAtlas extends Texture {
	public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight) {
		super(pWidth, pHeight);
	}
}
