/*
 * Drives whole games through Game. Each test reaches the menu or play state with real touches and
 * looper time, then sets MainActivity's static counters or revives orcs by hand to reach a case
 * quickly. It then checks the scene, the counters and the music. orcAt and holdSpawns keep
 * spawning out of the way, so only the orcs a test places are alive. missTwentieth is shared by
 * the game-over and play-again tests, so both start from the same ended game.
 */
package com.zenbevel.orcshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game as a player meets it: play, the game loop, shooting, battle, game over, play again. */
@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
	/** Lane 440 has no knight, so an orc there walks on. */
	private static final float FREE_LANE = 440;

	/**
	 * Takes the first pool slot whose ReviveMob(1) accepts it; GameRulesTest shows that a living
	 * or dying orc refuses revival, so only free slots are used. The lane goes to objPosXX rather
	 * than setX.
	 */
	private static EnemyAnimated orcAt(final float pLane, final float pY) {
		for (final EnemyAnimated orc : MainActivity.OrcAnimationSprites) {
			if (orc.ReviveMob(1)) {
				orc.objPosXX = pLane;
				orc.setY(pY);
				return orc;
			}
		}
		// Fails the test when every slot is busy, rather than handing back null to the caller.
		throw new AssertionError("no free orc");
	}

	/**
	 * Counts only health above 1 as alive, since the tests expect a dying orc to sit at 1 and a
	 * cleared slot at 0.
	 */
	private static int livingOrcs() {
		int living = 0;
		for (int i = 0; i < MainActivity.MaxOrcs; i++) {
			if (MainActivity.OrcAnimationSprites[i].CurrentHealth > 1) {
				living++;
			}
		}
		return living;
	}

	/** The spawn timer reads as not yet due until the game restarts it. */
	private static void holdSpawns(final MainActivity pActivity) throws ReflectiveOperationException {
		((myStream) Game.field(pActivity, "spawncounter")).startTime = Long.MAX_VALUE / 2;
	}

	@Test
	public void playButtonStartsAGame() {
		final MainActivity activity = Game.menu();
		// After the press alone the button is expected at scale 2; the checks after the release
		// show that the game has started.
		Game.touch(activity, MotionEvent.ACTION_DOWN, MainActivity.centerX, MainActivity.centerY);
		assertEquals(2f, MainActivity.EnvPlayGameButton.getScaleX(), 0);
		Game.touch(activity, MotionEvent.ACTION_UP, MainActivity.centerX, MainActivity.centerY);

		assertEquals(MainActivity.SCREEN_PLAYING, MainActivity.GAME_SCREEN);
		assertFalse(MainActivity.EnvPlayGameButton.hasParent());
		// Only the map stays a touch area while playing, so taps go to the map and not to the
		// hidden button.
		assertEquals(List.of(MainActivity.mapSprite), MainActivity.scene.getTouchAreas());
		assertTrue(MainActivity.EnvBlankBottom.hasParent() && MainActivity.InfoText.hasParent() && MainActivity.InfoText.isVisible());
		for (int i = 0; i < MainActivity.MaxArmy; i++) {
			final ArmyAnimated knight = MainActivity.KnightAnimationSprites[i];
			assertEquals(i < MainActivity.ArmyCount, knight.isVisible());
			// Knights from ArmyCount up are expected hidden with health 0, the unused part of the
			// pool.
			assertEquals(i < MainActivity.ArmyCount ? 200 : 0, knight.CurrentHealth, 0);
		}
		// Lanes are expected 70 apart starting at 90, so knight 4 stands at 90 + 70 * 4 = 370.
		assertEquals(90 + 70 * 4, MainActivity.KnightAnimationSprites[4].objPosXX, 0);
		assertTrue(activity.music_GameLoop.isPlaying());
		assertFalse(activity.music_MenuLoop.isPlaying());
	}

	@Test
	public void gameLoopSpawnsOrcsAndFollowsKills() {
		final MainActivity activity = Game.playing();
		// No orc is alive 1.3 s after the start and one is alive at 1.6 s, in line with the 1400
		// ms level-1 spawn interval that GameRulesTest checks.
		Game.run(1.3);
		assertEquals(0, livingOrcs());
		Game.run(0.3);
		assertEquals(1, livingOrcs());
		assertEquals("Level:[1] Kills:[0] Missed:[0/20]", MainActivity.InfoText.getText().toString());
		assertTrue(MainActivity.FrontArmyPosYY < 660);
		// Minus 40 is the map's resting offset with no shake, the same base the shake test uses.
		assertEquals(activity.MapSpriteX - 40, MainActivity.mapSprite.getX(), 0);

		// 25 kills opens the level-3 band in GameRulesTest, and the info text is expected to show
		// it within 0.3 s.
		MainActivity.MobsKilled = 25;
		Game.run(0.3);
		assertEquals("Level:[3] Kills:[25] Missed:[0/20]", MainActivity.InfoText.getText().toString());
	}

	@Test
	public void tapsOnAnOrcKillIt() throws Exception {
		final MainActivity activity = Game.playing();
		holdSpawns(activity);
		final EnemyAnimated orc = orcAt(FREE_LANE, 100);
		// Runs 0.1 s before aiming, because tapOrc reads the orc's drawn position and orcAt only
		// sets its lane and y.
		Game.run(0.1);
		Game.tapOrc(activity, orc);
		// Each hit takes 100 off the 200 a revived orc has and sets the map shake to step 4.
		assertEquals(100, orc.CurrentHealth, 0);
		assertEquals(4, activity.MapShakeDrawPos.x);
		Game.tapOrc(activity, orc);
		// The second hit leaves the orc at 1 and dying, and it counts as a kill at once rather
		// than when it disappears.
		assertEquals(1, orc.CurrentHealth, 0);
		assertEquals(EnemyAnimated.AnimationType_Dying, orc.Current_Animation);
		assertEquals(1, MainActivity.MobsKilled);

		// After 3.5 s more the dying orc is expected hidden with health 0, so its slot is free
		// again.
		Game.run(3.5);
		assertFalse(orc.isVisible());
		assertEquals(0, orc.CurrentHealth, 0);
	}

	@Test
	public void orcAndKnightFightInALane() throws Exception {
		final MainActivity activity = Game.playing();
		holdSpawns(activity);
		// With spawns held, 5 s lets knight 0 advance to the centre line or above before any orc
		// comes.
		Game.run(5);
		final ArmyAnimated knight = MainActivity.KnightAnimationSprites[0];
		assertTrue(knight.getY() <= MainActivity.centerY);
		assertEquals(200, knight.CurrentHealth, 0);

		// An orc placed at y 250 in the knight's own lane is expected to be attacking within 1.5
		// s.
		final EnemyAnimated orc = orcAt(knight.objPosXX, 250);
		Game.run(1.5);
		assertEquals(EnemyAnimated.AnimationType_Attacking, orc.Current_Animation);
		// After the first exchange the knight is expected at 190 and the orc untouched at 200.
		assertEquals(190, knight.CurrentHealth, 0);
		assertEquals(200, orc.CurrentHealth, 0);

		Game.run(7);
		assertTrue(orc.CurrentHealth <= 1);
		assertEquals(1, MainActivity.MobsKilled);
		assertTrue(knight.CurrentHealth > 1 && knight.CurrentHealth < 190);
		assertTrue(knight.getCurrentTileIndex() >= 13 && knight.getCurrentTileIndex() <= 21);
	}

	/**
	 * An orc at y 700 in the free lane is expected to walk past within 0.2 s, counting one miss
	 * and hiding only that orc. Setting MobsPassed to 19 makes the next pass the twentieth. The
	 * extra orc in lane 90 is still alive when that happens, so the callers can see game over
	 * clear it.
	 */
	private static void missTwentieth(final MainActivity pActivity) throws ReflectiveOperationException {
		holdSpawns(pActivity);
		final EnemyAnimated first = orcAt(FREE_LANE, 700);
		Game.run(0.2);
		assertEquals(1, MainActivity.MobsPassed);
		assertFalse(first.isVisible() || MainActivity.ISGAMEOVER);

		MainActivity.MobsPassed = 19;
		orcAt(FREE_LANE, 700);
		orcAt(90, 100);
		Game.run(0.2);
	}

	@Test
	public void twentyMissedOrcsEndTheGame() throws Exception {
		final MainActivity activity = Game.playing();
		missTwentieth(activity);

		assertTrue(MainActivity.ISGAMEOVER);
		assertEquals(MainActivity.SCREEN_MENU, MainActivity.GAME_SCREEN);
		// Game over is expected to empty the field: no orc or knight keeps health above 1.
		assertEquals(0, livingOrcs());
		for (int i = 0; i < MainActivity.MaxArmy; i++) {
			assertTrue(MainActivity.KnightAnimationSprites[i].CurrentHealth <= 1);
		}
		// Back on the menu, only the play button takes touches, and it is at its resting scale of
		// 1.3.
		assertEquals(List.of(MainActivity.EnvPlayGameButton), MainActivity.scene.getTouchAreas());
		assertTrue(MainActivity.EnvPlayGameButton.hasParent());
		assertEquals(1.3f, MainActivity.EnvPlayGameButton.getScaleX(), 0);
		assertFalse(MainActivity.EnvBlankBottom.hasParent() || MainActivity.InfoText.hasParent());
		assertEquals("GAMEOVER!!!", MainActivity.InfoText.getText().toString());
	}

	@Test
	public void playAgainStartsAFreshGame() throws Exception {
		final MainActivity activity = Game.playing();
		// A nonzero kill count before the loss shows that the next game resets it to 0.
		MainActivity.MobsKilled = 12;
		missTwentieth(activity);
		// 3 s after game over, a press and a small move over the button start the next game, with
		// no ACTION_UP needed.
		Game.run(3);
		Game.touch(activity, MotionEvent.ACTION_DOWN, MainActivity.centerX, MainActivity.centerY);
		Game.touch(activity, MotionEvent.ACTION_MOVE, MainActivity.centerX + 2, MainActivity.centerY);

		assertEquals(MainActivity.SCREEN_PLAYING, MainActivity.GAME_SCREEN);
		assertEquals(List.of(MainActivity.mapSprite), MainActivity.scene.getTouchAreas());
		assertEquals(200, MainActivity.KnightAnimationSprites[0].CurrentHealth, 0);
		// 1.6 s is the time the first spawn takes in a fresh level-1 game, as in
		// gameLoopSpawnsOrcsAndFollowsKills.
		Game.run(1.6);
		assertEquals(1, livingOrcs());
		assertEquals("Level:[1] Kills:[0] Missed:[0/20]", MainActivity.InfoText.getText().toString());
	}
}
