/*
 * Loads asset files into one shared SoundPool and wraps each returned sound id in an AndroidSound.
 * The pool plays at most 20 streams at once, on the music stream.
 */
package com.dordedor.games.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dordedor.games.framework.AudioLoader;
import com.dordedor.games.framework.Sound;

import java.io.IOException;

public final class AndroidAudioLoader implements AudioLoader {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudioLoader(Activity activity) {
		// Makes the hardware volume keys adjust the music stream, which the pool plays on, while
		// this activity is in front.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		this.assets = activity.getAssets();
		this.soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public final Sound loadSound(String file) {
		try {
			AssetFileDescriptor assetDescriptor = assets.openFd(file);
			// SoundPool.load returns an id at once and decodes in the background, so a sound
			// played right after loading may not be heard yet.
			int soundId = soundPool.load(assetDescriptor, 0);
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load sound '" + file + "'");
		}
	}
}
