package com.dordedor.games.framework.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Runs on the UI thread what GLGame asks for from the GL thread, by message code.
 */
final class GameHandler extends Handler {
	final GLGame game;

	GameHandler(GLGame game) {
		super(Looper.getMainLooper());
		this.game = game;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 8:
			game.processDialogs();
			break;
		case 1:
		case 3:
			game.adView.setVisibility(View.VISIBLE);
			break;
		case 0:
			game.adView.setVisibility(View.GONE);
			break;
		case 25:
			GLGame.showToast(game);
			break;
		case 27:
			game.showDialog(msg.what);
			break;
		}
	}
}
