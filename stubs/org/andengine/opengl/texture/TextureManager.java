/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.texture;

/** Handed to textures; with no renderer there is nothing for it to manage. */
public class TextureManager {
}
