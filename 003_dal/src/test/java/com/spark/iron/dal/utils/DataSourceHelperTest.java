/*
 * Checks that a @Transactional method on a bean in a context built from DataSourceHelper begins
 * its transaction through the UserTransaction found in JNDI. A normal return commits it; a thrown
 * exception rolls it back and still reaches the caller.
 */
package com.spark.iron.dal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.transaction.Status;
import javax.transaction.UserTransaction;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.transaction.annotation.Transactional;

public class DataSourceHelperTest {

	/**
	 * Stands in for the application server's transaction service: it only records begin, commit
	 * and rollback and keeps the status they give.
	 */
	public static class RecordingUserTransaction implements UserTransaction {
		/**
		 * Keeps the order of calls made by the transaction manager, so a test can compare it with
		 * the expected sequence.
		 */
		final List<String> calls = new ArrayList<>();
		/**
		 * A transaction manager working through this object reads getStatus; commit and rollback
		 * reset it, so the second call begins a new transaction.
		 */
		private int status = Status.STATUS_NO_TRANSACTION;

		public void begin() {
			calls.add("begin");
			status = Status.STATUS_ACTIVE;
		}

		public void commit() {
			calls.add("commit");
			status = Status.STATUS_NO_TRANSACTION;
		}

		public void rollback() {
			calls.add("rollback");
			status = Status.STATUS_NO_TRANSACTION;
		}

		public void setRollbackOnly() {
		}

		public int getStatus() {
			return status;
		}

		public void setTransactionTimeout(int seconds) {
		}
	}

	public static class Account {
		@Transactional
		public void save(boolean fail) {
			if (fail)
				throw new IllegalStateException("save failed");
		}
	}

	@Test
	public void transactionalCallCommitsOrRollsBackThroughUserTransaction() throws Exception {
		// An active JNDI builder is reused when one exists, since emptyActivatedContextBuilder
		// would clear it and drop earlier bindings.
		SimpleNamingContextBuilder builder = SimpleNamingContextBuilder.getCurrentContextBuilder();
		if (builder == null)
			builder = SimpleNamingContextBuilder.emptyActivatedContextBuilder();
		RecordingUserTransaction userTransaction = new RecordingUserTransaction();
		// java:comp/UserTransaction is the standard JNDI name under which a JTA UserTransaction is
		// looked up.
		builder.bind("java:comp/UserTransaction", userTransaction);

		// Account must come from the context to get the transactional proxy; calling a plain
		// instance would start no transaction.
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
				DataSourceHelper.class, Account.class)) {
			Account account = context.getBean(Account.class);
			account.save(false);
			assertEquals(Arrays.asList("begin", "commit"), userTransaction.calls);

			// The list is cleared so the failing call's sequence is checked on its own.
			userTransaction.calls.clear();
			try {
				account.save(true);
				fail("the failing call must throw");
			} catch (IllegalStateException expected) {
			}
			// The failure rolls back instead of committing, and the IllegalStateException still
			// reaches the caller.
			assertEquals(Arrays.asList("begin", "rollback"), userTransaction.calls);
		}
	}
}
