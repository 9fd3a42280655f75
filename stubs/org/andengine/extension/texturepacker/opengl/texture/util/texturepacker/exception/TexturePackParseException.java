/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception;

public class TexturePackParseException extends Exception {
	public TexturePackParseException(final Throwable pCause) {
		super(pCause);
	}
}
