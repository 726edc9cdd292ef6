package com.dordedor.games.framework;

import java.util.List;

public interface Input {
	/**
	 * The touches since the previous call; the list is reused by the next call.
	 */
	public List<TouchEvent> getTouchEvents();

	/**
	 * A raw list of key events; AndroidInput's stays empty.
	 */
	public List getKeyEvents();
}
