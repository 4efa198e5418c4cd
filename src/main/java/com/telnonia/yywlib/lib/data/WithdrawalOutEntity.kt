/*
 * Immutable holder of the phone, pay account, money and icon strings.
 */
package com.telnonia.yywlib.lib.data

data class WithdrawalOutEntity(
    val phone: String,
    val payAccount: String,
    val money: String,
    val icon: String
)
