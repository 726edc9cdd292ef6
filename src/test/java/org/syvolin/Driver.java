package org.syvolin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dordedor.games.framework.Screen;
import com.dordedor.games.framework.host.GLHost;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the game as the host would: the activity from its intent, its GL frames through GLHost,
 * taps as MotionEvents on its GL view and the UI thread's messages by idling the main looper.
 */
final class Driver {
	final ActivityController<ActivityCatDogToe> controller;
	final ActivityCatDogToe game;
	final GLHost host;
	Screen shown;

	Driver(String action) {
		// An explicit component, so the intent resolves to the game activity whatever its action.
		this(new Intent(action).setClassName("com.invasionsoftware.catdogtoe",
				ActivityCatDogToe.class.getName()));
	}

	Driver(Intent intent) {
		// The options are static and outlive a test, so they are reset before the activity reads
		// them.
		defaultOptions();
		// The sound loader leaves its asset descriptors to the collector; keep that out of the log.
		dalvik.system.CloseGuard.setReporter((message, allocationSite) -> {
		});
		// setup() takes the activity through create, start and resume.
		controller = Robolectric.buildActivity(ActivityCatDogToe.class, intent).setup();
		game = controller.get();
		// Frames are drawn on the test thread through this host, not by a GL thread.
		host = new GLHost(game);
	}

	/** The options as a first run finds them. */
	static void defaultOptions() {
		GameOptions.soundEnabled = true;
		GameOptions.playerMode = 2;
		GameOptions.launchCount = 0;
		GameOptions.rateStatus = GameOptions.rateMessage = GameOptions.storeUrl = "";
		GameOptions.minLaunches = GameOptions.maxLaunches = 0;
	}

	/** A fresh start through the splash to the title screen. */
	static Driver toTitle(String action) {
		Driver d = new Driver(action);
		d.until(() -> d.screen() instanceof MainGameScreen);
		return d;
	}

	Screen screen() {
		try {
			// The screen field is private to GLGame.
			Field f = com.dordedor.games.framework.impl.GLGame.class.getDeclaredField("screen");
			f.setAccessible(true);
			return (Screen) f.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/** One frame, about 20 ms after the last, then the UI thread's messages. */
	void frame() {
		try {
			// The sleep gives each frame about 20 ms of real time, so time-driven logic advances.
			Thread.sleep(20);
		} catch (InterruptedException e) {
		}
		host.drawFrame();
		// Runs what the frame posted to the UI thread, such as dialogs and toasts.
		shadowOf(Looper.getMainLooper()).idle();
		// Prints each change of screen to help trace a failing run.
		if (screen() != shown) {
			shown = screen();
			System.out.println("screen: " + shown.getClass().getSimpleName());
		}
	}

	/** Frames until the condition holds; fails after five seconds. */
	void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			// Checked before each frame, so a condition that already holds costs no frame. The
			// five seconds are real time.
			if (System.currentTimeMillis() > end)
				throw new AssertionError("not reached; the screen is " + screen());
			frame();
		}
	}

	/** Presses and releases at a point of the game's world (y upwards), a frame each. */
	void tap(float x, float y) {
		// World x to view pixels: x 160 of a 320-wide world on a 640-wide view gives 320.
		float viewX = x / game.screenWidth * game.glView.getWidth();
		// The y axis flips: world y 0 lands on the view's bottom edge, and the full world height
		// lands on y 0.
		float viewY = (1 - y / game.screenHeight) * game.glView.getHeight();
		touch(MotionEvent.ACTION_DOWN, viewX, viewY);
		touch(MotionEvent.ACTION_UP, viewX, viewY);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		game.glView.dispatchTouchEvent(e);
		// Recycled after dispatch, since the event is not used again.
		e.recycle();
		frame();
	}

	/** Pauses the activity; its GL thread pauses the screen meanwhile. */
	void pause() throws InterruptedException {
		// Pausing waits on the GL side, so the host keeps drawing frames while it runs.
		host.drawDuring(() -> controller.pause());
	}

	/** The group's button of the given class. */
	static <T extends ButtonBase> T button(ActorGroup group, Class<T> type) {
		for (Object b : group.items)
			if (type.isInstance(b))
				return type.cast(b);
		// Null when the group has no button of that class.
		return null;
	}

	/** Taps the centre of a button. */
	void tap(ButtonBase b) {
		tap(b.targetBounds.lowerLeft.x + b.targetBounds.width / 2,
				b.targetBounds.lowerLeft.y + b.targetBounds.height / 2);
	}
}
