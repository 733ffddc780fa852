package com.spark.iron.cl.annotation.dal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation defining a table.
 *
 */
@Inherited
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Table {
	/**
	 * The name of the table.
	 */
	String name() default "";

	/**
	 * The schema of table.
	 */
	String schema() default "";

	/**
	 * If true, marks this annotation as a lookup item
	 */
	boolean lookup() default false;
}
