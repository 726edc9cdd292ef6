/*
 * Opens asset streams through the AssetManager and file streams under the external storage
 * directory, which is resolved once when the object is constructed.
 */
package com.dordedor.games.framework.impl;

import android.content.res.AssetManager;
import android.os.Environment;

import com.dordedor.games.framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Assets come from the apk; files are kept in the external storage directory.
 */
public final class AndroidFileIO implements FileIO {
	final AssetManager assets;
	final File storage;

	public AndroidFileIO(AssetManager assets) {
		this.assets = assets;
		this.storage = Environment.getExternalStorageDirectory();
	}

	@Override
	public InputStream readAsset(String fileName) throws IOException {
		return assets.open(fileName);
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		// Names are taken relative to that directory, and a missing file throws
		// FileNotFoundException.
		return new FileInputStream(new File(storage, fileName));
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// An existing file is truncated and written from the start.
		return new FileOutputStream(new File(storage, fileName));
	}
}
