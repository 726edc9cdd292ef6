package com.dordedor.games.framework;

/**
 * What a game draws on; the GL games draw through GLGraphics instead.
 */
public interface Graphics {
}
