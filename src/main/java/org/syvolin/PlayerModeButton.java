package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

/**
 * One-player button with a fixed and an animated character icon; opens the single-player screen.
 */
final class PlayerModeButton extends
		ButtonBase {

	final MainGameScreen game;

	PlayerModeButton(final MainGameScreen game, Rectangle rect,
			Texture unpressedImageRegion,
			TextureRegion pressedImageRegion,
			float rotation,
			MainGameScreen parent,
			Texture selectedImageRegion,
			Texture unselectedImageRegion,
			Animation fixedIcon,
			Animation animatedIcon,
			Rectangle fixedBounds, Rectangle animBounds) {
		super(rect, 0, unpressedImageRegion,
				pressedImageRegion, rotation, parent, 
				selectedImageRegion, unselectedImageRegion, 
				fixedIcon, animatedIcon, 
				fixedBounds, animBounds);

		this.game = game;
	}

	@Override
	public final void onClick() {
		
		// A new screen is built on every tap so no state is kept from the previous game.
		game.playScreen = new GameScreen(this.game.glGame, mainscreen);
		this.game.glGame.setScreen(game.playScreen);
        
        // The click sound follows the screen switch.
        GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);

	}


}
