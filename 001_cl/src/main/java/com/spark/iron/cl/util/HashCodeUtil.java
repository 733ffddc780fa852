/*
 * Combines any number of values into one order-sensitive hash through Arrays.hashCode.
 */
package com.spark.iron.cl.util;

import java.util.Arrays;

public class HashCodeUtil {
	private HashCodeUtil() {
		super();
	}

	public static int hashCode(Object... object) {
		return Arrays.hashCode(object);
	}
}
