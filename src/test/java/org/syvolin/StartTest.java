package org.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** The README's start: from the launcher through the splash to the title screen. */
	@Test
	public void startReachesTheTitle() {
		Driver d = new Driver(Intent.ACTION_MAIN);
		assertTrue(d.screen() instanceof SplashScreen);
		d.frame();
		d.until(() -> d.screen() instanceof MainGameScreen);
		System.out.println("The title screen is up.");
		assertNotNull(GameAssets.reserveImage1);
		assertNotNull(GameAssets.variusTexture);
		assertEquals(1, GameOptions.launchCount);
		assertNull(Driver.button(((MainGameScreen) d.screen()).sceneGraph, PublisherLinkButton.class));
	}

	@Test
	public void eachStartCountsALaunch() throws InterruptedException {
		Driver first = Driver.toTitle(Intent.ACTION_MAIN);
		first.pause();
		first.controller.stop().destroy();
		Driver.toTitle(Intent.ACTION_MAIN);
		assertEquals(2, GameOptions.launchCount);
	}
}
