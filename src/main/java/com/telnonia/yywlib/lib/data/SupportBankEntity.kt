/*
 * Immutable bank entry holding its name, code and icon string.
 */
package com.telnonia.yywlib.lib.data

data class SupportBankEntity(
    val bankName: String,
    val code: String,
    val icon: String,
)
