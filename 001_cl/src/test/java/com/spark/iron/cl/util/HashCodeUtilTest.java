/*
 * Checks that HashCodeUtil gives the same hash for the same arguments, null included, and a
 * different one when the order changes.
 */
package com.spark.iron.cl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class HashCodeUtilTest {

	@Test
	public void hashIsOrderSensitive() {
		assertEquals(HashCodeUtil.hashCode("a", 1, null), HashCodeUtil.hashCode("a", 1, null));
		assertNotEquals(HashCodeUtil.hashCode("a", "b"), HashCodeUtil.hashCode("b", "a"));
	}
}
