/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
