/*
 * Null-aware comparisons in which two nulls count as equal and one null as unequal.
 */
package com.spark.iron.cl.util;

public class EqualsUtil {

	private EqualsUtil() {
	}

	public static boolean equals(Object source, Object target) {
		return (source == null && target == null) || (source != null && target != null && source.equals(target));
	}

	public static boolean like(String source, String target) {
		// like is true when target contains source, so an empty source matches any non-null
		// target.
		return (source == null && target == null) || (source != null && target != null && target.indexOf(source) > -1);
	}

}
