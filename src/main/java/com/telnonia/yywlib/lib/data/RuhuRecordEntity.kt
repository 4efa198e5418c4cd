/*
 * Immutable record of ids, state, date, and title and time display strings.
 */
package com.telnonia.yywlib.lib.data

data class RuhuRecordEntity(
    val planId: String,
    val memberId: String,
    val state: String,
    val mdate: String,
    val stateName: String,
    val titleShow: String,
    val timeShow: String,
)
