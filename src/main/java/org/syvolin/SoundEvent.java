package org.syvolin;

import com.dordedor.games.framework.Sound;

/**
 * Ties a sound to a slot and a timestamp; handle starts null until a play assigns one.
 */
final class SoundEvent
{
	AnimatedSprite sound;
	
	Sound handle;
	
	long timestamp;
	
	int slot;
	
	public SoundEvent ( int s, AnimatedSprite sSound, long t)
	{
		slot = s;
		sound = sSound;
		handle = null;
		timestamp = t;
	}
}
