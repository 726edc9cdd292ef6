/*
 * Button whose click calls GameScreen.back(), which plays the click sound and shows the main
 * screen; it is built with no highlight texture or region.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

final class BackButton extends ButtonBase {
	final GameScreen screen;

	BackButton(GameScreen gameScreen, Rectangle bounds, Texture texture,
			TextureRegion region, float scale, MainGameScreen mainscreen) {
		super(bounds, 0f, texture, region, scale, mainscreen,
				null, null);
		this.screen = gameScreen;
	}

	@Override
	public final void onClick() {
		this.screen.back();
	}
}
