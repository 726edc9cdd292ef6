package org.syvolin;

import com.dordedor.games.framework.gl.LightRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Bound;

/**
 * Toggles sound, saves the choice at once, and swaps the icon to match.
 */
final class SoundToggleButton extends
		ButtonBase {
	
	final MainGameScreen game;

	SoundToggleButton(final MainGameScreen game,
			Bound rect,
			Texture unpressedImageRegion,
			LightRegion pressedImageRegion,
			float rotation,
			MainGameScreen parent) {
		super(rect, 0, unpressedImageRegion,
				pressedImageRegion, rotation, parent, null, null);
		
		this.game = game;
	
	}

	@Override
	public final void onTap() {
		GameOptions.soundOn = !GameOptions.soundOn;		
		// Saved immediately so the setting persists even if the app is killed without pausing.
		GameOptions.save(this.game.gameEngine.getFileIO());
		
        // Show the icon matching the new state
        if(GameOptions.soundOn){
        	this.currentRegion = GameAssets.soundRegion;
        }
        else{
        	this.currentRegion = GameAssets.soundOffRegion;
        }
        
    	// Pause stops any playing sound whether it was just switched on or off.
    	RandomSoundPlayer.pause();
        
        // The click plays only when sound is now on, so turning it off is silent.
        if(GameOptions.soundOn){
        	GameAssets.updateIfEnabled(GameAssets.reserveImage1, RandomSoundPlayer.pitch);
        	}
        
	}


}
