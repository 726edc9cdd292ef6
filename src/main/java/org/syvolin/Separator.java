package org.syvolin;

import com.dordedor.games.framework.math.Rectangle;

/**
 * A grid line of the board, drawn turned by angle degrees.
 */
final class Separator {
	/**
	 * Degrees of turn, as the class comment states.
	 */
	float angle;
	Rectangle bounds;
}
