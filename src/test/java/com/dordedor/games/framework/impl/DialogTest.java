/*
 * Drives GLGame's dialog and toast helpers on an ActivityCatDogToe under Robolectric. Each call
 * posts its work to the main looper, so every step idles the looper before checking.
 */
package com.dordedor.games.framework.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.syvolin.ActivityCatDogToe;

/** GLGame's dialogs and messages, run on the UI thread through its handler. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
	final GLGame game = Robolectric.buildActivity(ActivityCatDogToe.class, new Intent(Intent.ACTION_MAIN)).setup().get();
	int answered = -1;
	/**
	 * A screen that draws nothing and only records the dialog result, checking that the id 7 comes
	 * back unchanged.
	 */
	final GLScreen screen = new GLScreen(game) {
		public void update() {
		}

		public void present(float deltaTime) {
		}

		public void pause() {
		}

		public void resume() {
		}

		@Override
		public void onConfirm(int id, int result) {
			assertEquals(7, id);
			answered = result;
		}
	};

	/**
	 * Runs the messages queued on the main looper; without this no dialog exists yet and no answer
	 * has arrived.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void eachButtonOfARequestReportsToItsScreen() {
		int[] buttons = { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE,
				DialogInterface.BUTTON_NEUTRAL };
		// The result index follows the buttons array: positive reports 0, negative 1 and neutral
		// 2.
		for (int result = 0; result < 3; result++) {
			game.addDialog(7, "Title", "Message", "Yes", "No", "Later", screen, "preset");
			idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Message", shadowOf(dialog).getMessage());
			// A non-empty preset gives the dialog a text field filled with it.
			assertEquals("preset", ((EditText) shadowOf(dialog).getView()).getText().toString());
			dialog.getButton(buttons[result]).performClick();
			idle();
			assertEquals(result, answered);
		}
		// With an empty preset the dialog has no view, so it has no text field.
		game.addDialog(7, "", "Plain", "OK", "", "", screen, "");
		idle();
		assertNull(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView());
	}

	@Test
	public void showScoreToastsAndShowRateOpensTheDialogThatItsButtonsClose() {
		game.toastMessage = "Cats 2, dogs 1";
		game.showScore();
		idle();
		assertEquals("Cats 2, dogs 1", ShadowToast.getTextOfLatestToast());
		game.showRate();
		idle();
		assertTrue(game.dialogShowing);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("11010", shadowOf(dialog).getTitle().toString());
		// The negative button closes the rating dialog and clears dialogShowing again.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(game.dialogShowing);
	}
}
