/*
 * Holds a dialog's id, the texts for its title, message and three buttons, its screen and a preset
 * text, all fixed at construction; only shown and counter can change.
 */
package com.dordedor.games.framework.impl;

import com.dordedor.games.framework.Screen;

/**
 * A dialog asked for with GLGame.addDialog, waiting for processDialogs to show it.
 */
final class DialogRequest {
	final int id;
	final String title, message, positive, negative, neutral;
	final Screen screen;
	final String preSetText;
	boolean shown;
	int counter;

	DialogRequest(int id, String title, String message, String positive,
			String negative, String neutral, Screen screen, String preSetText) {
		this.id = id;
		this.title = title;
		this.message = message;
		this.positive = positive;
		this.negative = negative;
		this.neutral = neutral;
		this.screen = screen;
		this.preSetText = preSetText;
	}
}
