/*
 * Starts the activity through Driver and checks the path from the splash to the title, the loading
 * of assets by display size, and the launch count. Each start that checks assets first clears
 * every public field of GameAssets and SplashAssets, so a later non-null value shows that this
 * start loaded it.
 */
package org.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** The README's start: from the launcher through the splash to the title screen. */
	@Test
	public void startReachesTheTitle() throws IllegalAccessException {
		// Assets are cleared first so that allLoaded proves this start loaded them.
		Driver d = startWithoutAssets();
		assertTrue(d.screen() instanceof SplashScreen);
		// Draws one frame while the splash is up, before waiting for the title.
		d.frame();
		d.until(() -> d.screen() instanceof MainGameScreen);
		System.out.println("The title screen is up.");
		// The default display of the test runner falls into size class 2.
		assertEquals(2, d.game.screenSizeClass);
		allLoaded(d);
		assertEquals(1, GameOptions.launchCount);
		// No publisher link button is on the title.
		assertNull(Driver.button(((MainGameScreen) d.screen()).sceneGraph, PublisherLinkButton.class));
	}

	/**
	 * Each public field of these classes must be static and not final; otherwise f.set throws.
	 */
	static final Class<?>[] HOLDERS = { GameAssets.class, SplashAssets.class };

	/** Starts with no asset loaded; the game then loads them at its display's size class. */
	static Driver startWithoutAssets() throws IllegalAccessException {
		for (Class<?> holder : HOLDERS)
			for (Field f : holder.getFields())
				f.set(null, null);
		return new Driver(Intent.ACTION_MAIN);
	}

	/** Every asset the game names is loaded. */
	static void allLoaded(Driver d) throws IllegalAccessException {
		for (Class<?> holder : HOLDERS)
			for (Field f : holder.getFields())
				if (!f.getName().equals("variusTexture512") || d.game.screenSizeClass == 1)
					assertNotNull(f.getName(), f.get(null));
	}

	static void loadsEveryAssetAt(int sizeClass) throws IllegalAccessException {
		Driver d = startWithoutAssets();
		d.until(() -> d.screen() instanceof MainGameScreen);
		assertEquals(sizeClass, d.game.screenSizeClass);
		allLoaded(d);
	}

	@Test
	@Config(qualifiers = "w240dp-h320dp")
	public void aSmallDisplayLoadsTheSmallAtlases() throws IllegalAccessException {
		// A display of 240 by 320 dp is expected to fall into size class 1.
		loadsEveryAssetAt(1);
	}

	@Test
	@Config(qualifiers = "w600dp-h1000dp")
	public void aLargeDisplayLoadsTheLargeAtlases() throws IllegalAccessException {
		// A display of 600 by 1000 dp is expected to fall into size class 3.
		loadsEveryAssetAt(3);
	}

	@Test
	public void anIntentWithoutAnActionStartsTheTitleToo() {
		// The intent names only the activity and has no action; it still reaches the title, with
		// launch mode 0.
		Driver d = new Driver(new Intent().setClassName("com.invasionsoftware.catdogtoe",
				ActivityCatDogToe.class.getName()));
		d.until(() -> d.screen() instanceof MainGameScreen);
		assertEquals(0, d.game.launchMode);
	}

	@Test
	public void eachStartCountsALaunch() throws InterruptedException {
		Driver first = Driver.toTitle(Intent.ACTION_MAIN);
		// The first activity is paused, stopped and destroyed before the second start, which
		// brings the count to 2.
		first.pause();
		first.controller.stop().destroy();
		Driver.toTitle(Intent.ACTION_MAIN);
		assertEquals(2, GameOptions.launchCount);
	}
}
