/*
 * Unchecked base exception that carries diagnostic fields besides its message and cause: an error
 * code, a numeric error id, a host name, a remote stack trace string, and two flags that mark it
 * as resolved or handled. Handlers can fill these in after the exception is thrown. Subclasses
 * pass their arguments through one of the constructors. Only the (msg, errorCode) constructor sets
 * a field; the others go straight to RuntimeException, and every setter overwrites the previous
 * value.
 */
package com.spark.iron.cl.exception;

import java.io.Serializable;

public abstract class IronBaseException extends RuntimeException implements Serializable {

	/** long serial version id */
	private static final long serialVersionUID = 1847894113964559293L;

	/** the host name */
	private String hostName;

	/** the error code element */
	private String errorCode;

	/** the error id element */
	private int errorId;

	/** the remote stack trace info data, if there are any */
	private String remoteStackTraceInfo;

	/** the resolved exception flag, which defaults to false */
	private boolean resolvedException;

	/** the handled exception flag, which defaults to false */
	private boolean exceptionHandled;

	/**
	 * Creates a new IronBaseException.
	 * @param sender -originator of exception
	 * @param message -message to display in log
	 * @param t -exception
	 */
	public IronBaseException(final String sender, final String message, final Throwable t) {
		// The sender argument is not stored anywhere; only the message and cause reach
		// RuntimeException.
		super(message, t);
	}

	/**
	 * Creates a new IronBaseException.
	 * @param msg -error message
	 * @param errorCode -error code
	 */
	public IronBaseException(final String msg, final String errorCode) {
		super(msg);
		// This is the only constructor that sets errorCode; with the others it stays null until
		// setErrorCode is called.
		this.errorCode = errorCode;
	}

	/**
	 * Creates a new IronBaseException instance.
	 * @param msg -error message
	 * @param cause -throwable
	 */
	public IronBaseException(final String msg, final Throwable cause) {
		super(msg, cause);
	}

	/**
	 * Creates a new IronBaseException instance.
	 * @param msg -error message
	 */
	public IronBaseException(final String msg) {
		super(msg);
	}

	/**
	 * Creates a new IronBaseException instance.
	 * @param cause -throwable
	 */
	public IronBaseException(final Throwable cause) {
		super(cause);
	}

	/**
	 * Method to get the remote stack trace information.
	 * @return -remote stack trace info
	 */
	public String getRemoteStackTraceInfo() {
		// Returns the stored string, or null when nothing has been set.
		if (remoteStackTraceInfo != null) {
			return remoteStackTraceInfo;
		}
		return null;
	}

	/**
	 * Method to set the remote stack trace info.
	 * @param stackTraceInfo -stack trace info
	 */
	public void setRemoteStackTraceInfo(final String stackTraceInfo) {
		this.remoteStackTraceInfo = stackTraceInfo;
	}

	/**
	 * Method to determine if this exception has been resolved. The default value of
	 * this flag is false.
	 * @return the flag if the exception is resolved
	 */
	public boolean isResolvedException() {
		// Stays false until setResolvedException(true) is called; no constructor sets it.
		return resolvedException;
	}

	/**
	 * Method to set the resolved exception flag.
	 * @param resolvedException -the flag for resolved exception
	 */
	public void setResolvedException(final boolean resolvedException) {
		this.resolvedException = resolvedException;
	}

	/**
	 * Method to determine if this exception has been logged or handled. The default
	 * value of this flag is false.
	 * @return the exceptionLogged
	 */
	public boolean isExceptionHandled() {
		// Like the resolved flag, this starts false and changes only through its setter, whose
		// parameter is named exceptionLogged.
		return exceptionHandled;
	}

	/**
	 * Method to set the exception logged flag.
	 * @param exceptionLogged -the flag for logged exception
	 */
	public void setExceptionHandled(final boolean exceptionLogged) {
		this.exceptionHandled = exceptionLogged;
	}

	/**
	 * Method to get the host name
	 * @return the host name
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * Method to set the host name
	 * @param hostName the host name to set
	 */
	public void setHostName(final String hostName) {
		this.hostName = hostName;
	}

	/**
	 * Method to return the error code attribute value.
	 * @return -value of the error code
	 */
	public String getErrorCode() {
		return this.errorCode;
	}

	/**
	 * Method to set the error code attribute value.
	 * @param errorCode -error code value to set
	 */
	public void setErrorCode(final String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * No constructor takes an error id, so it reads 0 until setErrorId is called.
	 */
	public int getErrorId() {
		return errorId;
	}

	public void setErrorId(int errorId) {
		this.errorId = errorId;
	}

}
