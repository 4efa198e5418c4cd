/*
 * Read-only order record in which every field, the amount included, is a string.
 */
package com.telnonia.yywlib.lib.data

data class YyIncomeEntity(
    val order_detail: String,
    val order_number: String,
    val guardian_name: String,
    val showTime: String,
    val order_amount: String
)
