/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
