package org.syvolin;

/**
 * The game keeps these strings hidden; this gives the number itself as the text.
 */
public final class Messages {
	/**
	 * Returns the id as decimal text, so 11010 gives "11010".
	 */
	public static String get(int id) {
		return String.valueOf(id);
	}
}
