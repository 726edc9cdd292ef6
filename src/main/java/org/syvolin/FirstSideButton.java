package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

/**
 * Starts a game with the player on whichever side is currently shown on the left button.
 */
final class FirstSideButton extends ButtonBase {
	final GameScreen screen;

	FirstSideButton(GameScreen gameScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float roundedRadius, MainGameScreen mainscreen,
			Texture hiloTexture, Animation sideLeftRegion, Rectangle hiloBounds) {
		super(bounds, 0f, texture, region, roundedRadius,
				mainscreen, hiloTexture, null, sideLeftRegion, null,
				hiloBounds, null);
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {

		int side2Time = 20;

		int[] sideIndex = new int[2];
		// The left side's animation decides the order: O on the left gives side values 20 then 10,
		// otherwise 10 then 20 with side2Time 10.
		if (this.screen.leftButton.animX == GameAssets.oPlainAnim) {

			sideIndex[0] = 20;
			sideIndex[1] = 10;
		} else {

			sideIndex[0] = 10;
			sideIndex[1] = 20;
			side2Time = 10;
		}

		// Plays the sound of the left side.
		if (this.screen.leftButton.animX == GameAssets.oPlainAnim) {
			RandomSoundPlayer.playCaoSubtle();
		} else {
			RandomSoundPlayer.playGatoSubtle();
		}

		int[] colorIndex = { 0, 1 };

		// The new board is stored on the main screen before switching to it, so the main screen
		// holds the game that is being shown.
		this.mainscreen.board = new GameScreen2(this.screen.glGame, mainscreen,
				sideIndex, colorIndex, side2Time, this.screen.playerMode);
		this.screen.glGame.setScreen(this.mainscreen.board);
	}
}
