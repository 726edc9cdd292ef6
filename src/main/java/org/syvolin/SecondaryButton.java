/*
 * The same click-to-back() button as PrimaryButton, but bound to a GameScreen2, which creates one
 * as its back button, so a click returns to the main screen.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

final class SecondaryButton extends ButtonBase {

	final GameScreen2 host;

	SecondaryButton(GameScreen2 gameScreen2,
			Rectangle bounds,
	       Texture texture, TextureRegion region,
	       float scale, MainGameScreen mainscreen) {

		super(bounds,0f,texture, region, scale, mainscreen, null, null);
		host = gameScreen2;
	}

	@Override
	public final void onClick() {

		host.back();
	}

}
