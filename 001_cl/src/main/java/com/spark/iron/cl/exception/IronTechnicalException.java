/*
 * Unchecked exception for technical failures. It is a thin subclass of IronBaseException that only
 * forwards constructor arguments and adds no fields; its first string argument becomes the
 * exception message.
 */
package com.spark.iron.cl.exception;

/**
 * Exception class thrown for a technical problem.
 *
 */
public class IronTechnicalException extends IronBaseException {

	private static final long serialVersionUID = 6793884328593171522L;

	/**
	 * constructor to create a new exception
	 * 
	 * @param errorKey -the error key
	 */
	public IronTechnicalException(final String errorKey) {
		super(errorKey);
	}

	/**
	 * constructor to create a new exception
	 * 
	 * @param errorKey -the error key
	 * @param other -stored as the error code
	 */
	public IronTechnicalException(final String errorKey, final String other) {
		// The second string ends up in errorCode through the base (msg, errorCode) constructor.
		super(errorKey, other);
	}

	/**
	 * constructor to create a new exception
	 * 
	 * @param cause -cause
	 */
	public IronTechnicalException(final Throwable cause) {
		// The message is taken from the cause; a null cause yields a null message.
		super((cause == null) ? null : cause.getMessage(), cause);
	}

	/**
	 * constructor to create a new exception
	 * 
	 * @param errorKey -error key
	 * @param cause -cause
	 */
	public IronTechnicalException(final String errorKey, final Throwable cause) {
		super(errorKey, cause);
	}

	/**
	 * constructor to create a new exception
	 * 
	 * @param customizedPrefix -originator of exception
	 * @param errorKey -error key
	 * @param cause -cause
	 */
	public IronTechnicalException(final String customizedPrefix, final String errorKey, final Throwable cause) {
		// The base constructor drops customizedPrefix, so only errorKey and cause are kept.
		super(customizedPrefix, errorKey, cause);
	}

}
