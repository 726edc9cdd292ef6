/*
 * Home-screen widget provider whose update inflates the dog layout and makes its full_widget view
 * launch ActivityCatDogToe with the action RAPIDO_O. The update goes to every widget of this
 * provider class at once, through its ComponentName, rather than to each id in appWidgetIds. Any
 * failure is logged and that update is skipped.
 */
package org.syvolin;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.invasionsoftware.catdogtoe.R;

/**
 * Implementation of App Widget functionality.
 */
public class tictactoeWidgetProvider_dog extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds
	) {

		try {
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.tictactoe_appwidget_layout_dog);

			Intent intentNewGame = new Intent(context, ActivityCatDogToe.class);
			intentNewGame.setAction("RAPIDO_O");

			// Attach the click listener to the whole widget
			views.setOnClickPendingIntent(R.id.full_widget,
					PendingIntent.getActivity(context, 0, intentNewGame, PendingIntent.FLAG_UPDATE_CURRENT));

			// Instruct the widget manager to update the widget
			appWidgetManager.updateAppWidget(new ComponentName(context,tictactoeWidgetProvider_dog.class), views);
		} catch (Exception e) {
			Log.e("TutWidgetProvider","Failed",e);
		}
	}
}
