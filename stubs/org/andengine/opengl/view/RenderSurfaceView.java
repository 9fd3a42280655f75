/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

/** A plain view: its touches go to the engine, and attaching it to the window creates the game. */
public class RenderSurfaceView extends View {
	private BaseGameActivity mGameActivity;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(final Engine pEngine, final BaseGameActivity pGameActivity) {
		mGameActivity = pGameActivity;
		setOnTouchListener(pEngine);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mGameActivity.onSurfaceCreated();
	}
}
