/*
 * Button whose extra textures, animations and boxes go to ButtonBase for the characters drawn on
 * it. On click it builds a new ModeScreen, keeps it in twoPlayerScreen, switches to it and plays
 * the click sound.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

final class TwoPlayerModeButton extends
		ButtonBase {
	
	final MainGameScreen game;

	TwoPlayerModeButton(final MainGameScreen game,
			Rectangle rect,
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
		this.game.twoPlayerScreen = new ModeScreen(this.game.glGame, mainscreen);
		this.game.glGame.setScreen(game.twoPlayerScreen);
        
        GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);


	}

}
