package com.velbelix.gjyunyingw.base;

/**
 * A view of an MVP contract: the presenter reports failures through it.
 */
public interface BaseView {
    void showError(String msg);
}
