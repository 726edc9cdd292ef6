/*
 * A negative button does the same as a positive one and clears dialogShowing.
 */
package com.dordedor.games.framework.impl;

final class DialogNegativeListener extends DialogPositiveListener {
	DialogNegativeListener(GLGame game) {
		super(game);
	}
}
