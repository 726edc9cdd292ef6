package org.syvolin;

import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

/**
 * A sprite that SpriteRenderer brings in: startDelay ms after it was added it grows from nothing to
 * width by height, centred on x, y, turning from rotation to targetRotation and, with fade, fading
 * in, over inDuration ms. A looping one starts again after outDuration ms more; the others stay.
 */
final class AnimatedSprite {
	final Texture texture;
	final TextureRegion region;
	final float x, y, width, height;
	final float rotation, targetRotation;
	final int inDuration, outDuration, startDelay;
	final boolean looping, fade;
	final Rectangle bounds;
	/**
	 * Not set here, so it stays 0 until stored.
	 */
	long startTime;

	/**
	 * Mind the argument order: startDelay follows looping, and targetRotation comes after bounds
	 * rather than beside rotation.
	 */
	AnimatedSprite(Texture texture, TextureRegion region, float x, float y, float width,
			float height, float rotation, int inDuration, int outDuration, boolean looping,
			int startDelay, boolean fade, Rectangle bounds, float targetRotation) {
		this.texture = texture;
		this.region = region;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.rotation = rotation;
		this.inDuration = inDuration;
		this.outDuration = outDuration;
		this.looping = looping;
		this.startDelay = startDelay;
		this.fade = fade;
		this.bounds = bounds;
		this.targetRotation = targetRotation;
	}
}
