/*
 * Callbacks for when the sticky header appears or hides.
 */
package com.telnonia.healthService.widget.linklist;

public interface StickyChangeListener {
    void onStickyShow(int pos);
    void onStickyHide();
}
