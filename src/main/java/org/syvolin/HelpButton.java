/*
 * Menu button that builds a MainMenuScreen, keeps it in the main screen's menuScreen field,
 * switches to it and plays the click sound.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

final class HelpButton extends
		ButtonBase {
	
	final MainGameScreen game;

	HelpButton(final MainGameScreen game,
			Rectangle rect,
			Texture texture,
			TextureRegion region,
			float scale,
			MainGameScreen mainscreen) {
		super(rect, 0, texture,
				region, scale, mainscreen, null, null);
		
		this.game = game;
	
	}

	@Override
	public final void onClick() {
		// A new screen is built on each click, replacing any earlier menu screen.
		this.game.menuScreen = new MainMenuScreen(this.game.glGame, mainscreen);
		this.game.glGame.setScreen(game.menuScreen);
		
        GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);

	}

}
