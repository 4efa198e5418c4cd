/*
 * Holds a view reference between attachView and detachView, and getView returns null outside that
 * window. It also keeps one lazily created loading dialog, built from the first Context passed and
 * reused for later calls.
 */
package com.telnonia.baselib.activity;

import android.content.Context;

import com.telnonia.baselib.widget.dialog.LoadingDialog2;

public class BasePresenter<V extends BaseView2> {
    LoadingDialog2 mLoadingDialog;

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    public void detachView() {
        mView = null;
    }

    public void showLoadingDialog(Context context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog2(context);
        }
        mLoadingDialog.show();
    }
}
