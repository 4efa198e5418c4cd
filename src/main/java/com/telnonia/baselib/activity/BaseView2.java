/*
 * Contract for a presenter's view: error display, request completion, and a lifecycle transformer
 * for Rx streams.
 */
package com.telnonia.baselib.activity;

import com.trello.rxlifecycle.LifecycleTransformer;

public interface BaseView2 {

    /**
     * 显示错误信息
     */
    void showError(String msg);

    /**
     * 完成请求
     */
    void onRequestCompleted();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
