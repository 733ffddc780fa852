package com.spark.iron.dal.utils;

import com.spark.iron.cl.exception.IronTechnicalException;

/**
 * Exception thrown when the data layer cannot map a database value.
 */
public class IronDALException extends IronTechnicalException {

	private static final long serialVersionUID = 1L;

	public IronDALException(final String message) {
		super(message);
	}
}
