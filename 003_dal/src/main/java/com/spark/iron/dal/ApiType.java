/*
 * Kinds of database call IronCallableStatementCreator can build a statement for.
 */
package com.spark.iron.dal;

public enum ApiType {
    PROCEDURE, FUNCTION, ANONYMOUS_BLOCK;
}
