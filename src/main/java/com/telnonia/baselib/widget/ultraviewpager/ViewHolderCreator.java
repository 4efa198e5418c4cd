/*
 * Factory that hands out a new PageViewHolder each time createViewHolder is called.
 */
package com.telnonia.baselib.widget.ultraviewpager;

public interface ViewHolderCreator<VH extends PageViewHolder> {

    VH createViewHolder();
}
