package com.dordedor.games.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Runs an AndroidGame's screen on its own thread and shows the frame buffer on the surface,
 * stretched to it.
 */
final class AndroidRenderView extends SurfaceView implements Runnable {
	final AndroidGame game;
	final Bitmap frameBuffer;
	final SurfaceHolder holder;
	Thread renderThread = null;
	/**
	 * The render thread reads this each pass; it is volatile so a stop set from another thread is
	 * seen.
	 */
	volatile boolean running = false;

	AndroidRenderView(AndroidGame game, Bitmap frameBuffer) {
		super(game);
		this.game = game;
		this.frameBuffer = frameBuffer;
		this.holder = getHolder();
	}

	@Override
	public void run() {
		Rect dstRect = new Rect();
		long startTime = System.nanoTime();
		while (running) {
			// Seconds since the previous pass.
			float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
			startTime = System.nanoTime();

			game.screen.activate();
			game.screen.update(deltaTime);

			// lockCanvas gives null while there is no valid surface.
			Canvas canvas = holder.lockCanvas();
			// The screen still advanced this pass; only the showing is skipped.
			if (canvas == null)
				continue;
			canvas.getClipBounds(dstRect);
			// A null source rect stretches the whole buffer over the surface.
			canvas.drawBitmap(frameBuffer, null, dstRect, null);
			holder.unlockCanvasAndPost(canvas);
		}
	}
}
