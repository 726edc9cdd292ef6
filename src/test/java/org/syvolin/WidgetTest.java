/*
 * Checks that tapping a home-screen widget starts the game with an action for that widget's side.
 * It then starts the game from the cat widget's intent and checks that the intent opens a round
 * directly.
 */
package org.syvolin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;

import com.invasionsoftware.catdogtoe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetTest.WidgetHost.class)
public class WidgetTest {
	/** Plays the home screen's part: an update of a provider reaches each of its widgets. */
	@Implements(AppWidgetManager.class)
	public static class WidgetHost extends ShadowAppWidgetManager {
		/**
		 * Sends a provider-wide update to the update by id for each widget that the provider has,
		 * so that widgets made by createWidget get the new views.
		 */
		@Implementation
		protected void updateAppWidget(ComponentName provider, RemoteViews views) {
			updateAppWidget(getAppWidgetIds(provider), views);
		}
	}

	/**
	 * Makes one widget of the provider with the given layout and clicks its full_widget view.
	 * Returns the next activity intent the application started, or null if none was started.
	 */
	static Intent click(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
		Application app = RuntimeEnvironment.getApplication();
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
		int id = widgets.createWidget(provider, layout);
		widgets.getViewFor(id).findViewById(R.id.full_widget).performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void eachWidgetStartsAQuickMatchOnItsSide() {
		// The dog widget asks for RAPIDO_O, and the cat widget asks for RAPIDO_X.
		assertEquals("RAPIDO_O", click(tictactoeWidgetProvider_dog.class,
				R.layout.tictactoe_appwidget_layout_dog).getAction());
		Intent cat = click(tictactoeWidgetProvider_cat.class, R.layout.tictactoe_appwidget_layout_cat);
		assertEquals("RAPIDO_X", cat.getAction());

		// The cat widget's intent opens a round directly. Player 10 is a person (type 0) and moves
		// first against type 1, and launch mode stays 0.
		Driver d = new Driver(cat);
		d.until(() -> d.screen() instanceof GameScreen2);
		BoardModel board = ((GameScreen2) d.screen()).board;
		assertArrayEquals(new int[] { 10, 20 }, board.playerOrder);
		assertArrayEquals(new int[] { 0, 1 }, board.playerTypes);
		assertEquals(10, board.currentPlayer);
		assertEquals(0, d.game.launchMode);
	}
}
