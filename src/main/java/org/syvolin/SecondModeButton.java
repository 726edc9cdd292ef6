package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

/**
 * Starts a two-player game (both player types 0) in which the second side, 10, moves first; the
 * difficulty is 3.
 */
final class SecondModeButton extends ButtonBase {
	final ModeScreen screen;

	SecondModeButton(ModeScreen modeScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float scale, MainGameScreen mainscreen,
			Texture xTexture, Animation animX,
			Rectangle xBounds) {
		super(bounds, 0f, texture, region, scale, mainscreen,
				xTexture, null, animX, null, xBounds, null);
		this.screen = modeScreen;
	}

	@Override
	public final void onClick() {
		int[] playerOrder = { 10, 20 };
		int[] playerTypes = { 0, 0 };
		RandomSoundPlayer.playGatoSubtle();
		// The side order is the reverse of the first button's, and firstPlayer is 10 to match.
		this.mainscreen.board = new GameScreen2(this.screen.glGame, this.mainscreen,
				playerOrder, playerTypes, 10, 3);
		this.screen.glGame.setScreen(this.mainscreen.board);
	}
}
