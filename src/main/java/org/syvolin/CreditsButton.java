/*
 * Menu button that starts ActivityCredits from the menu's GLGame and then plays the click sound.
 */
package org.syvolin;

import android.content.Intent;

import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

final class CreditsButton extends
		ButtonBase {

	final MainMenuScreen menu;

	CreditsButton(final MainMenuScreen menu, Rectangle rect, Texture texture,
			TextureRegion region, float scale, MainGameScreen mainscreen) {
		super(rect, 0, texture,
				region, scale, mainscreen, null, null);

		this.menu = menu;
	}

	@Override
	public final void onClick() {
		Intent i = new Intent(this.menu.glGame, ActivityCredits.class);
        
        // startActivity returns without waiting, so the click sound plays while the credits
        // activity launches.
        menu.glGame.startActivity(i);
        GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);
	}

}
