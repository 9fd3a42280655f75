/* Stand-in for AndEngine (see README): no renderer, only what the game calls. */
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;

/** Position is the centre; y grows downward. Nothing is drawn. */
public class Entity {
	private float mX;
	private float mY;
	private boolean mVisible = true;
	private float mAlpha = 1;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private int mZIndex;
	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(final float pX) {
		mX = pX;
	}

	public void setY(final float pY) {
		mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	/**
	 * Always 0 in this stub; AndEngine's Entity returns its stored skew.
	 */
	public float getSkewX() {
		return 0;
	}

	public float getSkewY() {
		return 0;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public void attachChild(final Entity pEntity) {
		// The entity is re-parented even if it already has a parent, and the old parent keeps it
		// in its children; AndEngine throws IllegalStateException instead.
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	/** Stable: children with equal z index keep their order. */
	public void sortChildren() {
		Collections.sort(mChildren, (a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
	}

	public final void onUpdate(final float pSecondsElapsed) {
		onManagedUpdate(pSecondsElapsed);
	}

	/** Children may be attached or detached while they update, so they are walked by index. */
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < mChildren.size(); i++) {
			mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}
}
