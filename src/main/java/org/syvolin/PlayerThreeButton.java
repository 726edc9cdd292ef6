/*
 * Third mode selector on GameScreen. A click moves the highlight to this button, sets playerMode
 * to 3 on the screen and in GameOptions, saves the options and plays the click sound.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

final class PlayerThreeButton extends ButtonBase {
	final GameScreen screen;

	PlayerThreeButton(GameScreen gameScreen, Rectangle bounds, float scale,
			MainGameScreen mainscreen, Texture xTexture,
			Texture yTexture, Animation animX, Animation animY,
			Rectangle xBounds, Rectangle yBounds) {
		super(bounds, 0f, null, null, scale, mainscreen,
				xTexture, yTexture, animX, animY, xBounds,
				yBounds);
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		// Every mode button's highlight is cleared first, including this one's, so only this
		// button stays highlighted.
		this.screen.mode1Button.highlightTexture = null;
		this.screen.mode2Button.highlightTexture = null;
		this.screen.mode3Button.highlightTexture = null;
		this.screen.mode1Button.highlightRegion = null;
		this.screen.mode2Button.highlightRegion = null;
		this.screen.mode3Button.highlightRegion = null;
		this.highlightTexture = GameAssets.buttonsTexture;
		this.highlightRegion = GameAssets.squareRegion;

		this.screen.playerMode = 3;
		GameOptions.playerMode = this.screen.playerMode;
		// The choice is saved at once, and GameScreen.resume later copies it back into playerMode.
		GameOptions.save(this.screen.glGame.getFileIO());
		GameAssets.playIfEnabled(GameAssets.clickSound,
				RandomSoundPlayer.pitch);
	}
}
