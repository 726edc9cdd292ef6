/*
 * Menu button whose click only calls the menu screen's back, so it does whatever
 * MainMenuScreen.back does and plays no sound of its own.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

final class ResumeButton extends
		ButtonBase {

	final MainMenuScreen menu;

	ResumeButton(final MainMenuScreen menu, Rectangle rect, Texture texture, TextureRegion region, float scale, MainGameScreen mainscreen) {
		super(rect, 0, texture, region, scale, mainscreen, null, null);

		this.menu = menu;
	}

	@Override
	public final void onClick() {
		menu.back();

	}


}
