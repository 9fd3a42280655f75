package com.zenbevel.orcshoot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric, as the README shows; not part of the test run. It runs the
 * engine for -Dseconds (3 reaches the menu) and gives the taps of -Dtaps, each "second:x,y" in
 * scene coordinates or "second:orc" for the first orc that can be shot, separated by spaces.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	@Test
	public void start() {
		final MainActivity activity = Game.launch();
		double now = 0;
		for (final String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty()) {
				continue;
			}
			final String[] at = tap.split(":");
			Game.run(Double.parseDouble(at[0]) - now);
			now = Double.parseDouble(at[0]);
			if (at[1].equals("orc")) {
				for (final EnemyAnimated orc : MainActivity.OrcAnimationSprites) {
					if (orc != null && orc.CurrentHealth > 1 && orc.getY() > 0 && orc.getY() < 500) {
						Game.tapOrc(activity, orc);
						break;
					}
				}
			} else {
				final String[] point = at[1].split(",");
				Game.tap(activity, Float.parseFloat(point[0]), Float.parseFloat(point[1]));
			}
		}
		Game.run(Double.parseDouble(System.getProperty("seconds", "3")) - now);
		System.out.println("[after " + System.getProperty("seconds", "3") + " s] loaded: " + MainActivity.ISLOADED
				+ ", playing: " + (MainActivity.GAME_SCREEN == MainActivity.SCREEN_PLAYING)
				+ ", play button a touch area: " + MainActivity.scene.getTouchAreas().contains(MainActivity.EnvPlayGameButton)
				+ ", menu music: " + (activity.music_MenuLoop != null && activity.music_MenuLoop.isPlaying())
				+ ", game music: " + (activity.music_GameLoop != null && activity.music_GameLoop.isPlaying())
				+ ", info text: " + MainActivity.InfoText.getText());
	}
}
