/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.texture;

public interface ITexture {
	int getWidth();

	int getHeight();

	void load();
}
