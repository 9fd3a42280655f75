/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.texture.region;

/** Its size is its first tile's. */
public interface ITiledTextureRegion extends ITextureRegion {
}
