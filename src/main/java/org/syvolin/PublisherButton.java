/*
 * Menu button that, when clicked, plays the click sound and opens a store search through an
 * ACTION_VIEW intent started from the owning screen's glGame.
 */
package org.syvolin;

import android.content.Intent;
import android.net.Uri;

import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;

final class PublisherButton extends ButtonBase {

	/**
	 * Held only to reach glGame when the intent is launched.
	 */
	final MainMenuScreen screen;
	PublisherButton(MainMenuScreen screen, com.dordedor.games.framework.math.Rectangle bounds, Texture texture, TextureRegion region, float scale,
			MainGameScreen mainscreen) {
		super(bounds, 0, texture, region, scale, mainscreen, null, null);
		this.screen = screen;
	}
	@Override
	public final void onClick(){
		GameAssets.playIfEnabled(GameAssets.clickSound,RandomSoundPlayer.pitch);
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("market://search?q=pub:Example Games Ltd"));
		screen.glGame.startActivity(i);
	}

}
