package org.syvolin;

import android.content.Intent;

import com.dordedor.games.framework.gl.LightRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Bound;

/**
 * Menu button that starts the credits activity.
 */
final class CreditsButton extends
		ButtonBase {

	final MainMenuScreen menu;

	CreditsButton(final MainMenuScreen menu, Bound rect, Texture unpressedImageRegion,
			LightRegion pressedImageRegion, float rotation, MainGameScreen parent) {
		super(rect, 0, unpressedImageRegion,
				pressedImageRegion, rotation, parent, null, null);

		this.menu = menu;
	}

	@Override
	public final void onTap() {
		Intent i = new Intent(this.menu.gameEngine, ActivityCredits.class);
        
        // The click sound plays after the activity is started, unlike the other buttons that play
        // it first.
        menu.gameEngine.startActivity(i);
        GameAssets.updateIfEnabled(GameAssets.reserveImage1, RandomSoundPlayer.pitch);
	}

}
