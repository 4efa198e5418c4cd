package com.velbelix.gjyunyingw.base;

/**
 * A presenter holds its view between attachView and detachView.
 */
public interface BasePresenter<V> {
    void attachView(V view);

    void detachView();
}
