/*
 * Closed set of two database kinds, Oracle and MS SQL, with no attached data.
 */
package com.spark.iron.dal.utils;

public enum DatabaseType {
	ORACLE, MS_SQL
}
