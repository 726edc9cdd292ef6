package com.dordedor.games.framework.impl;

import com.dordedor.games.framework.Game;
import com.dordedor.games.framework.Screen;

/**
 * A screen of a GLGame: update() reads the input, present(deltaTime) draws a frame.
 */
public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;
	public final GLGame glGame;

	public GLScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
	}

	public abstract void update();

	public abstract void present(float deltaTime);

	@Override
	public void activate() {
		update();
	}

	@Override
	public void update(float deltaTime) {
		present(deltaTime);
	}

	/**
	 * GLGame calls this for the back key.
	 */
	@Override
	public void dispose() {
		back();
	}

	public void back() {
	}

	/**
	 * The answer to an addDialog request: 0 positive, 1 negative, 2 neutral.
	 */
	public void onConfirm(int id, int result) {
	}

	public void onTimer(int afterMinutes, int afterSeconds) {
	}

	@Override
	public void resize(int width, int height) {
	}
}
