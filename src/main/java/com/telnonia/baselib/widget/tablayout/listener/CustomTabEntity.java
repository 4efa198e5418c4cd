package com.telnonia.baselib.widget.tablayout.listener;

/**
 * One tab of a tab bar: its title and its two icons.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
