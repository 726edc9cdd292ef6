package com.dordedor.games.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.dordedor.games.framework.Graphics;

/**
 * The frame buffer that an AndroidGame draws into and AndroidRenderView shows.
 */
final class AndroidGraphics implements Graphics {
	/**
	 * Holds the shared assets and frame buffer; it draws nothing itself.
	 */
	final AssetManager assets;
	final Bitmap frameBuffer;

	AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.frameBuffer = frameBuffer;
	}
}
