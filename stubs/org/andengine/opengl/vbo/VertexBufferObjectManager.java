/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.vbo;

/** Handed to entities; with no renderer there is nothing for it to manage. */
public class VertexBufferObjectManager {
}
