package com.dordedor.games.framework.impl;

import android.media.SoundPool;

import com.dordedor.games.framework.Sound;

final class AndroidSound implements Sound {
	final SoundPool soundPool;
	final int soundId;
	float volume = 1;

	AndroidSound(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}

	/**
	 * Plays at the given volume scaled by the one set with setVolume.
	 */
	@Override
	public void play(float volume) {
		// Both sides get the same volume, with priority 0, no loop and normal rate. For example,
		// 0.5 with setVolume 0.5 plays at 0.25.
		soundPool.play(soundId, volume * this.volume, volume * this.volume, 0, 0, 1);
	}

	@Override
	public void setVolume(float volume) {
		this.volume = volume;
	}
}
