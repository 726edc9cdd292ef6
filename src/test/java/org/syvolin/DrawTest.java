/*
 * Records what one GL frame of the title screen sends to OpenGL, using a dynamic proxy of GL10 in
 * place of a real context, and checks the projection and the first quad drawn.
 */
package org.syvolin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {
	/** The corners of each quad that the frame sends to GL, in the order they were drawn. */
	final List<float[]> quads = new ArrayList<float[]>();
	float[] ortho;

	/**
	 * Every GL10 call reaches this handler; it keeps the vertex data and the ortho bounds, and
	 * returns 0 for calls that return int and null for all others.
	 */
	final GL10 recorder = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, method, args) -> {
				if (method.getName().equals("glVertexPointer")) {
					// Duplicating the buffer lets the position be moved without disturbing the
					// caller's buffer; 16 floats hold four corners of x, y, u and v each.
					FloatBuffer vertices = ((FloatBuffer) args[3]).duplicate();
					vertices.position(0);
					float[] first = new float[16];
					vertices.get(first);
					quads.add(first);
				} else if (method.getName().equals("glOrthof")) {
					ortho = new float[] { (Float) args[0], (Float) args[1], (Float) args[2], (Float) args[3] };
				}
				return method.getReturnType() == int.class ? 0 : null;
			});

	@Test
	public void aFrameOfTheTitleFillsTheViewWithTheBackgroundThenDrawsItsSprites() {
		Driver d = Driver.toTitle(Intent.ACTION_MAIN);
		d.game.onSurfaceCreated(recorder, null);
		d.host.drawFrame();
		// The projection spans the game's world size, not the view's pixels.
		assertArrayEquals(new float[] { 0, d.game.screenWidth, 0, d.game.screenHeight }, ortho, 0);
		// x, y, u, v of the background's corners from the lower left, anticlockwise
		assertArrayEquals(new float[] { 0, 0, 0, 1, 320, 0, 1, 1, 320, 470, 1, 0, 0, 470, 0, 0 },
				quads.get(0), 0.01f);
		assertTrue(quads.size() > 5);
	}
}
