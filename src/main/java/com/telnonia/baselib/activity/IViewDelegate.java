/*
 * Looks up a View or an RxFragment by a string name.
 */
package com.telnonia.baselib.activity;

import android.view.View;

import com.trello.rxlifecycle.components.support.RxFragment;

public interface IViewDelegate {

    View getView(String viewName);
    RxFragment getFragment(String fragmentName);
}
