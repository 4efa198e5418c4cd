package com.velbelix.gjyunyingw.base;

/**
 * A view that also shows and hides a progress indicator while its presenter works.
 */
public interface BaseMvpView extends BaseView {
    void showProgressBar();

    void hideProgressBar();
}
