/*
 * Home-screen widget provider. On each update it inflates the widget layout, makes a tap on
 * full_widget open ActivityCatDogToe with a fixed action, and pushes the views.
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

public class tictactoeWidgetProvider_cat extends AppWidgetProvider {

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		try {
			RemoteViews updateViews = new RemoteViews(context.getPackageName(),
					R.layout.tictactoe_appwidget_layout_cat);

			Intent intent = new Intent(context, ActivityCatDogToe.class);
			intent.setAction("RAPIDO_X");

			// Request code 0 with FLAG_UPDATE_CURRENT reuses a matching pending intent and
			// replaces its extras.
			updateViews.setOnClickPendingIntent(R.id.full_widget,
					PendingIntent
							.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
			ComponentName thisWidget = new ComponentName(context,
					tictactoeWidgetProvider_cat.class);

			// Updating by ComponentName applies the views to every instance of this provider.
			appWidgetManager.updateAppWidget(thisWidget, updateViews);
		} catch (Exception e) {
			Log.e("TutWidgetProvider", "Failed", e);
		}
	}
}
