/*
 * Button that opens a store search for the publisher's apps through an ACTION_VIEW intent and then
 * plays the click sound; MainGameScreen adds it only after more than two launches.
 */
package org.syvolin;

import android.content.Intent;
import android.net.Uri;

import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.math.Rectangle;

final class PublisherLinkButton extends
		ButtonBase {

	final MainGameScreen game;

	PublisherLinkButton(final MainGameScreen game,
			Rectangle rect,
			Texture texture,
			TextureRegion region,
			float scale,
			MainGameScreen mainscreen) {
		super(rect, 7, texture, region, scale, mainscreen, null, null);


		this.game = game;
	
	}

	@Override
	public final void onClick() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:Example Publisher"));
		
		this.game.glGame.startActivity(intent);
		
        GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);

	}


}
