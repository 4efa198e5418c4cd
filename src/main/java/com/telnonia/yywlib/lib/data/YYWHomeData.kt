/*
 * Holds one home payload: a Chief, two read-only flags, two strings, and lists of banners,
 * activity items and forum entries.
 */
package com.telnonia.yywlib.lib.data

data class YYWHomeData(
    val chief: Chief,
    val isGaindain: Boolean,
    val hasComplete: Boolean,
    var scaleUrl:String,
    var groupId:String,
    var banners: MutableList<YYWTopItem>,
    var oldActivityList: MutableList<ActItemData>,
    var onlineLearning: List<YyForumEntity>,
    var newActivityList: MutableList<ActItemData>
    )
