/*
 * Button that plays the click sound, then opens a chooser for a plain-text ACTION_SEND with a
 * fixed subject and a message that ends with the store link.
 */
package org.syvolin;

import android.content.Intent;

import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

final class ShareButton extends
		ButtonBase {

	final MainMenuScreen menu;
	ShareButton(final MainMenuScreen menu,
			Rectangle rect,
			Texture texture,
			TextureRegion region,
			float scale,
			MainGameScreen mainscreen) {
		super(rect, 0, texture,
				region, scale, mainscreen, null, null);

		this.menu = menu;
	}

	@Override
	public final void onClick() {
		GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);
		
		 Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		 sharingIntent.setType("text/plain");
		 sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Cool Game!");
		 sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "I'm playing CAT DOG TOE on my Android,\ntry it. \n\n" + "https://market.android.com/details?id=com.example.catdogtoe");
		 // createChooser makes the system show its app picker each time instead of going straight
		 // to a default share target.
		 menu.glGame.startActivity( Intent.createChooser(sharingIntent, "Share"));
	}

}
