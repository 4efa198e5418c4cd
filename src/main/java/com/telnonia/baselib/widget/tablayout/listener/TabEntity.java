package com.telnonia.baselib.widget.tablayout.listener;

/**
 * One tab of a tab bar, under the name the withdrawal records use.
 */
public interface TabEntity extends CustomTabEntity {
}
