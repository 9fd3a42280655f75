/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.ui.activity;

/** Takes its content from a layout that holds the render view. */
public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onSetContentView() {
		setContentView(getLayoutID());
		mRenderSurfaceView = findViewById(getRenderSurfaceViewID());
		mRenderSurfaceView.setRenderer(mEngine, this);
	}
}
