package com.telnonia.healthService.widget.verticaltablayout;

/**
 * Gives the tabs of a {@link VerticalTabLayout}; a background of -1 or a null icon or badge shows none.
 */
public interface TabAdapter {
    int getCount();

    TabElements.Title getTitle(int position);

    TabElements.Badge getBadge(int position);

    int getBackground(int position);

    TabElements.Icon getIcon(int position);
}
