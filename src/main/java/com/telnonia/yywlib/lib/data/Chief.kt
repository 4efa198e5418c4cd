/*
 * Serializable data class of contact, relation and group fields with an Int id.
 */
package com.telnonia.yywlib.lib.data

import java.io.Serializable

data class Chief(
    val chiefUserId: String,
    val id: Int,
    val isChief: Int,
    val mobile: String,
    val name: String,
    val occupation: String,
    val relation: String,
    val userId: String,
    val groupId: String,
    var area : String = "",
    var detailAddr : String = ""
) :Serializable
