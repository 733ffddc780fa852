/*
 * Turns exception chains into the program's own exception type and into log text.
 * getInitialException walks down to the deepest cause, which handleException returns as it is when
 * it is an IronBaseException and otherwise wraps in an IronTechnicalException. getExceptionLogInfo
 * joins three parts: the chain's messages, a filtered stack trace of the deepest cause, and any
 * remote trace text carried by IronBaseException links. All members are static and share no
 * mutable state.
 */
package com.spark.iron.cl.util;

import com.spark.iron.cl.exception.IronBaseException;
import com.spark.iron.cl.exception.IronTechnicalException;

import java.lang.reflect.InvocationTargetException;
import java.sql.SQLException;

public class ExceptionUtil {
	/**
	 * Caps how many stack frames getStackTrace inspects, counted from the top of the trace.
	 */
	private static final int SEARCH_DEEP = 50;
	/**
	 * getStackTrace stops after keeping DEEP + 1 frames, and getJSFExceptionRootCause steps down
	 * at most DEEP causes.
	 */
	private static final int DEEP = 20;

	private ExceptionUtil() {
		super();
	}

	/**
	 * Recurses to the last link of source's chain and sets cause there, so source itself is
	 * returned unchanged at the top; Throwable.initCause throws IllegalStateException if that
	 * link's cause was already set.
	 */
	public static Throwable initCause(Throwable source, Throwable cause) {
		Throwable rootCause = source.getCause();
		if (rootCause == null) {
			source.initCause(cause);
		} else {
			initCause(rootCause, cause);
		}
		return source;
	}

	public static IronBaseException handleException(Throwable e) {
		Throwable t = getInitialException(e);
		// For a wrapped non-Iron failure the message becomes, for example, "boom
		// [java.io.IOException]", and the original e, not the deepest cause, is kept as the cause.
		if (t != null && t instanceof IronBaseException) {
			return (IronBaseException) t;
		} else {
			return new IronTechnicalException(t.getMessage() + " [" + t.getClass().getName() + "]", e);
		}
	}

	private static void addMessage(StringBuilder error, Throwable e) {
		error.append(e.getMessage()).append(" [").append(e.getClass().getName()).append("] ");
	}

	/**
	 * Starts with e's message, or its class name when the message is null, and a space, then
	 * appends "message [class]" for each cause down the chain.
	 */
	public static String getExceptionMessage(Throwable e) {
		StringBuilder error = new StringBuilder();
		error.append(e.getMessage() == null ? e.getClass().getName() : e.getMessage()).append(' ');
		// Each later cause adds "message [class] " with a trailing space; unlike the first entry,
		// a null message prints as "null".
		while (e.getCause() != null) {
			e = e.getCause();
			addMessage(error, e);
		}
		if (e instanceof InvocationTargetException) {
			InvocationTargetException ie = (InvocationTargetException) e;
			if (ie.getCause() != null) {
				addMessage(error, e);
			} else if (ie.getTargetException() != null) {
				addMessage(error, e);
			}
		}
		return error.toString();
	}

	/**
	 * Returns the last throwable of the cause chain, or e itself when e has no cause.
	 */
	public static Throwable getInitialException(Throwable e) {
		if (e.getCause() != null) {
			return getInitialException(e.getCause());
		}
		if (e instanceof InvocationTargetException) {
			InvocationTargetException ie = (InvocationTargetException) e;
			if (ie.getCause() != null) {
				return ie.getCause();
			} else if (ie.getTargetException() != null) {
				return ie.getTargetException();
			}
		}
		return e;
	}

	/**
	 * Only e and its direct cause are checked for an SQLException; deeper causes are not searched.
	 */
	public static boolean isResourceBusyException(Exception e) {
		SQLException sqlException = null;

		if (e instanceof SQLException) {
			sqlException = (SQLException) e;
		} else if (e.getCause() instanceof SQLException) {
			sqlException = (SQLException) e.getCause();
		}

		// 54: resource busy
		if (sqlException != null && sqlException.getErrorCode() == 54) {
			return true;
		} else {
			return false;
		}
	}

	public static String getStackTrace(Throwable throwable) {
		StackTraceElement[] traceElements = throwable.getStackTrace();
		int size = traceElements.length > SEARCH_DEEP ? SEARCH_DEEP : traceElements.length;
		StringBuilder stackBuffer = new StringBuilder(500);
		int selected = 0;
		for (int i = 0; i < size; i++) {
			String traceInfo = traceElements[i].toString();
			// Frames from these package prefixes are skipped, so only the remaining frames among
			// the first 50 are listed.
			if (!traceInfo.startsWith("sun.") && !traceInfo.startsWith("java.") && !traceInfo.startsWith("oracle.")
					&& !traceInfo.startsWith("org.apache.")) {
				stackBuffer.append(traceInfo + '\n');
				// Because of the pre-increment, the loop breaks after the 21st kept frame, not the
				// 20th.
				if (++selected > DEEP)
					break;
			}
		}
		return stackBuffer.toString();
	}

	public static Throwable getJSFExceptionRootCause(Throwable t) {
		if (t == null) {
			throw new NullPointerException("t");
		}

		int deepAssurance = 0;
		// After 20 steps, whatever link has been reached is returned, so a very deep or looping
		// chain still ends.
		while (++deepAssurance <= DEEP) {
			if (t.getCause() == null)
				return t;
			else {
				t = t.getCause();
			}
		}
		return t;
	}

	public static String getExceptionLogInfo(Throwable t) {
		String presentationError = getExceptionMessage(t);
		// The frames come from the deepest cause rather than from t.
		String presentationstackTrace = getStackTrace(getInitialException(t));
		String businessError = getRemoteStackTraceInfo(t);
		return presentationError + " \n" + presentationstackTrace
				+ (StringUtil.isNotEmpty(businessError) ? "\nRemoteStackTrace(s): " + businessError : "");
	}

	/**
	 * Gathers remote trace text from the given exception and its causes, in chain order.
	 */
	public static String getRemoteStackTraceInfo(Throwable oe) {
		String remoteExceptionStackTrace = "";

		if (oe instanceof IronBaseException) {
			String remoteInfo = ((IronBaseException) oe).getRemoteStackTraceInfo();
			if (remoteInfo != null) {
				remoteExceptionStackTrace += remoteInfo;
			}
		}
		// The null check lets a null argument return the empty string.
		while (oe != null && oe.getCause() != null) {
			oe = oe.getCause();
			if (oe instanceof IronBaseException) {
				String remoteInfo = ((IronBaseException) oe).getRemoteStackTraceInfo();
				if (remoteInfo != null) {
					remoteExceptionStackTrace += remoteInfo;
				}
			}
		}
		return remoteExceptionStackTrace;
	}
}
