/*
 * Wraps a single check value string as a parameter object.
 */
package com.telnonia.yywlib.lib.data

data class VerifyAmountParam(
    val checkValue: String,
)
