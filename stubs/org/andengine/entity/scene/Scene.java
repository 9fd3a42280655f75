/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private Background mBackground;
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
	private final ArrayList<ButtonSprite> mTouchAreas = new ArrayList<>();
	private IOnSceneTouchListener mOnSceneTouchListener;

	public void setBackground(final Background pBackground) {
		mBackground = pBackground;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerTouchArea(final ButtonSprite pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public void unregisterTouchArea(final ButtonSprite pTouchArea) {
		mTouchAreas.remove(pTouchArea);
	}

	public List<ButtonSprite> getTouchAreas() {
		return mTouchAreas;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < mUpdateHandlers.size(); i++) {
			mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * The scene touch listener comes first; if it leaves the touch, the touch areas under the point
	 * get it, the last registered first, with coordinates from the area's top-left corner.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		// Here the listener runs before the touch areas; AndEngine's Scene offers the touch to its
		// areas first and only then to the listener.
		if (mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent)) {
			return true;
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final ButtonSprite area = mTouchAreas.get(i);
			final float localX = (pSceneTouchEvent.getX() - area.getX()) / area.getScaleX() + area.getWidth() / 2;
			final float localY = (pSceneTouchEvent.getY() - area.getY()) / area.getScaleY() + area.getHeight() / 2;
			if (localX >= 0 && localX <= area.getWidth() && localY >= 0 && localY <= area.getHeight()
					&& area.onAreaTouched(pSceneTouchEvent, localX, localY)) {
				return true;
			}
		}
		return false;
	}
}
