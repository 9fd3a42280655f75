/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.engine.options.resolutionpolicy;

/** The camera is stretched to fill the whole view; the engine's touch scaling does that. */
public class FillResolutionPolicy {
}
