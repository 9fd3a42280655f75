/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.texture.bitmap;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Takes its size from the image that the opener gives. */
public class BitmapTexture extends Texture {
	/**
	 * The texture manager is ignored; the image is only measured, never decoded into a bitmap or
	 * uploaded.
	 */
	public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
		this(decodeBounds(pInputStreamOpener));
	}

	private BitmapTexture(final BitmapFactory.Options pBounds) {
		super(pBounds.outWidth, pBounds.outHeight);
	}

	private static BitmapFactory.Options decodeBounds(final IInputStreamOpener pInputStreamOpener) throws IOException {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = pInputStreamOpener.open()) {
			BitmapFactory.decodeStream(in, null, options);
		}
		if (options.outWidth <= 0 || options.outHeight <= 0) {
			throw new IOException("Not an image");
		}
		return options;
	}
}
