/*
 * Field annotation, kept at runtime, that says which stored strings stand for true and false in a
 * boolean field and which boolean to use when the stored value is null or empty.
 */
package com.spark.iron.cl.annotation.dal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Annotation for matching Pattern of boolean fields
 *
 */
@Retention(RetentionPolicy.RUNTIME) // make the annotation available at runtime using the Class object
@Target({ ElementType.FIELD }) // annotation can be used only on fields
@Qualifier // denotes a field should be autowired by name
public @interface BooleanPattern {

	// None of the three members has a default, so every use of the annotation must supply all of
	// them.
	String trueValue();

	String falseValue();

	boolean nullOrEmptyValue();

}
