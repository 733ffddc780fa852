/*
 * Marker, kept at runtime and readable through reflection, that links a field, method, parameter
 * or constructor to a database column by name; it also carries Spring's Qualifier as a
 * meta-annotation.
 */
package com.spark.iron.cl.annotation.dal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Annotation defining a table column.
 *
 */
@Retention(RetentionPolicy.RUNTIME) // make the annotation available at runtime using the Class object
@Target({ ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER, ElementType.CONSTRUCTOR }) // Annotation may be
																									// applied to a field,
																									// method, parameter
																									// or constructor
@Qualifier // denotes a field should be autowired by name
public @interface Column {
  // There is no default, so the name must be given at every use site.
  String name(); // the name of the column in db
}
