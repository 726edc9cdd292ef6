/*
 * ModeScreen's left button, showing only one animated image, animX inside xBounds. Its click plays
 * a sound, stores a new GameScreen2 in mainscreen.board and then makes that board the current
 * screen.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

/**
 * Starts a two-player game (both player types 0) in which the first side, 20, moves first; the
 * difficulty is 3.
 */
final class FirstModeButton extends ButtonBase {
	final ModeScreen screen;

	FirstModeButton(ModeScreen modeScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float scale, MainGameScreen mainscreen,
			Texture xTexture, Animation animX,
			Rectangle xBounds) {
		super(bounds, 0f, texture, region, scale, mainscreen,
				xTexture, null, animX, null, xBounds, null);
		this.screen = modeScreen;
	}

	@Override
	public final void onClick() {
		int[] playerOrder = { 20, 10 };
		int[] playerTypes = { 0, 0 };
		RandomSoundPlayer.playCaoSubtle();
		// The board is stored on the shared main screen before setScreen, so the running game can
		// still be reached through it.
		this.mainscreen.board = new GameScreen2(this.screen.glGame, this.mainscreen,
				playerOrder, playerTypes, 20, 3);
		this.screen.glGame.setScreen(this.mainscreen.board);
	}
}
