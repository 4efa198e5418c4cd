package com.telnonia.sport.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Without this annotation the table name carries no version suffix; with it, the default version 1
 * adds "_1".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface Table {

    /**
     * If you don't set name(), table name will be the full class name with '.' replaced by '_',
     * otherwise the name will be the value of name().
     */
    String name() default "";

    /**
     * Appended to the table name with '_' when greater than 0.
     */
    int version() default 1;

}
