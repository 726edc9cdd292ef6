/*
 * Declares one way to turn a file name into a playable Sound.
 */
package com.dordedor.games.framework;

public interface AudioLoader {
	public Sound loadSound(String file);
}
