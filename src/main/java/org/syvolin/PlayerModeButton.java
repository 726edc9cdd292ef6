package org.syvolin;

import com.dordedor.games.framework.gl.AnimatedRegion;
import com.dordedor.games.framework.gl.LightRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Bound;

/**
 * One-player button with a fixed and an animated character icon; opens the single-player screen.
 */
final class PlayerModeButton extends
		ButtonBase {

	final MainGameScreen game;

	PlayerModeButton(final MainGameScreen game, Bound rect,
			Texture unpressedImageRegion,
			LightRegion pressedImageRegion,
			float rotation,
			MainGameScreen parent,
			Texture selectedImageRegion,
			Texture unselectedImageRegion,
			AnimatedRegion fixedIcon,
			AnimatedRegion animatedIcon,
			Bound fixedBounds, Bound animBounds) {
		super(rect, 0, unpressedImageRegion,
				pressedImageRegion, rotation, parent, 
				selectedImageRegion, unselectedImageRegion, 
				fixedIcon, animatedIcon, 
				fixedBounds, animBounds);

		this.game = game;
	}

	@Override
	public final void onTap() {
		
		// A new screen is built on every tap so no state is kept from the previous game.
		game.playScreen = new GameScreen(this.game.gameEngine, parent);
		this.game.gameEngine.setScreen(game.playScreen);
        
        // The click sound follows the screen switch.
        GameAssets.updateIfEnabled(GameAssets.reserveImage1, RandomSoundPlayer.pitch);

	}


}
