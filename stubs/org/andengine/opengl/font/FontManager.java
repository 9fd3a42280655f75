/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.font;

/** Handed to fonts; with no renderer there is nothing for it to manage. */
public class FontManager {
}
