/*
 * Holds one tab item as three non-null strings: key, name and value.
 */
package com.telnonia.yywlib.lib.data

data class IncomeTabItem(
    val key: String,
    val name: String,
    val value: String
)
