/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.engine.handler.timer;

/** Only declared as a field type by the game, never created. */
public class TimerHandler {
}
