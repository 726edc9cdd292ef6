package org.syvolin;

/**
 * The type of GLGame.gameAds; the ads themselves are GLGame's.
 */
public final class GameAds {
}
