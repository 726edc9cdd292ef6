package org.syvolin;

import java.util.ArrayList;

/**
 * Delay queue for a board: items run in order, each after its delay in ms since the previous one.
 */
final class ActionQueue {
	ArrayList<SoundEvent> queue;
	long lastTime;
	SpriteRenderer animator;
	GameScreen2 board;

	public ActionQueue(
			SpriteRenderer anim, 
			GameScreen2 board) {
		this.queue = new ArrayList<SoundEvent>();	
	    this.lastTime = System.currentTimeMillis();
		this.animator = anim;
		this.board = board;
	}

	public final void enqueueDelay(int delay) {
		// On an empty queue the clock restarts so the first delay counts from now, not from
		// construction.
		if(this.queue.size()==0){
			this.lastTime = System.currentTimeMillis();
		}
		// Slot 2 with no sprite is a pause entry.
		this.queue.add(new SoundEvent(2, null, delay));
		
	}

}
