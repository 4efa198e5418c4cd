/*
 * Runtime field annotation read by ModelMapper: name overrides the column name, and a non-empty
 * type replaces the inferred SQL type.
 */
package com.telnonia.sport.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Column {

	String name();

	String type() default "";
}
