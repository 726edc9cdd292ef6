/*
 * Flips the global sound option, saves it at once and swaps the button icon to match. The click
 * sound plays only when sound has just been turned on.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

final class SoundToggleButton extends
		ButtonBase {
	
	final MainGameScreen game;

	SoundToggleButton(final MainGameScreen game,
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
		GameOptions.soundEnabled = !GameOptions.soundEnabled;		
		// Saving inside the click keeps the choice even when no pause follows to save options.
		GameOptions.save(this.game.glGame.getFileIO());
		
        // Show the icon matching the new state
        if(GameOptions.soundEnabled){
        	this.region = GameAssets.soundRegion;
        }
        else{
        	this.region = GameAssets.soundOffRegion;
        }
        
    	RandomSoundPlayer.pause();
        
        if(GameOptions.soundEnabled){
        	GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);
        	}
        
	}


}
