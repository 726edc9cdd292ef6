/*
 * Stand-in for the renderer and for the part of the host that Robolectric does not play: its
 * GLSurfaceView never gets a surface, so nothing calls the game's renderer. GLHost hands the
 * renderer a GL10 that draws nothing and only gives out texture ids, creates the surface once and
 * then draws frame after frame when asked, or on a thread of its own while the UI thread waits for
 * the GL thread.
 */
package com.dordedor.games.framework.host;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

public final class GLHost {
	public final GLSurfaceView.Renderer renderer;
	public final GL10 gl;
	/**
	 * How many texture ids it has given out.
	 */
	public int textureIds;

	public GLHost(GLSurfaceView.Renderer renderer) {
		this.renderer = renderer;
		this.gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, (proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int[] ids = (int[]) args[1];
						for (int i = 0; i < (Integer) args[0]; i++)
							ids[(Integer) args[2] + i] = ++textureIds;
					}
					Class<?> type = method.getReturnType();
					return type == int.class ? 0 : type == boolean.class ? false : null;
				});
		// GLSurfaceView passes an EGLConfig here and then calls onSurfaceChanged; this stub passes
		// null and never calls it.
		renderer.onSurfaceCreated(gl, null);
	}

	public void drawFrame() {
		renderer.onDrawFrame(gl);
	}

	/**
	 * Runs a call of the UI thread that waits for the GL thread, such as the activity's onPause,
	 * while a thread of its own draws frames as the GL thread would.
	 */
	public void drawDuring(Runnable uiCall) throws InterruptedException {
		AtomicBoolean done = new AtomicBoolean();
		Thread glThread = new Thread(() -> {
			while (!done.get())
				drawFrame();
		});
		glThread.start();
		try {
			uiCall.run();
		} finally {
			done.set(true);
			glThread.join();
		}
	}
}
