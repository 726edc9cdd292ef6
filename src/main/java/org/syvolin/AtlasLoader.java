package org.syvolin;

import android.content.res.XmlResourceParser;

import com.dordedor.games.framework.gl.Texture;
import com.dordedor.games.framework.gl.TextureRegion;
import com.dordedor.games.framework.impl.GLGame;

import java.util.HashMap;

/**
 * Reads a texture atlas from res/xml: one region element a region, with its name and its place in
 * the png (x, y from the top left, width, height).
 */
final class AtlasLoader {
	/**
	 * Holds raw pixel rectangles, so regions can be made later for a loaded texture.
	 */
	final HashMap<String, float[]> regions = new HashMap<String, float[]>();

	AtlasLoader(GLGame game, int xmlId) {
		XmlResourceParser parser = game.getResources().getXml(xmlId);
		try {
			// A missing attribute or a bad number fails the whole atlas; a repeated name keeps the
			// last one.
			for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlResourceParser.START_TAG && parser.getName().equals("region")) {
					regions.put(parser.getAttributeValue(null, "name"), new float[] {
							Float.parseFloat(parser.getAttributeValue(null, "x")),
							Float.parseFloat(parser.getAttributeValue(null, "y")),
							Float.parseFloat(parser.getAttributeValue(null, "width")),
							Float.parseFloat(parser.getAttributeValue(null, "height")) });
				}
			}
		} catch (Exception e) {
			throw new RuntimeException("Couldn't read atlas " + xmlId, e);
		} finally {
			// The parser is closed however the reading ends.
			parser.close();
		}
	}

	/**
	 * The named region of texture; a name the atlas lacks is an error.
	 */
	TextureRegion getRegion(Texture texture, String name) {
		float[] r = regions.get(name);
		if (r == null)
			throw new IllegalArgumentException("No region '" + name + "' in the atlas");
		// Makes a new region on each call, from the texture's size at that moment.
		return new TextureRegion(texture, r[0], r[1], r[2], r[3]);
	}
}
