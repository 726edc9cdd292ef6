/*
 * Replacement for the support library's small array map that stats.f uses: entries kept in
 * insertion order, reachable by key and by index.
 */
package android.support.v4.b;

import java.util.ArrayList;

public class o<K, V> {
	final ArrayList<K> keys;
	final ArrayList<V> values;

	public o() {
		this(0);
	}

	public o(int capacity) {
		keys = new ArrayList<K>(capacity);
		values = new ArrayList<V>(capacity);
	}

	/** Sets the value of key; gives the old one, or null. */
	public V put(K key, V value) {
		int i = keys.indexOf(key);
		if (i < 0) {
			keys.add(key);
			values.add(value);
			return null;
		}
		return values.set(i, value);
	}

	/** Removes key; gives its value, or null. */
	public V remove(Object key) {
		int i = keys.indexOf(key);
		return i < 0 ? null : d(i);
	}

	public int size() {
		return keys.size();
	}

	/** The value at index i. */
	public V c(int i) {
		return values.get(i);
	}

	/** Removes the entry at index i; gives its value. */
	public V d(int i) {
		keys.remove(i);
		return values.remove(i);
	}
}
