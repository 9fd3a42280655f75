/*
 * Checks MainActivity from Android's side under Robolectric: the window and engine options set at
 * launch, the views in the content frame, the frame-90 switch to the menu, and the back key. It
 * also covers pause and resume, accelerometer input, scene touches, the share intent, the fire
 * effect and the banner. Tests read private fields through Game.field, and ExitTrap stands in for
 * System.exit so the test process keeps running after the back key. Time passes only through
 * Game.run, so frame counts are exact; the launch test expects 30 frames per second.
 */
package com.zenbevel.orcshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.zenbevel.ExitTrap;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** The activity's side of the game: launch, menu, Android's lifecycle, input, share, effects, banner. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launchBuildsTheEngineTheViewAndTheScene() {
		final MainActivity activity = Game.launch();

		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		final int flags = activity.getWindow().getAttributes().flags;
		assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN,
				flags & (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN));
		assertEquals(440, activity.myengineopts.getCamera().getWidth(), 0);
		assertEquals(660, activity.myengineopts.getCamera().getHeight(), 0);
		assertTrue(activity.myengineopts.getAudioOptions().needsMusic() && activity.myengineopts.getAudioOptions().needsSound());

		// The content view holds one frame: the engine's render view first, then the banner drawn
		// over it and pinned top right.
		final ViewGroup frame = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(frame.getChildAt(0) instanceof RenderSurfaceView);
		assertSame(activity.adView, frame.getChildAt(1));
		assertEquals(Gravity.TOP | Gravity.RIGHT, ((FrameLayout.LayoutParams) activity.adView.getLayoutParams()).gravity);

		assertEquals(256, activity.logosprite.getWidth(), 0);
		assertNotNull(activity.music_GameLoop);
		// Right after launch, the logo and the still hidden info text are already attached.
		assertTrue(activity.logosprite.hasParent() && MainActivity.InfoText.hasParent());
		assertFalse(MainActivity.InfoText.isVisible());
		assertTrue(activity.isGameLoaded());
		Game.run(1);
		// Launch runs the looper for 0 s and this test adds 1 s, so 30 frames means the game
		// counts 30 frames per second.
		assertEquals(30, activity.initframecounter);
	}

	@Test
	public void frame90LoadsTheMenu() throws Exception {
		final MainActivity activity = Game.launch();
		// 0.1 s in, the logo sound plays. 3 s more passes frame 90 at 30 frames per second, where
		// the menu replaces the logo.
		Game.run(0.1);
		assertTrue(activity.sound_Logo.isPlaying());
		assertTrue(activity.logosprite.hasParent());
		Game.run(3);

		assertFalse(activity.logosprite.hasParent());
		assertTrue(MainActivity.mapSprite.hasParent() && activity.EnvBlankTitle.hasParent() && MainActivity.EnvPlayGameButton.hasParent());
		assertEquals(1.3f, MainActivity.EnvPlayGameButton.getScaleX(), 0);
		assertEquals(List.of(MainActivity.EnvPlayGameButton), MainActivity.scene.getTouchAreas());
		// Every orc and knight is attached but hidden by then, so play later only shows and hides
		// them.
		for (int i = 0; i < MainActivity.MaxOrcs; i++) {
			assertTrue(MainActivity.OrcAnimationSprites[i].hasParent() && !MainActivity.OrcAnimationSprites[i].isVisible());
		}
		for (int i = 0; i < MainActivity.MaxArmy; i++) {
			assertTrue(MainActivity.KnightAnimationSprites[i].hasParent() && !MainActivity.KnightAnimationSprites[i].isVisible());
		}
		assertEquals(64, MainActivity.OrcAnimationSprites[0].getWidth(), 0);
		assertTrue(activity.music_MenuLoop.isPlaying());
		// The Music stub has no getter for mLooping, so the test reads it by reflection.
		assertEquals(true, Game.field(activity.music_MenuLoop, "mLooping"));
	}

	@Test
	public void backKeyIsAndroidsDefaultUntilLoadedThenEndsTheProcess() {
		final ActivityController<MainActivity> created = Game.build().create();
		assertFalse(created.get().isGameLoaded());
		// Android's default for a back press only starts tracking the key and acts when the key
		// comes up, hence true and no finish.
		assertTrue(created.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(created.get().isFinishing());

		final MainActivity activity = Game.menu();
		try {
			// ExitTrap turns System.exit into a SecurityException that carries the status, and the
			// finally removes it again so it does not stay installed after this test.
			System.setSecurityManager(new ExitTrap());
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			fail("the process goes on");
		} catch (final SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The game is expected to stop the menu music and the engine as it exits, so no frames are
		// counted over the next second.
		assertFalse(activity.music_MenuLoop.isPlaying());
		final long frames = activity.initframecounter;
		Game.run(1);
		assertEquals(frames, activity.initframecounter);
	}

	@Test
	public void pauseHoldsTheGameAndTheAccelerometerUntilResume() throws Exception {
		final ActivityController<MainActivity> controller = Game.build().setup();
		// setup followed by 3.1 s brings the game to the menu, so it is loaded before the pause.
		Game.run(3.1);
		final SensorEvent event = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {1.7f, -2.9f, 9.8f}).build();
		final SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
		// While paused, 1 s adds no frames and a sensor event leaves the speed at 0, so both the
		// engine and the listener are off.
		controller.pause();
		final long frames = controller.get().initframecounter;
		Game.run(1);
		shadowOf(sensors).sendSensorEventToListeners(event);
		assertEquals(frames, controller.get().initframecounter);
		assertEquals(0, Game.field(controller.get(), "accellerometerSpeedX"));

		controller.resume();
		Game.run(1);
		shadowOf(sensors).sendSensorEventToListeners(event);
		assertTrue(controller.get().isGameLoaded());
		// Resume restarts both: exactly 30 frames pass in 1 s, and the same event is stored this
		// time.
		assertEquals(frames + 30, controller.get().initframecounter);
		assertEquals(-2, Game.field(controller.get(), "accellerometerSpeedX"));
	}

	@Test
	public void accelerometerEventsAreStoredSwappedOnceLoaded() throws Exception {
		final MainActivity activity = Game.launch();
		final SensorEvent event = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
				.setValues(new float[] {1.7f, -2.9f, 9.8f}).build();
		shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(event);
		// Before frame 90 the game is not loaded, so the event is ignored.
		assertEquals(0, Game.field(activity, "accellerometerSpeedX"));

		Game.run(3.1);
		shadowOf((SensorManager) activity.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(event);
		// The expected values have the axes swapped, with y negated and cut to int: -2.9 gives x
		// -2 and 1.7 gives y 1.
		assertEquals(-2, Game.field(activity, "accellerometerSpeedX"));
		assertEquals(1, Game.field(activity, "accellerometerSpeedY"));
	}

	@Test
	public void sceneTouchesPrintOnceLoadedAndStillReachTheTouchAreas() {
		final MainActivity activity = Game.launch();
		final PrintStream out = System.out;
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// The touch before loading prints nothing. The one on the menu prints Touch, then the
			// button's handler prints BUTTON DOWN 1 and scales the button to 2.
			Game.touch(activity, MotionEvent.ACTION_DOWN, 10, 10);
			Game.run(3.1);
			Game.touch(activity, MotionEvent.ACTION_DOWN, MainActivity.centerX, MainActivity.centerY);
		} finally {
			System.setOut(out);
		}
		assertEquals("Touch" + System.lineSeparator() + "BUTTON DOWN 1" + System.lineSeparator(), printed.toString());
		assertEquals(2f, MainActivity.EnvPlayGameButton.getScaleX(), 0);
	}

	@Test
	public void shareOpensTheChooserWithTheStoreLinkOnce() {
		final MainActivity activity = Game.launch();
		activity.DisplayShareButton();
		// Two calls open the chooser only once, so the second getNextStartedActivity is expected
		// to return null.
		activity.DisplayShareButton();

		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.zenbevel.orcshoot", share.getStringExtra(Intent.EXTRA_TEXT));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void fireEffectPlaysOnceAtHalfScaleAboveThePoint() {
		final MainActivity activity = Game.menu();
		// The orc's tiled texture serves as the fire's frames here, since only timing and
		// placement are checked.
		final FireAnimes fire = new FireAnimes(0, 0, activity.getTiledTextureFromPack("images/players/orc/", "orc"), activity.getVertexBufferObjectManager());
		MainActivity.scene.attachChild(fire);
		fire.ReviveFire(100, 200);

		assertTrue(fire.isVisible());
		assertEquals(0.5f, fire.getScaleX(), 0);
		assertEquals(100, fire.getX(), 0);
		// ReviveFire(100, 200) is expected to place the fire at x 100 and y 193, 7 above the point
		// given.
		assertEquals(193, fire.getY(), 0);
		Game.run(1);
		assertTrue(fire.isVisible());
		Game.run(0.2);
		// The fire is still visible at 1 s and gone by 1.2 s, so its single play ends between
		// them.
		assertFalse(fire.isVisible());
	}

	@Test
	public void bannerGetsItsUnitIdSizeAndRequest() throws Exception {
		final MainActivity activity = Game.launch();
		// The banner stub only keeps what the activity passed, so these fields show the unit id,
		// size and request it was given.
		assertEquals("ca-app-pub-0000000000000000/0000000000", Game.field(activity.adView, "mAdUnitId"));
		assertSame(AdSize.SMART_BANNER, Game.field(activity.adView, "mAdSize"));
		assertNotNull(Game.field(activity.adView, "mAdRequest"));
	}
}
