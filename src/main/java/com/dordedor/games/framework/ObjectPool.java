/*
 * Recycles objects. get hands back the most recently freed object, or asks the factory for a new
 * one when none are free. free keeps at most 100 objects and drops the rest for garbage
 * collection.
 */
package com.dordedor.games.framework;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPool {
	private final int maxSize;
	private final List freeObjects;
	private final ObjectFactory factory;

	public ObjectPool(ObjectFactory factory) {
		this.maxSize = 100;
		this.freeObjects = new ArrayList(this.maxSize);
		this.factory = factory;
	}

	public final Object get() {
		return freeObjects.size() == 0 ? factory.createObject() : freeObjects
				.remove(freeObjects.size() - 1);
	}

	public final void free(Object object) {
		if (freeObjects.size() < maxSize)
			freeObjects.add(object);
	}
}
