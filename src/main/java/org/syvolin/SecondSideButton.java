/*
 * GameScreen's right side button. The side order is taken from the left button's animation exactly
 * as in FirstSideButton, but the sound and the player types are swapped.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

/**
 * Starts a game with the player on the right button's side; the player types are the reverse of
 * the left button's.
 */
final class SecondSideButton extends ButtonBase {
	final GameScreen screen;

	SecondSideButton(GameScreen gameScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float scale, MainGameScreen mainscreen,
			Texture xTexture, Animation animX, Rectangle xBounds) {
		super(bounds, 0f, texture, region, scale,
				mainscreen, xTexture, null, animX, null,
				xBounds, null);
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		int firstPlayer = 20;

		int[] playerOrder = new int[2];
		// With oPlainAnim on the left the order is 20 then 10 and firstPlayer is 20; otherwise it
		// is 10 then 20 with firstPlayer 10, so firstPlayer always equals playerOrder[0].
		if (this.screen.leftButton.animX == GameAssets.oPlainAnim) {
			playerOrder[0] = 20;
			playerOrder[1] = 10;
		} else {
			playerOrder[0] = 10;
			playerOrder[1] = 20;

			firstPlayer = 10;
		}

		// Plays the right side's sound: when oPlainAnim is on the left, the right button shows the
		// other animation.
		if (this.screen.leftButton.animX == GameAssets.oPlainAnim) {
			RandomSoundPlayer.playGatoSubtle();
		} else {
			RandomSoundPlayer.playCaoSubtle();
		}

		int[] playerTypes = { 1, 0 };

		this.mainscreen.board = new GameScreen2(this.screen.glGame, mainscreen,
				playerOrder, playerTypes, firstPlayer, this.screen.playerMode);
		this.screen.glGame.setScreen(this.mainscreen.board);
	}
}
