/*
 * Checks that BooleanUtil reads the text codes for true and false in either letter case and writes
 * each pair of codes back. Unknown text and null both give null rather than false.
 */
package com.spark.iron.cl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BooleanUtilTest {

	@Test
	public void toBooleanAcceptsEachCodeInBothCases() {
		// Each code is tried upper-cased and lower-cased, so "true" is also tried as "TRUE" and
		// "T" as "t"; the code is passed as the assertion message to name the one that fails.
		for (String code : new String[] { "true", "T", "E", "Y" }) {
			assertEquals(code, Boolean.TRUE, BooleanUtil.toBoolean(code.toUpperCase()));
			assertEquals(code, Boolean.TRUE, BooleanUtil.toBoolean(code.toLowerCase()));
		}
		for (String code : new String[] { "false", "F", "H", "N" }) {
			assertEquals(code, Boolean.FALSE, BooleanUtil.toBoolean(code.toUpperCase()));
			assertEquals(code, Boolean.FALSE, BooleanUtil.toBoolean(code.toLowerCase()));
		}
		// Text outside the eight codes, such as "yes", is not matched loosely and gives null.
		assertNull(BooleanUtil.toBoolean("yes"));
		assertNull(BooleanUtil.toBoolean(null));
	}

	@Test
	public void toStringGivesCodesAndNull() {
		// Each toString pair writes one letter per boolean value and passes null through as null.
		assertEquals("E", BooleanUtil.toStringEH(true));
		assertEquals("H", BooleanUtil.toStringEH(false));
		assertNull(BooleanUtil.toStringEH(null));
		assertEquals("T", BooleanUtil.toStringTF(true));
		assertEquals("F", BooleanUtil.toStringTF(false));
		assertNull(BooleanUtil.toStringTF(null));
		assertEquals("Y", BooleanUtil.toStringYN(true));
		assertEquals("N", BooleanUtil.toStringYN(false));
		assertNull(BooleanUtil.toStringYN(null));
	}
}
