/*
 * Button between the two side buttons; a click exchanges their animX and timeX and then plays the
 * click sound.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

final class SwapSidesButton extends ButtonBase {
	final GameScreen screen;

	SwapSidesButton(GameScreen gameScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float scale, MainGameScreen mainscreen,
			Texture highlightTexture, TextureRegion highlightRegion) {
		super(bounds, 0f, texture, region, scale,
				mainscreen, highlightTexture, highlightRegion);
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		// timeX is swapped together with animX so each animation keeps the frame it had reached.
		// Because the side buttons compare leftButton.animX with oPlainAnim, each swap reverses
		// the side order of the next game.
		Animation swapAnim = this.screen.leftButton.animX;
		this.screen.leftButton.animX = this.screen.rightButton.animX;
		this.screen.rightButton.animX = swapAnim;

		float swapTime = this.screen.leftButton.timeX;
		this.screen.leftButton.timeX = this.screen.rightButton.timeX;
		this.screen.rightButton.timeX = swapTime;

		GameAssets.playIfEnabled(GameAssets.clickSound,
				RandomSoundPlayer.pitch);
	}
}
