package com.telnonia.community.callback;

/**
 * Receives the item position when it is selected or deselected.
 */
public interface SelectionListener {
    void onSelected(int position);
    void onDeselected(int position);
}
