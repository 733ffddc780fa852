/*
 * Checks how ExceptionUtil unwraps cause chains: it returns an Iron exception found inside a
 * chain, or wraps foreign ones in an IronTechnicalException. It also checks that the message and
 * log text are built from the whole cause chain, and that SQL error code 54 is found on an
 * exception or on its cause.
 */
package com.spark.iron.cl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.spark.iron.cl.exception.IronBaseException;
import com.spark.iron.cl.exception.IronBusinessException;
import com.spark.iron.cl.exception.IronTechnicalException;

import java.sql.SQLException;

import org.junit.Test;

public class ExceptionUtilTest {

	@Test
	public void handleExceptionKeepsInnermostIronExceptionAndWrapsOthers() {
		IronBusinessException inner = new IronBusinessException("rule broken");
		// The Iron exception inside the chain is returned as the same object, not wrapped again.
		assertSame(inner, ExceptionUtil.handleException(new RuntimeException("outer", inner)));

		RuntimeException outer = new RuntimeException("outer", new IllegalStateException("boom"));
		IronBaseException handled = ExceptionUtil.handleException(outer);
		assertEquals(IronTechnicalException.class, handled.getClass());
		// The wrapper's message comes from the cause, as its message followed by its class name in
		// brackets; "outer" does not appear, though the outer exception is kept as the cause.
		assertEquals("boom [java.lang.IllegalStateException]", handled.getMessage());
		assertSame(outer, handled.getCause());
	}

	@Test
	public void messageAndLogInfoFollowTheCauseChain() {
		IronTechnicalException top = new IronTechnicalException("top", new IllegalStateException("middle",
				new IllegalArgumentException("db down")));
		top.setRemoteStackTraceInfo("remote frames");

		// The top exception contributes only its message; each cause after it adds its message,
		// its class in brackets and a trailing space.
		String message = "top middle [java.lang.IllegalStateException] db down [java.lang.IllegalArgumentException] ";
		assertEquals(message, ExceptionUtil.getExceptionMessage(top));

		String logInfo = ExceptionUtil.getExceptionLogInfo(top);
		// The log text repeats the message, then a space and a newline, then stack text whose
		// first line starts with this test's class name, where the exceptions were created.
		assertTrue(logInfo.startsWith(message + " \n" + getClass().getName()));
		// The remote stack trace set at 240 is added last under its own label, and only when one
		// was set, as the check at 248 shows.
		assertTrue(logInfo.endsWith("\nRemoteStackTrace(s): remote frames"));
		assertFalse(ExceptionUtil.getExceptionLogInfo(new RuntimeException("x")).contains("RemoteStackTrace"));
	}

	@Test
	public void resourceBusyIsErrorCode54OnTheExceptionOrItsCause() {
		// The vendor code 54 marks a resource-busy error; the SQL state string plays no part,
		// since the same state with code 1 at 256 is not busy.
		SQLException busy = new SQLException("busy", "61000", 54);
		assertTrue(ExceptionUtil.isResourceBusyException(busy));
		assertTrue(ExceptionUtil.isResourceBusyException(new RuntimeException(busy)));
		assertFalse(ExceptionUtil.isResourceBusyException(new SQLException("other", "61000", 1)));
	}
}
