package com.dordedor.games.framework.impl;

import android.content.DialogInterface;

/**
 * A button of onCreateDialog's dialog; either button only closes it.
 */
class DialogPositiveListener implements DialogInterface.OnClickListener {
	final GLGame game;

	DialogPositiveListener(GLGame game) {
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is not read, so every button does the same.
		game.dialogShowing = false;
	}
}
