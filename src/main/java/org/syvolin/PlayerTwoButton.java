/*
 * Second mode selector on GameScreen. Unlike the other two it is built with a base texture and
 * region. A click highlights it, stores playerMode 2 on the screen and in GameOptions, saves and
 * plays the click sound.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

final class PlayerTwoButton extends ButtonBase {
	final GameScreen screen;

	PlayerTwoButton(GameScreen gameScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float scale, MainGameScreen mainscreen,
			Texture xTexture, Texture yTexture, Animation animX,
			Animation animY, Rectangle xBounds, Rectangle yBounds) {
		super(bounds, 0f, texture, region, scale, mainscreen,
				xTexture, yTexture, animX, animY, xBounds,
				yBounds);
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		// Clearing all three highlights before setting this one leaves exactly one mode button
		// highlighted.
		this.screen.mode1Button.highlightTexture = null;
		this.screen.mode2Button.highlightTexture = null;
		this.screen.mode3Button.highlightTexture = null;
		this.screen.mode1Button.highlightRegion = null;
		this.screen.mode2Button.highlightRegion = null;
		this.screen.mode3Button.highlightRegion = null;
		this.highlightTexture = GameAssets.buttonsTexture;
		this.highlightRegion = GameAssets.squareRegion;

		this.screen.playerMode = 2;
		GameOptions.playerMode = this.screen.playerMode;
		// The choice is saved immediately; GameScreen.resume reads it back from GameOptions.
		GameOptions.save(this.screen.glGame.getFileIO());
		GameAssets.playIfEnabled(GameAssets.clickSound,
				RandomSoundPlayer.pitch);
	}
}
