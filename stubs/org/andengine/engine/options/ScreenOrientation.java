/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.engine.options;

import android.content.pm.ActivityInfo;

public enum ScreenOrientation {
	PORTRAIT_FIXED(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

	private final int mActivityInfoScreenOrientation;

	ScreenOrientation(final int pActivityInfoScreenOrientation) {
		mActivityInfoScreenOrientation = pActivityInfoScreenOrientation;
	}

	public int getActivityInfoScreenOrientation() {
		return mActivityInfoScreenOrientation;
	}
}
