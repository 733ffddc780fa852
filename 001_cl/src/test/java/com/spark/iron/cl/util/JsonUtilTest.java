/*
 * Checks that JsonUtil reads a text, an int and a date field out of a JSON string, and that broken
 * JSON raises IronTechnicalException.
 */
package com.spark.iron.cl.util;

import static org.junit.Assert.assertEquals;

import com.spark.iron.cl.exception.IronTechnicalException;

import java.util.Date;

import org.junit.Test;

public class JsonUtilTest {

	/**
	 * The "at" field is 86400000 ms, one day after the epoch, and is read back as that Date.
	 */
	private static final String JSON = "{\"name\":\"ali\",\"age\":30,\"at\":86400000}";

	@Test
	public void readsStringIntAndDateValues() {
		assertEquals("ali", JsonUtil.getStringValue(JSON, "name"));
		assertEquals(30, JsonUtil.getIntValue(JSON, "age"));
		assertEquals(new Date(86400000L), JsonUtil.getDateValue(JSON, "at"));
	}

	@Test(expected = IronTechnicalException.class)
	public void malformedJsonThrows() {
		// The text stops after the key, so parsing fails before any value is found.
		JsonUtil.getIntValue("{\"age\":", "age");
	}
}
