/*
 * Keeps a list of animated sprites, each stamped with the wall-clock time it was added, and on
 * every render call draws each one whose start delay has passed. Each sprite grows from zero to
 * full size over inDuration milliseconds, turns from rotation toward targetRotation, and fades in
 * alpha if fade is set. A looping sprite restarts every inDuration plus outDuration milliseconds.
 */
package org.syvolin;

import com.dordedor.games.framework.gl.SpriteBatcher;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the AnimatedSprites added to it, each from the moment it was added.
 */
final class SpriteRenderer {
	final GL10 gl;
	final SpriteBatcher batcher;
	final ArrayList<AnimatedSprite> animations = new ArrayList<AnimatedSprite>();

	SpriteRenderer(GL10 gl, SpriteBatcher batcher) {
		this.gl = gl;
		this.batcher = batcher;
	}

	void addSprite(Texture texture, TextureRegion region, float x, float y, float width,
			float height, float rotation, int inDuration, int outDuration, boolean looping,
			int startDelay, boolean fade, Rectangle bounds, float targetRotation) {
		AnimatedSprite sprite = new AnimatedSprite(texture, region, x, y, width, height, rotation,
				inDuration, outDuration, looping, startDelay, fade, bounds, targetRotation);
		sprite.startTime = System.currentTimeMillis();
		animations.add(sprite);
	}

	void render() {
		long now = System.currentTimeMillis();
		for (AnimatedSprite s : animations) {
			// Time since the sprite started, after its delay; a negative value means it has not
			// begun, so it is skipped.
			long time = now - s.startTime - s.startDelay;
			if (time < 0)
				continue;
			if (s.looping)
				time %= s.inDuration + s.outDuration;
			float done = Math.min(1f, (float) time / s.inDuration);
			gl.glColor4f(1, 1, 1, s.fade ? done : 1);
			batcher.beginBatch(s.texture);
			batcher.drawSprite(s.x, s.y, s.width * done, s.height * done,
					s.rotation + (s.targetRotation - s.rotation) * done, s.region);
			batcher.endBatch();
		}
		// Resets the colour so the last sprite's alpha does not tint whatever is drawn next.
		gl.glColor4f(1, 1, 1, 1);
	}
}
