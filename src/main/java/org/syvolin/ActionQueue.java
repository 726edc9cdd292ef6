/*
 * Holds timed events in arrival order for BoardScreen.present, which fires the head once its delay
 * has passed since lastTime and then resets lastTime, so each delay counts from the previous
 * firing.
 */
package org.syvolin;

import java.util.ArrayList;

final class ActionQueue {
	ArrayList<SoundEvent> queue;
	long lastTime;
	SpriteRenderer animator;
	GameScreen2 screen;

	public ActionQueue(
			SpriteRenderer animator, 
			GameScreen2 screen) {
		this.queue = new ArrayList<SoundEvent>();	
	    this.lastTime = System.currentTimeMillis();
		this.animator = animator;
		this.screen = screen;
	}

	/**
	 * Shows the sprite (slot 0).
	 */
	public final void enqueue(int delay, AnimatedSprite sprite) {
		add(new SoundEvent(0, sprite, delay));
	}

	/**
	 * Plays the cat's victory (slot 1) as soon as its turn comes.
	 */
	public final void flush() {
		add(new SoundEvent(1, null, 0));
	}

	public final void enqueueDelay(int delay) {
		add(new SoundEvent(2, null, delay));
		
	}

	private void add(SoundEvent event) {
		// Resetting the clock only when the list is empty makes the first event's delay count from
		// when it was queued, not from construction or an earlier run.
		if(this.queue.size()==0){
			this.lastTime = System.currentTimeMillis();
		}
		this.queue.add(event);
	}

}
