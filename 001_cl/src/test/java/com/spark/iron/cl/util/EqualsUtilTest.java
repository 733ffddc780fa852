/*
 * Checks EqualsUtil's null-aware equality and its like test, which is true when the first text
 * occurs inside the second.
 */
package com.spark.iron.cl.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EqualsUtilTest {

	@Test
	public void equalsAndLikeWithNulls() {
		assertTrue(EqualsUtil.equals(null, null));
		assertFalse(EqualsUtil.equals(null, "a"));
		assertFalse(EqualsUtil.equals("a", null));
		assertTrue(EqualsUtil.equals("a", "a"));
		// For like, two nulls match, but a null second text never contains a non-null first one.
		assertTrue(EqualsUtil.like(null, null));
		assertFalse(EqualsUtil.like("li", null));
		assertTrue(EqualsUtil.like("li", "ali"));
		assertFalse(EqualsUtil.like("ve", "ali"));
	}
}
