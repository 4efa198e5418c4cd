/*
 * Holds one group with a code and title, plus its YyGuideMatterGroupedItem.ItemInfo children.
 */
package com.telnonia.yywlib.lib.data

data class YyGuideMatterListEntity(
    val children: List<YyGuideMatterGroupedItem.ItemInfo>,
    val code: String,
    val title: String
)
