/*
 * Extends Spring's SqlParameter with a value to bind and two flags. Each constructor passes its
 * descriptor arguments to the matching SqlParameter constructor and stores the value unchanged.
 */
package com.spark.iron.dal.model;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.lang.Nullable;

public class IronSqlParam extends SqlParameter {
	
	/**
	 * May be null; it is stored as given and returned by getValue without conversion.
	 */
	@Nullable
	private Object value;

	/**
	 * Defaults to true, so a new parameter counts as carrying an input value until
	 * setInputValueProvided(false) is called.
	 */
	private boolean inputValueProvided = true;
	/**
	 * Defaults to false and changes only through setReturnTypeSupported.
	 */
	private boolean isReturnTypeSupported = false;
	
	public IronSqlParam(int sqlType, Object value) {
		super(sqlType);
		this.value = value;
	}

	public IronSqlParam(int sqlType, int scale, Object value) {
		super(sqlType, scale);
		this.value = value;
	}

	public IronSqlParam(int sqlType, String typeName, Object value) {
		super(sqlType, typeName);
		this.value = value;
	}

	public IronSqlParam(SqlParameter otherParam, Object value) {
		super(otherParam);
		this.value = value;
	}

	public IronSqlParam(String name, int sqlType, int scale, Object value) {
		super(name, sqlType, scale);
		this.value = value;
	}

	public IronSqlParam(String name, int sqlType, String typeName, Object value) {
		super(name, sqlType, typeName);
		this.value = value;
	}

	public IronSqlParam(String name, int sqlType, Object value) {
		super(name, sqlType);
		this.value = value;
	}

	public boolean isInputValueProvided() {
		return inputValueProvided;
	}

	public Object getValue() {
		return value;
	}

	public void setInputValueProvided(boolean inputValueProvided) {
		this.inputValueProvided = inputValueProvided;
	}
	
	/**
	 * Adds no behaviour and returns exactly what SqlParameter decides.
	 */
	@Override
	public boolean isResultsParameter() {
        return super.isResultsParameter();
	}

	public boolean isReturnTypeSupported() { 
		return isReturnTypeSupported;
	}

	public void setReturnTypeSupported(boolean isReturnTypeSupported) {
		this.isReturnTypeSupported = isReturnTypeSupported;
	}
	
}
