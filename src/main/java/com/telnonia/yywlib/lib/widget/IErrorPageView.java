/*
 * Contract for an error page view: its root view, network error codes with an optional message,
 * retry and report actions, and a refresh-button callback.
 */
package com.telnonia.yywlib.lib.widget;

import android.view.View;

public interface IErrorPageView {

    View getView();

    void networkErrorOrNot(int error_code);

    void networkErrorOrNot(int error_code, String message);

    void retry();

    void report();

    void setOnRefreshListener(OnRefreshListener listener);

    interface OnRefreshListener {
        void onRefreshBtnClick();
    }
}
