/*
 * A ButtonBase whose click calls back() on the ModeScreen given at construction; bounds, texture,
 * region, scale and main screen go straight to the ButtonBase constructor.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

final class PrimaryButton extends ButtonBase {

	final ModeScreen host;

	PrimaryButton(ModeScreen modeScreen,Rectangle bounds,
			Texture texture, TextureRegion region,
			float scale, MainGameScreen mainscreen) {

		super(bounds,0f,texture, region, scale, mainscreen, null, null);
		host = modeScreen;
	}

	@Override
	public final void onClick() {

		host.back();

	}

}
