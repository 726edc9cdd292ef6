/*
 * Starts a minimal AndroidGame under Robolectric and checks its wiring: setup makes the render
 * view the content view, touches on that view reach the input, resuming runs the start screen on a
 * render thread, and pausing stops that thread and pauses the screen.
 */
package com.dordedor.games.framework.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dordedor.games.framework.FileIO;
import com.dordedor.games.framework.Game;
import com.dordedor.games.framework.Graphics;
import com.dordedor.games.framework.Input;
import com.dordedor.games.framework.Screen;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AndroidGameTest {
	/**
	 * The counter is atomic and the flag volatile because the render thread writes them while the
	 * test thread reads them.
	 */
	static class CountingScreen extends Screen {
		final AtomicInteger frames = new AtomicInteger();
		volatile boolean paused;

		CountingScreen(Game game) {
			super(game);
		}

		public void activate() {
		}

		public void update(float deltaTime) {
			frames.incrementAndGet();
		}

		public void resize(int width, int height) {
		}

		public void pause() {
			paused = true;
		}

		public void resume() {
		}

		public void dispose() {
		}
	}

	/**
	 * Exposes the base class's input, graphics and file fields through the Game getters, and
	 * supplies the screen whose counters the test reads.
	 */
	public static class CountingGame extends AndroidGame {
		public Screen getStartScreen() {
			return new CountingScreen(this);
		}

		public Input getInput() {
			return input;
		}

		public Graphics getGraphics() {
			return graphics;
		}

		public FileIO getFileIO() {
			return fileIO;
		}
	}

	@Test
	public void resumeRunsTheScreenOnTheRenderThreadAndPauseStopsIt() throws InterruptedException {
		ActivityController<CountingGame> controller = Robolectric.buildActivity(CountingGame.class).setup();
		CountingGame game = controller.get();
		CountingScreen screen = (CountingScreen) game.screen;
		// The first child of the content view must be the game's render view.
		assertSame(game.renderView, ((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0));
		assertTrue(game.graphics instanceof AndroidGraphics);

		// A single down at (10, 20) on the render view must give exactly one touch event.
		MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0);
		game.renderView.dispatchTouchEvent(down);
		assertTrue(game.getInput().getTouchEvents().size() == 1);

		// Polls for up to five seconds, since the render thread runs on its own schedule and its
		// first update may come late.
		long end = System.currentTimeMillis() + 5000;
		while (screen.frames.get() == 0 && System.currentTimeMillis() < end)
			Thread.sleep(10);
		assertTrue(screen.frames.get() > 0);
		controller.pause();
		// The thread must already have ended when pause returns.
		assertFalse(game.renderView.renderThread.isAlive());
		assertTrue(screen.paused);
	}
}
