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
		// The main looper runs these messages on the UI thread, where views may be changed.
		super(Looper.getMainLooper());
		this.game = game;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case GLGame.messageDialog:
			game.processDialogs();
			break;
		case GLGame.messageShow:
		// Both codes show the ad view; unknown codes are ignored.
		case GLGame.messageBanner:
			game.adView.setVisibility(View.VISIBLE);
			break;
		case GLGame.messageHide:
			game.adView.setVisibility(View.GONE);
			break;
		case GLGame.messageScore:
			GLGame.showToast(game);
			break;
		case GLGame.messageRate:
			game.showDialog(msg.what);
			break;
		}
	}
}
