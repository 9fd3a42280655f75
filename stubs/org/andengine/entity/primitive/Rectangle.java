/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;

/** Only declared as a field type by the game, never created. */
public class Rectangle extends Entity {
}
