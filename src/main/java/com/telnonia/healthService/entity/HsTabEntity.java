/*
 * Gives a tab layout its title and two icon ints through the CustomTabEntity getters, each of
 * which returns the matching public field.
 */
package com.telnonia.healthService.entity;

import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity;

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
     * The title-only constructor leaves both icon fields at 0, which the getters then return.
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
