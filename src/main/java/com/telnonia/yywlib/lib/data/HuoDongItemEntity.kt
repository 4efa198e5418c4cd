/*
 * Holds one activity item as ten non-null strings; as a data class, its equality compares all ten
 * fields.
 */
package com.telnonia.yywlib.lib.data

data class HuoDongItemEntity(
    val activityContent: String,
    val activityId: String,
    val consultId: String,
    val consultPhoto: String,
    val consultTempContent: String,
    val consultTitle: String,
    val showTime: String,
    val consultUrl: String,
    val content: String,
    val h5Url: String
)
