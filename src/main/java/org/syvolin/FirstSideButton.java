/*
 * GameScreen's left side button. Its click builds a GameScreen2 whose side order and sound follow
 * the animation the left button shows at that moment, which SwapSidesButton may have exchanged,
 * and then switches to that board.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

final class FirstSideButton extends ButtonBase {
	final GameScreen screen;

	FirstSideButton(GameScreen gameScreen, Rectangle bounds, Texture texture,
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
		// The left side's animation decides the order: O on the left gives side values 20 then 10,
		// otherwise 10 then 20 with firstPlayer 10.
		if (this.screen.leftButton.animX == GameAssets.oPlainAnim) {

			playerOrder[0] = 20;
			playerOrder[1] = 10;
		} else {

			playerOrder[0] = 10;
			playerOrder[1] = 20;
			firstPlayer = 10;
		}

		// Plays the sound of the left side.
		if (this.screen.leftButton.animX == GameAssets.oPlainAnim) {
			RandomSoundPlayer.playCaoSubtle();
		} else {
			RandomSoundPlayer.playGatoSubtle();
		}

		// The left button's player gets type 0 and the other player type 1; SecondSideButton uses
		// the reverse.
		int[] playerTypes = { 0, 1 };

		// firstPlayer always equals playerOrder[0], and the last argument is the mode currently
		// selected on GameScreen.
		this.mainscreen.board = new GameScreen2(this.screen.glGame, mainscreen,
				playerOrder, playerTypes, firstPlayer, this.screen.playerMode);
		this.screen.glGame.setScreen(this.mainscreen.board);
	}
}
