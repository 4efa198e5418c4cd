/*
 * Immutable Serializable data class holding group, chief-user, contact and relation fields as
 * strings, with isChief as an Int.
 */
package com.telnonia.yywlib.lib.data

import java.io.Serializable

data class CarerEntity(
    val chiefUserId: String,
    val groupId: String,
    val id: String,
    val isChief: Int,
    val mobile: String,
    val name: String,
    val occupation: String,
    val relation: String,
    val relationName: String,
    val userId: String
) : Serializable
