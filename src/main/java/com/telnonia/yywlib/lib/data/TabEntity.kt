/*
 * Supplies a tab's title and two icon ints through the CustomTabEntity getters.
 */
package com.telnonia.yywlib.lib.data

import com.telnonia.baselib.widget.tablayout.listener.CustomTabEntity

data class TabEntity(
    var title: String,
    var selectedIcon: Int = 0,
    var unSelectedIcon: Int = 0
) : CustomTabEntity {
    override fun getTabTitle(): String = title
    override fun getTabSelectedIcon(): Int = selectedIcon
    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
