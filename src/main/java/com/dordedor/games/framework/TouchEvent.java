package com.dordedor.games.framework;

/**
 * One touch on the screen: type 0 is a press, 1 a release; x and y are in view pixels, y growing
 * downwards.
 */
public class TouchEvent {
	/**
	 * Events are pooled and reused, so copy the values rather than keep the object.
	 */
	public int type;
	public int x, y;
}
