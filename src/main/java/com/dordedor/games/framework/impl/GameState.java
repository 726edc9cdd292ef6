/*
 * Five states, whose ordinal values follow the declared order.
 */
package com.dordedor.games.framework.impl;

public enum GameState {
	Initialized, Running, Paused, Finished, Idle
}
