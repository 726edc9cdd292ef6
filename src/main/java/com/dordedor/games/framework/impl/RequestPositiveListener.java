package com.dordedor.games.framework.impl;

import android.content.DialogInterface;
import android.widget.EditText;

import com.dordedor.games.framework.Screen;

/**
 * Reports a button of an addDialog request to its screen's onConfirm: 0 for the positive button,
 * 1 for the negative and 2 for the neutral one.
 */
class RequestPositiveListener implements DialogInterface.OnClickListener {
	final Screen screen;
	final int id;
	final int result;

	RequestPositiveListener(GLGame game, Screen screen, int id, EditText input) {
		// input is not read.
		this(game, screen, id, 0);
	}

	RequestPositiveListener(GLGame game, Screen screen, int id, int result) {
		this.screen = screen;
		this.id = id;
		this.result = result;
	}

	/**
	 * The screen must be a GLScreen or this throws ClassCastException. The which argument is
	 * ignored; result was fixed at construction.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		((GLScreen) screen).onConfirm(id, result);
	}
}
