/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	private final Typeface mTypeface;
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	/** Nothing to upload: there is no renderer. */
	public void load() {
	}
}
