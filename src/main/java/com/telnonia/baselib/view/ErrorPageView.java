/*
 * Contract for a status page: it supplies its view, switches its display by status code and
 * message, and reports refresh clicks to a listener.
 */
package com.telnonia.baselib.view;

import android.view.View;

public interface ErrorPageView {
    //此处为错误视图要展示的内容，用户可自定义
    View getView();

    //网络连接正常 或者只是没有数据
    void networkErrorOrNot(int statusCode, String errorMsg);

    interface OnRefreshListener2 {
        void onRefreshBtnClick();
    }

    void setOnRefreshListener(OnRefreshListener2 listener);
}
