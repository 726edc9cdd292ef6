/*
 * Base for a game screen that holds its owning Game. Subclasses supply activation, a per-frame
 * update given elapsed seconds, resizing, and pause, resume and dispose hooks.
 */
package com.dordedor.games.framework;

public abstract class Screen {

	protected final Game game;


	public Screen(Game game) {
		this.game = game;		
	}
	
	public abstract void activate();

		
	public abstract void update(float deltaTime);
	
	public abstract void resize(int width, int height);
	
	public abstract void pause();
	
	public abstract void resume();

	public abstract void dispose();
}
