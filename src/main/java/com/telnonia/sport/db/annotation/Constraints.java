package com.telnonia.sport.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Constraints {

	// Written into CREATE TABLE in their SQL form (PRIMARY KEY, NOT NULL, AUTOINCREMENT, DEFAULT).
	// PRIMARY_KEY also selects the key for lookups.
	Constraint[] value();

	enum Constraint {
		NOT_NULL, PRIMARY_KEY, AUTO_INCREMENT, DEFAULT
	}

}
