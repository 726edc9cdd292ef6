/*
 * Drives the title screen frame by frame and checks when the game shows or hides its banner and
 * whether its interstitial stays loaded.
 */
package org.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dordedor.games.framework.impl.GLGame;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ads stand-in as the game drives it. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	/**
	 * Opens GLGame's private fields to reflection, so the tests can rewind the toggle clock and
	 * reach the interstitial.
	 */
	static Field field(String name) throws NoSuchFieldException {
		Field f = GLGame.class.getDeclaredField(name);
		f.setAccessible(true);
		return f;
	}

	@Test
	public void theBannerHidesAfterThirtySecondsAndShowsAfterFive() throws ReflectiveOperationException {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		assertTrue(d.game.layout.indexOfChild(d.game.adView) >= 0);
		assertEquals(View.VISIBLE, d.game.adView.getVisibility());
		// A last toggle 31 seconds ago is past the thirty-second limit, so the next frame hides
		// the banner.
		field("lastAdToggleTime").setLong(d.game, System.currentTimeMillis() - 31000);
		d.frame();
		assertEquals(View.GONE, d.game.adView.getVisibility());
		// While the banner is hidden, 6 seconds since the toggle passes the five-second wait, so
		// the next frame shows it.
		field("lastAdToggleTime").setLong(d.game, System.currentTimeMillis() - 6000);
		d.frame();
		assertEquals(View.VISIBLE, d.game.adView.getVisibility());
	}

	@Test
	public void aDogsWinWithAnEvenTotalMayShowTheInterstitialAndANewRoundLoadsAnother()
			throws ReflectiveOperationException {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		MainGameScreen title = (MainGameScreen) d.screen();
		GameScreen2 round = PlayTest.twoPlayers(d);
		com.google.android.gms.ads.InterstitialAd interstitial = (com.google.android.gms.ads.InterstitialAd) field("interstitial").get(d.game);
		assertTrue(interstitial.isLoaded());

		round.player20Wins = 1;
		// With one dog win, forty new boards must leave the ad loaded; with two, it must be used
		// within a hundred boards, though not necessarily on the first.
		for (int i = 0; i < 40; i++)
			new BoardScreen(d.game, title, 20);
		assertTrue(interstitial.isLoaded());
		round.player20Wins = 2;
		for (int i = 0; i < 100 && interstitial.isLoaded(); i++)
			new BoardScreen(d.game, title, 20);
		assertFalse(interstitial.isLoaded());

		// A new round must load another interstitial.
		round.startNextRound();
		assertTrue(interstitial.isLoaded());
	}
}
