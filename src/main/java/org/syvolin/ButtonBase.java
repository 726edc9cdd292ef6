package org.syvolin;

import com.dordedor.games.framework.gl.Animation;
import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.math.Rectangle;

/**
 * A button of an ActorGroup: a background region, an optional highlight and up to two animated
 * marks, each in its own bounds. The target bounds keep the size that a press grows and a
 * release restores.
 */
public abstract class ButtonBase {
	Rectangle bounds, targetBounds;
	float angle;
	Texture texture;
	TextureRegion region;
	/**
	 * How much a pressed button grows.
	 */
	float scale;
	MainGameScreen mainscreen;
	Texture highlightTexture;
	TextureRegion highlightRegion;
	Texture xTexture, yTexture;
	Animation animX, animY;
	Rectangle xBounds, xTargetBounds, yBounds, yTargetBounds;
	float timeX, timeY;

	ButtonBase(Rectangle bounds, float angle, Texture texture, TextureRegion region,
			float scale, MainGameScreen mainscreen, Texture highlightTexture,
			TextureRegion highlightRegion) {
		this.bounds = bounds;
		// A separate copy, so growing bounds on a press leaves the size to restore untouched.
		this.targetBounds = copy(bounds);
		this.angle = angle;
		this.texture = texture;
		this.region = region;
		this.scale = scale;
		this.mainscreen = mainscreen;
		this.highlightTexture = highlightTexture;
		this.highlightRegion = highlightRegion;
	}

	ButtonBase(Rectangle bounds, float angle, Texture texture, TextureRegion region,
			float scale, MainGameScreen mainscreen, Texture xTexture, Texture yTexture,
			Animation animX, Animation animY, Rectangle xBounds, Rectangle yBounds) {
		// A button with marks has no highlight.
		this(bounds, angle, texture, region, scale, mainscreen, null, null);
		this.xTexture = xTexture;
		this.yTexture = yTexture;
		this.animX = animX;
		this.animY = animY;
		this.xBounds = xBounds;
		this.xTargetBounds = copy(xBounds);
		this.yBounds = yBounds;
		this.yTargetBounds = copy(yBounds);
	}

	private static Rectangle copy(Rectangle r) {
		// Null-safe, since a button may lack either mark's bounds.
		return r == null ? null : new Rectangle(r.lowerLeft.x, r.lowerLeft.y, r.width, r.height);
	}

	public abstract void onClick();
}
