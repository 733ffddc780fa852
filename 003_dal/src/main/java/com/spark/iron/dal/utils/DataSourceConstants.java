/*
 * Pairs three environment keys with the JNDI names their DataSources are looked up under.
 */
package com.spark.iron.dal.utils;

public enum DataSourceConstants {
	FCDEV("java:/jdbc/fcdev"), FCTEST("java:/jdbc/fctest"), FCPROD("java:/jdbc/fcprod");
	private String value;

	private DataSourceConstants(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}

}
