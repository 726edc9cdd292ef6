package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

/**
 * Starts a game with the player on the right button's side; colours are the reverse of the left
 * button's.
 */
final class SecondSideButton extends ButtonBase {
	final GameScreen screen;

	SecondSideButton(GameScreen gameScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float roundedRadius, MainGameScreen mainscreen,
			Texture hiloTexture, Animation sideRightRegion, Rectangle hiloBounds) {
		super(bounds, 0f, texture, region, roundedRadius,
				mainscreen, hiloTexture, null, sideRightRegion, null,
				hiloBounds, null);
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		int side2Time = 20;

		int[] sideIndex = new int[2];
		// Side order follows the left button, as in the left button's click, so both buttons
		// produce the same order for the same layout.
		if (this.screen.leftButton.animX == GameAssets.oPlainAnim) {
			sideIndex[0] = 20;
			sideIndex[1] = 10;
		} else {
			sideIndex[0] = 10;
			sideIndex[1] = 20;

			side2Time = 10;
		}

		// Plays the sound of the right side, which is the opposite of the left side.
		if (this.screen.leftButton.animX == GameAssets.oPlainAnim) {
			RandomSoundPlayer.playGatoSubtle();
		} else {
			RandomSoundPlayer.playCaoSubtle();
		}

		int[] colorIndex = { 1, 0 };

		this.mainscreen.board = new GameScreen2(this.screen.glGame, mainscreen,
				sideIndex, colorIndex, side2Time, this.screen.playerMode);
		this.screen.glGame.setScreen(this.mainscreen.board);
	}
}
