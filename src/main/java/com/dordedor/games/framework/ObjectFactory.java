/*
 * Declares the single creation method that ObjectPool calls when it has no free object.
 */
package com.dordedor.games.framework;

public interface ObjectFactory {
	public Object createObject();
}
