package org.syvolin;

/**
 * Ties a sound to a slot and a timestamp; handle starts null until a play assigns one.
 */
final class SoundEvent
{
	AnimatedSprite sound;
	
	SoundHandle handle;
	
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
