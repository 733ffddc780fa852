/*
 * Checks TcKimlikUtil.isTckimlikDigitsValid: the eleven-digit text passes, and the check fails
 * when the last digit changes, when the text is ten characters long, when it holds a letter, or
 * when it is null.
 */
package com.spark.iron.cl.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TcKimlikUtilTest {

	@Test
	public void checksDigitsLengthAndText() {
		assertTrue(TcKimlikUtil.isTckimlikDigitsValid("12345678950"));
		assertFalse(TcKimlikUtil.isTckimlikDigitsValid("12345678951"));
		assertFalse(TcKimlikUtil.isTckimlikDigitsValid("1234567895"));
		assertFalse(TcKimlikUtil.isTckimlikDigitsValid("1234567895a"));
		assertFalse(TcKimlikUtil.isTckimlikDigitsValid(null));
	}
}
