/*
 * Immutable record grouping a baby with its chief, guardian leader, guardians and leaders, plus
 * group ID, completion and login flags.
 */
package com.telnonia.yywlib.lib.data

data class BabyArchivesData(
    val baby: BabyEntity,
    val babys: Any,
    val chief: Chief,
    val groupId: String,
    val guardianLeader: Chief,
    val guardians: List<Chief>,
    val hasComplete: Boolean,
    val hasLogin: Boolean,
    val leaders: Chief,
    val temperature: String = "",
    val messageCount: Int = 0
)
