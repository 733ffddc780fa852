/*
 * Checks that an IronBusinessException carries its error code and keeps no data map until the
 * first addExceptionData call. A second value under the same key replaces the first, so the map
 * holds one entry.
 */
package com.spark.iron.cl.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IronBusinessExceptionTest {

	@Test
	public void exceptionDataMapIsCreatedOnFirstAdd() {
		IronBusinessException e = new IronBusinessException("rule broken", "E42");
		assertNull(e.getExceptionDataMap());
		assertNull(e.getExceptionData("account"));

		e.addExceptionData("account", 1001);
		e.addExceptionData("account", 1002);
		assertEquals(1002, e.getExceptionData("account"));
		assertEquals(1, e.getExceptionDataMap().size());
		assertEquals("E42", e.getErrorCode());
	}
}
