/*
 * Calls MainActivity's game methods directly on a loaded game, without waiting on the loop, to pin
 * down the numbers GamePlayTest relies on. These cover level bands, hit boxes, the panel band,
 * damage and death, slot reuse and the map shake. orc() revives a slot by index and asserts that
 * the slot was free.
 */
package com.zenbevel.orcshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the jobs rest on, each group where a fault would show. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	private static EnemyAnimated orc(final int pIndex, final float pX, final float pY) {
		final EnemyAnimated orc = MainActivity.OrcAnimationSprites[pIndex];
		assertTrue(orc.ReviveMob(1));
		orc.setPosition(pX, pY);
		return orc;
	}

	@Test
	public void killBandsSetLevelAndSpawnInterval() throws Exception {
		final MainActivity activity = Game.menu();
		// Each row is kills, expected level and expected spawn interval in ms. 9 and 10 straddle
		// the first band edge, and 9999 and 12000 show that the top band stays at level 35 and 5
		// ms.
		final int[][] bands = {{9, 1, 1400}, {10, 2, 1200}, {25, 3, 1100}, {219, 10, 700}, {2199, 20, 240}, {9999, 35, 5}, {12000, 35, 5}};
		for (final int[] band : bands) {
			MainActivity.MobsKilled = band[0];
			activity.LevelUpdater();
			assertEquals(band[1], activity.CurrentLevel);
			assertEquals(band[2], Game.field(activity, "CounterMilliseconds"));
		}
	}

	@Test
	public void aShotHitsInsideTheBoxAndAtMostFiveOrcs() {
		final MainActivity activity = Game.menu();
		// Six orcs share one spot so that the cap of five hits per shot can show.
		for (int i = 0; i < 6; i++) {
			orc(i, 100, 300);
		}
		// An orc 64 x 90 at (100, 300) is hit for x in (100, 164) and y in (270, 360).
		activity.ShootAtOrc(100, 300);
		activity.ShootAtOrc(130, 270);
		activity.ShootAtOrc(130, 360);
		// Three shots on the open edges of the box hit nothing, yet the map is still expected to
		// shake.
		assertEquals(4, activity.MapShakeDrawPos.x);
		for (int i = 0; i < 6; i++) {
			assertEquals(200, MainActivity.OrcAnimationSprites[i].CurrentHealth, 0);
		}
		// A shot just inside the far corner hits; only the first five slots drop to 100, and slot
		// 5 keeps 200.
		activity.ShootAtOrc(163.9f, 359.9f);
		for (int i = 0; i < 6; i++) {
			assertEquals(i < 5 ? 100 : 200, MainActivity.OrcAnimationSprites[i].CurrentHealth, 0);
		}
	}

	@Test
	public void tapsInThePanelBandAreNotShots() {
		final MainActivity activity = Game.playing();
		// The map's top edge is at scene y -18, so local y 550 is scene y 532.
		Game.tap(activity, MainActivity.centerX, 533);
		// 533 lies below the edge and is ignored, while 531 lies above it and counts as a shot
		// that shakes the map.
		assertEquals(0, activity.MapShakeDrawPos.x);
		Game.tap(activity, MainActivity.centerX, 531);
		assertEquals(4, activity.MapShakeDrawPos.x);
	}

	@Test
	public void damageBelowOneKillsOrcsAndKnights() {
		final MainActivity activity = Game.menu();
		final EnemyAnimated orc = orc(0, 100, 100);
		orc.TakeDamage(100, false);
		assertEquals(100, orc.CurrentHealth, 0);
		orc.TakeDamage(100, false);
		assertEquals(1, orc.CurrentHealth, 0);
		assertEquals(EnemyAnimated.AnimationType_Dying, orc.Current_Animation);
		assertEquals(1.09f, orc.getScaleX(), 0.001f);
		orc.TakeDamage(100, false);
		// A third hit on the already dying orc adds no second kill.
		assertEquals(1, MainActivity.MobsKilled);
		final EnemyAnimated gameOverOrc = orc(1, 100, 100);
		// With the last argument true, a damage of only 1 still drops a fresh orc straight to 1,
		// and the kill count stays at 1.
		gameOverOrc.TakeDamage(1, true);
		assertEquals(1, gameOverOrc.CurrentHealth, 0);
		assertEquals(1, MainActivity.MobsKilled);

		final ArmyAnimated knight = MainActivity.KnightAnimationSprites[0];
		assertTrue(knight.ReviveArmy(1));
		// Knights lose the second argument, so 200 - 190 = 10, and animation 4 is expected.
		knight.TakeDamage(1, 190, false);
		assertEquals(10, knight.CurrentHealth, 0);
		assertEquals(4, knight.CURRENT_ANIMATION);
		knight.TakeDamage(1, 10, false);
		// 10 - 10 = 0 is below one, so the knight is expected to be held at 1 and moved to y 670.
		assertEquals(1, knight.CurrentHealth, 0);
		assertEquals(670, knight.getY(), 0);
		Game.run(3);
		assertFalse(knight.isVisible() || orc.isVisible());
		assertEquals(0, knight.CurrentHealth, 0);
	}

	@Test
	public void onlyFreeSlotsRevive() {
		final MainActivity activity = Game.menu();
		final EnemyAnimated orc = orc(0, 100, 100);
		// A living slot refuses ReviveMob, and so does one that has just been killed and is still
		// dying.
		assertFalse(orc.ReviveMob(1));
		orc.TakeDamage(10000, true);
		assertFalse(orc.ReviveMob(1));
		// With slot 0 busy, SpawnAMob(1, 2) is expected to fill slot 1 and leave slot 2 empty.
		activity.SpawnAMob(1, 2);
		assertTrue(MainActivity.OrcAnimationSprites[1].isVisible());
		assertFalse(MainActivity.OrcAnimationSprites[2].isVisible());

		final ArmyAnimated knight = MainActivity.KnightAnimationSprites[0];
		knight.ReviveArmy(1);
		knight.TakeDamage(-1, 0, true);
		// Knight 0 is left at 1 and dying, so the activity's ReviveArmy(1) is expected to skip it
		// and revive knight 1 at 200.
		activity.ReviveArmy(1);
		assertEquals(1, knight.CurrentHealth, 0);
		assertEquals(200, MainActivity.KnightAnimationSprites[1].CurrentHealth, 0);
	}

	@Test
	public void aShakeDecaysOneStepEveryOtherFrameAroundTheRestingOffset() {
		final MainActivity activity = Game.menu();
		activity.ShakeTheMap();
		activity.ShakeTheMap();
		// Two shakes start at step 4, and the step drops by one every second MapShaker call.
		// ShakeSwitch decides whether the map sits that step right or left of the resting minus
		// 40.
		final int[] steps = {4, 3, 3, 2, 2, 1, 1, 0, 0};
		for (final int step : steps) {
			activity.MapShaker();
			assertEquals(step, activity.MapShakeDrawPos.x);
			assertEquals(activity.MapSpriteX - 40 + (activity.ShakeSwitch ? step : -step), MainActivity.mapSprite.getX(), 0);
		}
	}
}
