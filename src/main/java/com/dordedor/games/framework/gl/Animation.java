package com.dordedor.games.framework.gl;

/**
 * Plays its frames once, frameDuration seconds each, then rests on the last one for restTime
 * seconds, and so on. The clock is the time handed to getKeyFrame, counted from the first call
 * after a reset, so reset() starts it again for everyone who shares it.
 */
public class Animation {
	final TextureRegion[] keyFrames;
	final float frameDuration;
	final float restTime;
	float startTime = -1;
	TextureRegion frame;

	/**
	 * At least one key frame is needed; an empty array throws here.
	 */
	public Animation(float frameDuration, float restTime, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.restTime = restTime;
		this.keyFrames = keyFrames;
		this.frame = keyFrames[0];
	}

	public TextureRegion getKeyFrame(float stateTime) {
		// A clock that went back (a screen reset its timer) starts the animation again.
		if (startTime < 0 || stateTime < startTime)
			startTime = stateTime;
		// The place in the current cycle. For example, three frames of 0.2 s and a restTime of 0.6
		// make a 1.2 s cycle, so 1.5 s gives 0.3 s, which is frame 1.
		float time = (stateTime - startTime) % (keyFrames.length * frameDuration + restTime);
		// During the rest, min keeps the last frame: 1.0 s gives index 5, which is clamped to 2.
		frame = keyFrames[Math.min(keyFrames.length - 1, (int) (time / frameDuration))];
		return frame;
	}

	/**
	 * The frame that getKeyFrame gave last, or the first one.
	 */
	public TextureRegion getFrame() {
		return frame;
	}

	public void reset() {
		startTime = -1;
		frame = keyFrames[0];
	}
}
