/*
 * Drives the title through taps, the back key and dialog buttons, and checks where each one leads:
 * the screen shown, the dialog and its message, the activity started, the options saved and the
 * sounds played.
 */
package org.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.dordedor.games.framework.impl.AndroidFileIO;
import com.invasionsoftware.catdogtoe.R;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The title's back key, its menu, its sound button and its publisher button. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/** Options stored before the game starts. */
	static void store(int launchCount) {
		// Saving before the Driver is built means the game reads this launch count when it starts.
		Driver.defaultOptions();
		GameOptions.launchCount = launchCount;
		GameOptions.save(new AndroidFileIO(RuntimeEnvironment.getApplication().getAssets()));
	}

	static String opened(Driver d) {
		// The data of the next activity the game started.
		return shadowOf(d.game).getNextStartedActivity().getDataString();
	}

	static void back(Driver d) {
		// The frame after the key lets the game act on it.
		d.game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.frame();
	}

	/**
	 * Clicks a button of the latest dialog, then runs the main looper so the work its handler
	 * posts is done.
	 */
	static void press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void backButtonsAndTheBackKeyLeadToTheTitle() {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		MainGameScreen title = (MainGameScreen) d.screen();
		// Each mode screen and the finished round has its own way back, and every one must return
		// to the same title object; back on a mode screen returns there too without finishing the
		// activity.
		d.tap(Driver.button(title.sceneGraph, PlayerModeButton.class));
		d.tap(Driver.button(((GameScreen) d.screen()).buttonGroup, BackButton.class));
		assertSame(title, d.screen());
		d.tap(Driver.button(title.sceneGraph, TwoPlayerModeButton.class));
		d.tap(Driver.button(((ModeScreen) d.screen()).buttonGroup, PrimaryButton.class));
		assertSame(title, d.screen());
		GameScreen2 round = PlayTest.twoPlayers(d);
		d.tap(Driver.button(round.buttonManager, SecondaryButton.class));
		assertSame(title, d.screen());
		d.tap(Driver.button(title.sceneGraph, PlayerModeButton.class));
		back(d);
		assertSame(title, d.screen());
		assertFalse(d.game.isFinishing());
	}

	@Test
	public void backOnTheFourthLaunchAsksToRate() {
		// Three stored launches make this start the fourth.
		store(3);
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		back(d);
		assertEquals("Would you like to Rate our game?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// The negative button opens the store page and still finishes the activity.
		press(DialogInterface.BUTTON_NEGATIVE);
		assertEquals("market://details?id=com.example.catdogtoe", opened(d));
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void backShowsTheStoredPromptOnceWhenTheOptionsCallForIt() {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		// These options are set after start, so they only affect what back does.
		GameOptions.rateStatus = "true";
		GameOptions.rateMessage = "Like it?";
		GameOptions.storeUrl = "market://details?id=x";
		GameOptions.minLaunches = 1;
		back(d);
		assertEquals("Like it?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Reloading shows that rateStatus was cleared and saved when the prompt appeared, which is
		// why the prompt shows only once.
		GameOptions.load(d.game.getFileIO());
		assertEquals("", GameOptions.rateStatus);
		// The positive button starts nothing but still finishes the activity.
		press(DialogInterface.BUTTON_POSITIVE);
		assertNull(shadowOf(d.game).getNextStartedActivity());
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void backWithoutAPromptEndsTheGame() {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		back(d);
		// With the default options back shows no dialog and finishes the activity.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(d.game.isFinishing());
	}

	@Test
	public void theMenuOpensTheStoreTheChooserAndTheCredits() {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		MainGameScreen title = (MainGameScreen) d.screen();
		d.tap(Driver.button(title.sceneGraph, HelpButton.class));
		MainMenuScreen menu = (MainMenuScreen) d.screen();
		// Each menu button starts an activity, read back in turn with opened or
		// getNextStartedActivity.
		d.tap(Driver.button(menu.menu, PublisherButton.class));
		assertEquals("market://search?q=pub:Example Games Ltd", opened(d));
		d.tap(Driver.button(menu.menu, RateAppButton.class));
		assertEquals("market://details?id=com.example.tictactoe", opened(d));
		d.tap(Driver.button(menu.menu, ShareButton.class));
		Intent chooser = shadowOf(d.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		d.tap(Driver.button(menu.menu, CreditsButton.class));
		Intent credits = shadowOf(d.game).getNextStartedActivity();
		assertEquals(ActivityCredits.class.getName(), credits.getComponent().getClassName());
		// The credits activity is built from the started intent to check that its close button
		// finishes it.
		ActivityController<ActivityCredits> shown = Robolectric.buildActivity(ActivityCredits.class, credits).setup();
		shown.get().findViewById(R.id.close).performClick();
		assertTrue(shown.get().isFinishing());
		// Resume leaves the menu for the same title object.
		d.tap(Driver.button(menu.menu, ResumeButton.class));
		assertSame(title, d.screen());
	}

	static int plays(Driver d) throws ReflectiveOperationException {
		// Reaches the SoundPool inside the audio loader and counts the sounds its Robolectric
		// shadow recorded as played.
		Field pool = d.game.getAudioLoader().getClass().getDeclaredField("soundPool");
		pool.setAccessible(true);
		Object shadow = shadowOf((android.media.SoundPool) pool.get(d.game.getAudioLoader()));
		Field played = shadow.getClass().getDeclaredField("playedSounds");
		played.setAccessible(true);
		return ((List<?>) played.get(shadow)).size();
	}

	@Test
	public void theSoundButtonFlipsSavesAndShowsTheSoundAndSoundsPlayOnlyWhileItIsOn()
			throws ReflectiveOperationException {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		MainGameScreen title = (MainGameScreen) d.screen();
		SoundToggleButton sound = Driver.button(title.sceneGraph, SoundToggleButton.class);
		int before = plays(d);
		// This tap turns sound off, so it plays nothing.
		d.tap(sound);
		assertFalse(GameOptions.soundEnabled);
		assertSame(GameAssets.soundOffRegion, sound.region);
		// Setting the field back before the load proves the off value was saved.
		GameOptions.soundEnabled = true;
		GameOptions.load(d.game.getFileIO());
		assertFalse(GameOptions.soundEnabled);
		// Going through the menu and back must play no sound while sound is off.
		d.tap(Driver.button(title.sceneGraph, HelpButton.class));
		d.tap(Driver.button(((MainMenuScreen) d.screen()).menu, ResumeButton.class));
		assertEquals(before, plays(d));
		// The tap that turns sound back on plays the single sound counted here.
		d.tap(sound);
		assertTrue(GameOptions.soundEnabled);
		assertSame(GameAssets.soundRegion, sound.region);
		assertEquals(before + 1, plays(d));
	}

	@Test
	public void fromTheThirdLaunchTheTvButtonOpensThePublisherPage() {
		// Two stored launches make this start the third.
		store(2);
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		d.tap(Driver.button(((MainGameScreen) d.screen()).sceneGraph, PublisherLinkButton.class));
		assertEquals("market://search?q=pub:Example Publisher", opened(d));
	}
}
