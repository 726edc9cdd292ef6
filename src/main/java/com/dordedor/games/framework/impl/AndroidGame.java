/*
 * Base activity for games drawn into a fixed-size bitmap frame buffer. onCreate picks 480x320 in
 * landscape or 320x480 otherwise, and works out the ratios from display pixels to buffer pixels.
 * It then wires the render view, graphics, file IO, audio and input, and asks the subclass for the
 * start screen. onResume resumes the screen before starting a render thread, and onPause stops and
 * joins that thread before pausing the screen.
 */
package com.dordedor.games.framework.impl;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.dordedor.games.framework.AudioLoader;
import com.dordedor.games.framework.FileIO;
import com.dordedor.games.framework.Game;
import com.dordedor.games.framework.Graphics;
import com.dordedor.games.framework.Input;
import com.dordedor.games.framework.Screen;

public abstract class AndroidGame extends Activity implements Game {
	AndroidRenderView renderView;
	Graphics graphics;
	Input input;
	FileIO fileIO;
	Screen screen;
	AudioLoader audioLoader;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		int frameBufferWidth = isLandscape ? 480 : 320;
		int frameBufferHeight = isLandscape ? 320 : 480;
		Bitmap frameBuffer = Bitmap.createBitmap(frameBufferWidth,
				frameBufferHeight, Config.RGB_565);

		// Touch coordinates are multiplied by these ratios to land in buffer space. For example,
		// 320 buffer pixels over a 720-pixel-wide display gives 0.444, so a touch at x=720 maps to
		// about 320.
		float scaleX = (float) frameBufferWidth
				/ getWindowManager().getDefaultDisplay().getWidth();
		float scaleY = (float) frameBufferHeight
				/ getWindowManager().getDefaultDisplay().getHeight();

		renderView = new AndroidRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(getAssets());
		audioLoader = new AndroidAudioLoader(this);
		input = new AndroidInput(this, renderView, scaleX, scaleY);
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The render loop watches this flag. The join below is retried after an interrupt, so
		// screen.pause never runs while the render thread may still be drawing the screen.
		renderView.running = false;
		// wait until the render thread has stopped
		while (true) {
			try {
				renderView.renderThread.join();
				break;
			} catch (InterruptedException e) {
				// retry
			}
		}
		screen.pause();

		// The screen is disposed only when the activity is going away for good, not on an ordinary
		// pause.
		if (isFinishing())
			screen.dispose();
	}

	@Override
	public void onResume() {
		super.onResume();
		screen.resume();
		renderView.running = true;
		// A new Thread is made on every resume because a thread that has finished cannot be
		// started again.
		renderView.renderThread = new Thread(renderView);
		renderView.renderThread.start();
	}
}
