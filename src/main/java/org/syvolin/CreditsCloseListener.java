/*
 * Close handler for the credits activity: plays the click sound, then finishes that activity.
 */
package org.syvolin;

import android.view.View;

final class CreditsCloseListener implements View.OnClickListener {
	final ActivityCredits credits;

	CreditsCloseListener(ActivityCredits credits) {
		this.credits = credits;
	}

	@Override
	public final void onClick(View v) {
		GameAssets.playIfEnabled(GameAssets.clickSound, RandomSoundPlayer.pitch);
		credits.finish();
	}
}
