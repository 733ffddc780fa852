/*
 * Supplies a fixed locale, language "sq" and country "AL".
 */
package com.spark.iron.cl.util;

import java.util.Locale;

public final class LocaleUtil {
	public static Locale getLocale() {
		return new Locale("sq", "AL");
	}
}
