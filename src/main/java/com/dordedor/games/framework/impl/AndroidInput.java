package com.dordedor.games.framework.impl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.dordedor.games.framework.Input;
import com.dordedor.games.framework.ObjectFactory;
import com.dordedor.games.framework.ObjectPool;
import com.dordedor.games.framework.TouchEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the touches of a view as TouchEvents, scaled to the game's coordinates. The view's
 * thread adds them, the game's thread takes them, so both sides lock this object.
 */
final class AndroidInput implements Input, View.OnTouchListener {
	final ObjectPool pool = new ObjectPool(new ObjectFactory() {
		@Override
		public Object createObject() {
			return new TouchEvent();
		}
	});
	final List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	final List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
	final List keyEvents = new ArrayList();
	/**
	 * View pixels times these give game coordinates; for example, a 1080-wide view and a 540-wide
	 * game give 0.5.
	 */
	final float scaleX, scaleY;

	AndroidInput(Context context, View view, float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int type;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			type = 0;
			break;
		case MotionEvent.ACTION_UP:
		// A cancelled gesture ends as a release, so every press gets closed.
		case MotionEvent.ACTION_CANCEL:
			type = 1;
			break;
		// Moves and other pointers are dropped but still consumed.
		default:
			return true;
		}
		// This runs on the view's thread while getTouchEvents runs on the game's.
		synchronized (this) {
			TouchEvent touchEvent = (TouchEvent) pool.get();
			touchEvent.type = type;
			touchEvent.x = (int) (event.getX() * scaleX);
			touchEvent.y = (int) (event.getY() * scaleY);
			touchEventsBuffer.add(touchEvent);
		}
		return true;
	}

	/**
	 * The touches since the last call; those of the last call go back to the pool.
	 */
	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		// The list from the previous call must not be read after this one.
		for (TouchEvent touchEvent : touchEvents)
			pool.free(touchEvent);
		touchEvents.clear();
		touchEvents.addAll(touchEventsBuffer);
		touchEventsBuffer.clear();
		return touchEvents;
	}

	/**
	 * The keys reach the game through the activity, so this stays empty.
	 */
	@Override
	public List getKeyEvents() {
		return keyEvents;
	}
}
