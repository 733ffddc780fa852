package com.spark.iron.cl.util;

import org.apache.commons.beanutils.ConvertUtils;

public final class StringUtil {

	private StringUtil() {
	}

	public static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	public static boolean isNotEmpty(String value) {
		return !isEmpty(value);
	}

	/**
	 * Converts the text to a value of the given type, primitives included.
	 */
	public static Object stringToType(String value, Class<?> type) {
		return ConvertUtils.convert(value, type);
	}
}
