package com.velbelix.gjyunyingw.model;

/**
 * The server's usual answer: success, a message and the entity.
 */
public class BaseEntity<T> {

    private boolean success;
    private String message;
    private T entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getEntity() {
        return entity;
    }
}
