package com.telnonia.baselib.widget.pickerview.listener;

/**
 * The wheel-turn listener under its other name.
 */
public interface OnTimeSelectChangeListener extends OnTimeSelectChangedListener {
}
