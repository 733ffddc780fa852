/*
 * Checks that BeanUtilsHelper.copyProperties copies each property of a filled User into a new User
 * and returns the target, which is cast back to User.
 */
package com.spark.iron.remote.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spark.iron.security.model.User;

import java.sql.Timestamp;

import org.junit.Test;

public class BeanUtilsHelperTest {

	@Test
	public void copiesUserIntoNewUser() {
		// A fixed timestamp one day after the epoch lets the copied date be compared by value.
		Timestamp created = new Timestamp(86400000L);
		User copy = (User) BeanUtilsHelper.copyProperties(new User(7, "ali", "ABC", created, true, 3), new User());

		assertEquals(7, copy.getUserId());
		assertEquals("ali", copy.getUsername());
		assertEquals("ABC", copy.getEncPasswd());
		assertEquals(created, copy.getCreateDate());
		assertTrue(copy.isValidated());
		assertEquals(3, copy.getSponsorUserId());
	}
}
