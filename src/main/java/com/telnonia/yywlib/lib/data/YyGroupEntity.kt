package com.telnonia.yywlib.lib.data

/**
 * 小组信息
 */
data class YyGroupEntity(
    var groupId:String,
    var name:String
)
