/*
 * Declares a sound that can be played at a volume and have its volume changed.
 */
package com.dordedor.games.framework;

public interface Sound {

	public void play(float volume);

	public void setVolume(float volume);

}
