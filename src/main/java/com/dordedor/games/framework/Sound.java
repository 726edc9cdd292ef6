package com.dordedor.games.framework;

/**
 * A loaded sound effect, obtained from AudioLoader.loadSound.
 */
public interface Sound {

	public void setVolume(float volume);

}
