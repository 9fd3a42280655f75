package com.zenbevel.orcshoot;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: launches MainActivity as Android does, runs its engine and touches its render view. */
final class Game {
	private Game() {
	}

	/** MainActivity keeps the game in static fields: each test starts them as a new process does. */
	static ActivityController<MainActivity> build() {
		MainActivity.scene = new Scene();
		MainActivity.ISGAMEOVER = false;
		MainActivity.MobsKilled = 0;
		MainActivity.MobsPassed = 0;
		MainActivity.FrontArmyPosYY = 1000;
		MainActivity.xxLocalShake = 0;
		return Robolectric.buildActivity(MainActivity.class);
	}

	static MainActivity launch() {
		final MainActivity activity = build().setup().get();
		run(0);
		return activity;
	}

	/** Launched and past frame 90, where GameLoad runs. */
	static MainActivity menu() {
		final MainActivity activity = launch();
		run(3.1);
		return activity;
	}

	static MainActivity playing() {
		final MainActivity activity = menu();
		tap(activity, MainActivity.centerX, MainActivity.centerY);
		return activity;
	}

	static void run(final double pSeconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (pSeconds * 1000)));
	}

	static View renderView(final MainActivity pActivity) {
		final ViewGroup content = pActivity.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** A touch at a scene point, given to the render view as a finger would. */
	static void touch(final MainActivity pActivity, final int pAction, final float pSceneX, final float pSceneY) {
		final View view = renderView(pActivity);
		final long now = SystemClock.uptimeMillis();
		final MotionEvent event = MotionEvent.obtain(now, now, pAction,
				pSceneX * view.getWidth() / MainActivity.CAMERA_WIDTH, pSceneY * view.getHeight() / MainActivity.CAMERA_HEIGHT, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	static void tap(final MainActivity pActivity, final float pSceneX, final float pSceneY) {
		touch(pActivity, MotionEvent.ACTION_DOWN, pSceneX, pSceneY);
		touch(pActivity, MotionEvent.ACTION_UP, pSceneX, pSceneY);
	}

	/** Taps the scene point that the map reads as the orc's hit box centre. */
	static void tapOrc(final MainActivity pActivity, final EnemyAnimated pOrc) {
		final ButtonSprite map = MainActivity.mapSprite;
		tap(pActivity, pOrc.getX() + pOrc.getWidth() / 2 + map.getX() - map.getWidth() / 2,
				pOrc.getY() + pOrc.getHeight() / 6 + map.getY() - map.getHeight() / 2);
	}

	static Object field(final Object pTarget, final String pName) throws ReflectiveOperationException {
		for (Class<?> type = pTarget.getClass(); type != null; type = type.getSuperclass()) {
			try {
				final Field field = type.getDeclaredField(pName);
				field.setAccessible(true);
				return field.get(pTarget);
			} catch (final NoSuchFieldException e) {
				// Declared further up.
			}
		}
		throw new NoSuchFieldException(pName);
	}
}
