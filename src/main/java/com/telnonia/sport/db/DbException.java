/*
 * Unchecked exception the model layer throws for mapping errors, such as a class without a primary
 * key or a multi-column single-value query.
 */
package com.telnonia.sport.db;

public class DbException extends RuntimeException {
    private static final long serialVersionUID = 342820722361408621L;

    public DbException(String msg) {
        super(msg);
    }

    public DbException(Throwable throwable) {
        super(throwable);
    }

    public DbException(String msg, Throwable throwable) {
        super(msg, throwable);
    }
}
