package com.telnonia.yywlib.lib.data

/**
 *文章列表 item数据
 */
data class YyForumEntity(
    val consultType: String,
    val content: String,
    val dateCreate: String,
    val hasPushOver: Int,
    val hasThumbs: Boolean,
    val id: Int,
    val photo: String,
    val photoUrl:String,
    val tag: String,
    val tempContent: String,
    val thumbsUp: Int,
    val title: String,
    val type:String
)
