/*
 * A list item that reports its type field as the item type through MultiItemEntity, with the other
 * fields defaulting to empty strings or false.
 */
package com.telnonia.yywlib.lib.data

import com.telnonia.baselib.widget.baseadapter.entity.MultiItemEntity

data class YyRuhuGuideEntity(
    var type: Int = 0,
    var visitId: String = "",
    var address: String = "",
    var phone: String = "",
    var state: String = "",
    var name: String = "",
    var groupId: String = "",
    var userId: String = "",
    var message: String = "",
    var isSelect: Boolean = false,
    var isAdded: Boolean = false,
    ): MultiItemEntity {
    /**
     * Returns the mutable type field directly, so reassigning type changes the reported item type.
     */
    override fun getItemType(): Int = type
}
