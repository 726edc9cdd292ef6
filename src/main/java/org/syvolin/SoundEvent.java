package org.syvolin;

import com.dordedor.games.framework.Sound;

/**
 * One entry of an ActionQueue: its slot, the sprite that slot 0 shows, and its delay in ms after
 * the previous entry; handle starts null until a play assigns one.
 */
final class SoundEvent
{
	AnimatedSprite sprite;
	
	Sound handle;
	
	long delay;
	
	int slot;
	
	public SoundEvent ( int s, AnimatedSprite sSprite, long t)
	{
		slot = s;
		sprite = sSprite;
		handle = null;
		delay = t;
	}
}
