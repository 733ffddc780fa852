/*
 * Pins the value PasswordUtil.getEncryptedValue returns for a password with a non-ASCII letter, as
 * an upper-case hexadecimal string.
 */
package com.spark.iron.security.model.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PasswordUtilTest {

	@Test
	public void encryptsAsUpperCaseMd5OfCp1254Bytes() throws Exception {
		assertEquals("D418BA741B3A3896BF1D3F0B9BD59C7C", PasswordUtil.getEncryptedValue("şifre"));
	}
}
