package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

/**
 * Starts a game on the first side with mode 3 and both colour indices 0.
 */
final class FirstModeButton extends ButtonBase {
	final ModeScreen screen;

	FirstModeButton(ModeScreen modeScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float radius, MainGameScreen mainscreen,
			Texture textureRegi, Animation animRegi,
			Rectangle bandboundsRegi) {
		super(bounds, 0f, texture, region, radius, mainscreen,
				textureRegi, null, animRegi, null, bandboundsRegi, null);
		this.screen = modeScreen;
	}

	@Override
	public final void onClick() {
		int[] sideTime = { 20, 10 };
		int[] indexColor = { 0, 0 };
		RandomSoundPlayer.playCaoSubtle();
		// The board is stored on the main screen before switching to it; the values 20 and 3 are
		// fixed here, not taken from options.
		this.mainscreen.board = new GameScreen2(this.screen.glGame, this.mainscreen,
				sideTime, indexColor, 20, 3);
		this.screen.glGame.setScreen(this.mainscreen.board);
	}
}
