/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	CENTER
}
