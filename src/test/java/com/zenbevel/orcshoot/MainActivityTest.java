package com.zenbevel.orcshoot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void launchLoadsAndStartsTheEngine() {
		final MainActivity activity = Game.launch();
		assertTrue(activity.isGameLoaded());
		Game.run(1);
		assertEquals(30, activity.initframecounter);
	}
}
