/*
 * Draws many textured quads of one texture at once. beginBatch picks the texture and empties the
 * batch, and each drawSprite appends four rotated corners to a float array. endBatch copies them
 * into a direct buffer and draws them all with one glDrawElements call, using index triangles
 * built once in the constructor. At most maxSprites drawSprite calls fit between beginBatch and
 * endBatch.
 */
package com.dordedor.games.framework.gl;

import com.dordedor.games.framework.impl.GLGraphics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects up to maxSprites textured quads of one texture and draws them with one GL call.
 */
public class SpriteBatcher {
	// x, y, u, v per vertex, four vertices and six indices per sprite
	static final int VERTEX_SIZE = 4 * 4;

	final GLGraphics glGraphics;
	final float[] verticesBuffer;
	final FloatBuffer vertices;
	final ShortBuffer indices;
	int bufferIndex;
	int numSprites;
	Texture texture;

	public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
		this.glGraphics = glGraphics;
		this.verticesBuffer = new float[maxSprites * 4 * 4];
		// VERTEX_SIZE is in bytes, so this is 64 bytes per sprite, the same sixteen floats that
		// verticesBuffer holds.
		this.vertices = ByteBuffer.allocateDirect(maxSprites * 4 * VERTEX_SIZE)
				.order(ByteOrder.nativeOrder()).asFloatBuffer();
		this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
				.order(ByteOrder.nativeOrder()).asShortBuffer();
		// Sprite i uses vertices j = 4i to 4i+3 as two triangles sharing the diagonal from j to
		// j+2, so sprite 1 gives 4, 5, 6, 6, 7, 4.
		for (int i = 0, j = 0; i < maxSprites; i++, j += 4)
			indices.put(new short[] { (short) j, (short) (j + 1), (short) (j + 2),
					(short) (j + 2), (short) (j + 3), (short) j });
		indices.flip();
	}

	public void beginBatch(Texture texture) {
		this.texture = texture;
		numSprites = 0;
		bufferIndex = 0;
	}

	public void endBatch() {
		// An empty batch binds nothing and draws nothing.
		if (numSprites == 0)
			return;
		GL10 gl = glGraphics.getGL();
		vertices.clear();
		vertices.put(verticesBuffer, 0, bufferIndex);
		texture.bind();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		vertices.position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		// The stride skips a whole vertex of 16 bytes, and position 2 makes the texture
		// coordinates start at the first u.
		vertices.position(2);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE, vertices);
		indices.position(0);
		gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
	}

	/**
	 * A sprite centred on x, y.
	 */
	public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
		drawSprite(x, y, width, height, 0, region);
	}

	/**
	 * A sprite centred on x, y and turned by angle degrees anticlockwise.
	 */
	public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
		float halfWidth = width / 2, halfHeight = height / 2;
		double rad = Math.toRadians(angle);
		float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
		// corners from the lower left, anticlockwise
		vertex(x, y, cos, sin, -halfWidth, -halfHeight, region.u1, region.v2);
		vertex(x, y, cos, sin, halfWidth, -halfHeight, region.u2, region.v2);
		vertex(x, y, cos, sin, halfWidth, halfHeight, region.u2, region.v1);
		vertex(x, y, cos, sin, -halfWidth, halfHeight, region.u1, region.v1);
		numSprites++;
	}

	private void vertex(float x, float y, float cos, float sin, float cornerX, float cornerY, float u, float v) {
		// The corner offset is rotated, then moved to the centre, so at 90 degrees the corner (1,
		// 0) lands at (x, y + 1).
		verticesBuffer[bufferIndex++] = x + cos * cornerX - sin * cornerY;
		verticesBuffer[bufferIndex++] = y + sin * cornerX + cos * cornerY;
		verticesBuffer[bufferIndex++] = u;
		verticesBuffer[bufferIndex++] = v;
	}
}
