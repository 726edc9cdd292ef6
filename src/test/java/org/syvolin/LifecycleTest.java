/*
 * Pauses the game at the title, then checks that the options were written and that a new GL
 * surface reloads the textures while keeping the same screen.
 */
package org.syvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.dordedor.games.framework.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {
	@Test
	public void pauseSavesTheOptionsAndANewSurfaceReloadsEveryTexture() throws InterruptedException {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		Screen title = d.screen();
		d.pause();
		Driver.defaultOptions();
		GameOptions.load(d.game.getFileIO());
		// The launch counted at start is saved on pause, so a load after the reset gives 1.
		assertEquals(1, GameOptions.launchCount);

		d.controller.resume();
		// textureIds counts the ids the host has handed out, so the difference is the number of
		// textures the new surface loaded.
		int before = d.host.textureIds;
		d.game.onSurfaceCreated(d.host.gl, null);
		// background, characters, buttons, texts, varius and splash
		assertEquals(6, d.host.textureIds - before);
		d.frame();
		assertSame(title, d.screen());
	}
}
