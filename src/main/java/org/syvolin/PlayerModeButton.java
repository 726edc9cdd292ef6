/*
 * Button for the one-player choice. It gives ButtonBase two textures, two animations and two boxes
 * for the characters drawn on it. On click it creates a new GameScreen, keeps it in
 * onePlayerScreen, switches to it and plays the click sound.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

final class PlayerModeButton extends
		ButtonBase {

	final MainGameScreen game;

	PlayerModeButton(final MainGameScreen game, Rectangle rect,
			Texture texture,
			TextureRegion region,
			float scale,
			MainGameScreen mainscreen,
			Texture xTexture,
			Texture yTexture,
			Animation animX,
			Animation animY,
			Rectangle xBounds, Rectangle yBounds) {
		super(rect, 0, texture,
				region, scale, mainscreen, 
				xTexture, yTexture, 
				animX, animY, 
				xBounds, yBounds);

		this.game = game;
	}

	@Override
	public final void onClick() {
		
		game.onePlayerScreen = new GameScreen(this.game.glGame, mainscreen);
		this.game.glGame.setScreen(game.onePlayerScreen);
        
        GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);

	}


}
