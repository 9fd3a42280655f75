/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.texture;

public abstract class Texture implements ITexture {
	private final int mWidth;
	private final int mHeight;

	protected Texture(final int pWidth, final int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	@Override
	public int getWidth() {
		return mWidth;
	}

	@Override
	public int getHeight() {
		return mHeight;
	}

	/** Nothing to upload: there is no renderer. */
	@Override
	public void load() {
	}
}
