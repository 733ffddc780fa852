/*
 * Checks an 11-digit string by recomputing its last two digits from its first nine and comparing
 * the rebuilt number with the input.
 */
package com.spark.iron.cl.util;

public final class TcKimlikUtil {
	public static boolean isTckimlikDigitsValid(String tckn) {
		Long tmp, tmp1, tcknLong;
		if (tckn == null || !tckn.matches("[0-9]+") || tckn.length() != 11 || (tcknLong = Long.valueOf(tckn)) <= 0) {
			return false;
		}
		tmp = tcknLong / 100;
		tmp1 = tcknLong / 100;

		int[] digits = new int[9];
		for (int i = 8; i >= 0; i--) {
			digits[i] = Integer.valueOf(String.valueOf(tmp1 % 10));
			tmp1 = tmp1 / 10;
		}

		// For the first nine digits 123456789: 25*3+20=95, so the first check digit is 5; then
		// (5+8+6+4+2)*3+25=100, so the second is 0, and 12345678950 passes.
		int oddSum = digits[8] + digits[6] + digits[4] + digits[2] + digits[0];
		int evenSum = digits[7] + digits[5] + digits[3] + digits[1];
		int total = (oddSum * 3) + evenSum;
		int checkDigit1 = (10 - (total % 10)) % 10;
		oddSum = checkDigit1 + digits[7] + digits[5] + digits[3] + digits[1];
		evenSum = digits[8] + digits[6] + digits[4] + digits[2] + digits[0];
		total = (oddSum * 3) + evenSum;
		int checkDigit2 = (10 - (total % 10)) % 10;
		tmp = (tmp * 100) + (checkDigit1 * 10) + checkDigit2;

		// An input with a leading zero fails here, because the rebuilt Long prints without that
		// zero.
		if (String.valueOf(tmp).equals(tckn)) {
			return true;
		} else {
			return false;
		}
	}
}
