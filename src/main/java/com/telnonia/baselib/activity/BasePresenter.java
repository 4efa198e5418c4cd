package com.telnonia.baselib.activity;

/**
 * The presenter base under its older name.
 */
public class BasePresenter<V extends BaseView2> extends BasePresenter2<V> {
}
