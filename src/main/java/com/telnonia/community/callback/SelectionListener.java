package com.telnonia.community.callback;

/**
 * Receives the item position when its menu's delete or copy entry is picked.
 */
public interface SelectionListener {
    void onDelete(int position);
    void onCopy(int position);
}
