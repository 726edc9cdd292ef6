package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

/**
 * Starts a game on the second side with mode 3 and both colour indices 0.
 */
final class SecondModeButton extends ButtonBase {
	final ModeScreen screen;

	SecondModeButton(ModeScreen modeScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float radius, MainGameScreen nextScreen,
			Texture textureRegi, Animation animRegiSine,
			Rectangle boundSine) {
		super(bounds, 0f, texture, region, radius, nextScreen,
				textureRegi, null, animRegiSine, null, boundSine, null);
		this.screen = modeScreen;
	}

	@Override
	public final void onClick() {
		int[] sideTime = { 10, 20 };
		int[] indexColor = { 0, 0 };
		RandomSoundPlayer.playGatoSubtle();
		// The side order is the reverse of the first button's, and side2Time is 10 to match.
		this.mainscreen.board = new GameScreen2(this.screen.glGame, this.mainscreen,
				sideTime, indexColor, 10, 3);
		this.screen.glGame.setScreen(this.mainscreen.board);
	}
}
