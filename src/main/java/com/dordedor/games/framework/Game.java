/*
 * Declares what a game exposes: input, graphics, file access and its first screen.
 */
package com.dordedor.games.framework;

public interface Game {
	public Input getInput();
	public Graphics getGraphics();		
	public FileIO getFileIO();			
	public Screen getStartScreen();		
}
