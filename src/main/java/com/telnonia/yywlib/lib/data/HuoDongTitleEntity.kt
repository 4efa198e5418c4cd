/*
 * A Serializable record of five strings and a HuoDongConfigEntity list, whose elements must also
 * be serializable for serialization to succeed.
 */
package com.telnonia.yywlib.lib.data

import java.io.Serializable

data class HuoDongTitleEntity(
    val activity: List<HuoDongConfigEntity>,
    val activity_type: String,
    val content: String,
    val id: String,
    val sort: String,
    val status: String
) : Serializable
