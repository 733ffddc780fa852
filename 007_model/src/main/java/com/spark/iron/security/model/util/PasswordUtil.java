/*
 * Hashes a string with MD5 over its Cp1254 bytes and returns the digest as 32 uppercase hex
 * characters.
 */
package com.spark.iron.security.model.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordUtil {
	
		
	public static String getEncryptedValue(String value) throws UnsupportedEncodingException, NoSuchAlgorithmException {
			
		MessageDigest messageDigest =  MessageDigest.getInstance("MD5");
		
		// A null value throws NullPointerException.
		byte[] digest = messageDigest.digest(value.getBytes("Cp1254"));
		
		return hex(digest);
	}
	
	
	  private static String hex(byte[] array) {
	    StringBuffer sb = new StringBuffer();
	    // For example, byte -1 gives 0x1FF, which becomes "FF", and byte 10 gives 0x10A, which
	    // becomes "0A".
	    for (int i = 0; i < array.length; ++i) {
	      // setting bit 8 keeps a leading zero, so each byte yields exactly two uppercase hex digits
	      sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).toUpperCase().substring(1,3));
	    }
	    return sb.toString();
	  }
	
	


}
