/*
 * Converts between single-letter or word boolean codes and Boolean, with null standing for an
 * unknown or unrecognized value in both directions.
 */
package com.spark.iron.cl.util;

/**
 * Common conversion methods from boolean to string, string to boolean
 *
 */
public final class BooleanUtil {

	/**
	 * Constructor for private usage
	 */
	private BooleanUtil() {
		// no impl.
	}

	/**
	 * Convert string to boolean wrapper
	 * @param str  "true" or "false" or "Y" or "N" or "H" or "E" or "T" or "F"
	 * @return true , false, null for accepted string else null
	 */
	public static Boolean toBoolean(String str) {
		// Matching ignores case, and because the literal is the receiver, a null str is allowed
		// and simply falls through; for example "y" and "e" both give true.
		if ("true".equalsIgnoreCase(str) || "T".equalsIgnoreCase(str) || "E".equalsIgnoreCase(str) || "Y".equalsIgnoreCase(str))
			return true;
		if ("false".equalsIgnoreCase(str) || "F".equalsIgnoreCase(str) || "H".equalsIgnoreCase(str) || "N".equalsIgnoreCase(str))
			return false;
		// Any other input, such as "", " Y" with a space, or "yes", gives null.
		return null;
	}

	/**
	 * Convert boolean wrapper to "E" or "H". If the value is null, return null
	 * @param value the value of boolean to be converted
	 * @return "E" or "H" or null
	 */
	public static String toStringEH(Boolean value) {
		if (value == null)
			return null;

		// toBoolean maps "E" and "H" back, so a round trip through these two methods keeps the
		// value, including null.
		return (value) ? "E" : "H";
	}

	/**
	 * Convert boolean wrapper to "T" or "F". If the value is null, return null
	 * @param value the value of boolean to be converted
	 * @return "T" or "F" or null
	 */
	public static String toStringTF(Boolean value) {
		if (value == null)
			return null;

		return (value) ? "T" : "F";
	}

	/**
	 * Convert boolean wrapper to "Y" or "N". If the value is null, return null
	 * @param value  the value of boolean to be converted
	 * @return "Y" or "N" or null
	 */
	public static String toStringYN(Boolean value) {
		if (value == null)
			return null;

		return (value) ? "Y" : "N";
	}

}
