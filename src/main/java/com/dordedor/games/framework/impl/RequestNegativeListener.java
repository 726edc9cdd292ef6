/*
 * Reports result 1, the negative button, to the screen's onConfirm with the request's id.
 */
package com.dordedor.games.framework.impl;

import android.widget.EditText;

import com.dordedor.games.framework.Screen;

final class RequestNegativeListener extends RequestPositiveListener {
	RequestNegativeListener(GLGame game, Screen screen, int id, EditText input) {
		super(game, screen, id, 1);
	}
}
