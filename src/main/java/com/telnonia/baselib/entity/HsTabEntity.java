/*
 * Supplies a tab's title and its selected and unselected icon ids through CustomTabEntity's three
 * getters.
 */
package com.telnonia.baselib.entity;

import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;

/**
 * Tab实体类
 */
public class HsTabEntity implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public HsTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    /**
     * The title-only form leaves both icon ids at 0, so the icon getters return 0 for either
     * state.
     */
    public HsTabEntity(String title) {
        this.title = title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

}
