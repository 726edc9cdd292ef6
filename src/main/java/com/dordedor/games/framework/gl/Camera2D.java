package com.dordedor.games.framework.gl;

import com.dordedor.games.framework.impl.GLGraphics;
import com.dordedor.games.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * Shows the world from (0, 0) to (frustumWidth, frustumHeight), y upwards, on the whole view.
 */
public class Camera2D {
	final GLGraphics glGraphics;
	final float frustumWidth;
	final float frustumHeight;

	public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
		this.glGraphics = glGraphics;
		this.frustumWidth = frustumWidth;
		this.frustumHeight = frustumHeight;
	}

	public void setViewportAndMatrices() {
		GL10 gl = glGraphics.getGL();
		gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Near 1 and far -1 keep z = 0, where the 2D vertices lie, inside the volume.
		gl.glOrthof(0, frustumWidth, 0, frustumHeight, 1, -1);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Turns a point of the view, in pixels from the top left, into world coordinates.
	 */
	public void touchToWorld(Vector2 touch) {
		// For example, a 480 by 800 view and a 320 by 480 frustum turn (240, 200) into (160, 360);
		// y is flipped.
		touch.x = touch.x / glGraphics.getWidth() * frustumWidth;
		touch.y = (1 - touch.y / glGraphics.getHeight()) * frustumHeight;
	}
}
