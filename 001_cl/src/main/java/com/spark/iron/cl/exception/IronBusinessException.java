/*
 * Business-rule exception that adds a lazily created key-value map of extra data to the base
 * exception's fields. Its constructors forward to IronBaseException, and the (msg, traceInfo) form
 * stores its second argument as the error code.
 */
package com.spark.iron.cl.exception;

import java.util.HashMap;
import java.util.Map;

/**
 * Exception class thrown when a business rule is not obeyed.
 *
 */
public class IronBusinessException extends IronBaseException {

	private static final long serialVersionUID = -5237224953027296822L;

	/**
	 * Null until the first addExceptionData or setExceptionDataMap call, so direct readers of the
	 * map must handle null.
	 */
	private Map<String, Object> exceptionDataMap;

	/**
	 * Creates a new IronBusinessException instance.
	 * @param msg -error message
	 */
	public IronBusinessException(final String msg) {
		super(msg);
	}

	/**
	 * Creates a new IronBusinessException instance.
	 * @param msg -error message <code>messageId</code>
	 * @param traceInfo -stored as the error code
	 */
	public IronBusinessException(final String msg, final String traceInfo) {
		super(msg, traceInfo);
	}

	/**
	 * Creates a new IronBusinessException instance.
	 * @param cause -throwable
	 */
	public IronBusinessException(final Throwable cause) {
		// The message is copied from the cause; a null cause gives a null message and a null
		// cause.
		super((cause == null) ? null : cause.getMessage(), cause);
	}

	/**
	 * Creates a new IronBusinessException instance.
	 * @param message -error message <code>messageId</code>
	 * @param cause -cause
	 */
	public IronBusinessException(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates a new IronBusinessException instance.
	 * @param customizedPrefix -originator of exception
	 * @param message -error message <code>messageId</code>
	 * @param cause -cause
	 */
	public IronBusinessException(final String customizedPrefix, final String message, final Throwable cause) {
		super(customizedPrefix, message, cause);
	}

	public void addExceptionData(String key, Object exceptionData) {
		// The map is created on the first put. Because it is a HashMap, a repeated key replaces
		// its earlier value, and null keys and values are accepted.
		if (exceptionDataMap == null)
			exceptionDataMap = new HashMap<>();

		exceptionDataMap.put(key, exceptionData);
	}

	public Object getExceptionData(String key) {
		// Returns null both when no map exists yet and when the key is absent, which a caller
		// cannot tell apart from a stored null.
		return (exceptionDataMap == null) ? null : exceptionDataMap.get(key);
	}

	public Map<String, Object> getExceptionDataMap() {
		// Returns the held map itself, so changes the caller makes show through the exception.
		return exceptionDataMap;
	}

	public void setExceptionDataMap(Map<String, Object> exceptionDataMap) {
		// Replaces the map. Later addExceptionData calls write into the supplied map, and passing
		// null makes the next add start a fresh HashMap.
		this.exceptionDataMap = exceptionDataMap;
	}

}
