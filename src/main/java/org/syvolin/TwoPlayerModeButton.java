package org.syvolin;

import com.dordedor.games.framework.gl.AnimatedRegion;
import com.dordedor.games.framework.gl.LightRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Bound;

/**
 * Two-player button with two character icons; opens the mode screen for setting up the match.
 */
final class TwoPlayerModeButton extends
		ButtonBase {
	
	final MainGameScreen game;

	TwoPlayerModeButton(final MainGameScreen game,
			Bound rect,
			Texture unpressedImageRegion,
			LightRegion pressedImageRegion,
			float rotation,
			MainGameScreen parent,
			Texture selectedImageRegion,
			Texture unselectedImageRegion,
			AnimatedRegion revealedIcon,
			AnimatedRegion hiddenIcon,
			Bound revealedBounds, Bound hiddenBounds) {
		super(rect, 0, unpressedImageRegion,
				pressedImageRegion, rotation, parent, 
				selectedImageRegion, unselectedImageRegion, 
				revealedIcon, hiddenIcon, 
				revealedBounds, hiddenBounds);
		
		this.game = game;
	
	}

	@Override
	public final void onTap() {
		// The mode screen is rebuilt on every tap and stored on the parent so later steps can
		// reach it.
		this.game.settingsScreen = new ModeScreen(this.game.gameEngine, parent);
		this.game.gameEngine.setScreen(game.settingsScreen);
        
        GameAssets.updateIfEnabled(GameAssets.reserveImage1, RandomSoundPlayer.pitch);


	}

}
