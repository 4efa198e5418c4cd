/*
 * Mutable holder pairing a total, kept as a string, with a TransItemData list.
 */
package com.telnonia.yywlib.lib.data

data class WithdrawalRecordListData(
    var total: String,
    var userWithdrawCashApply: List<TransItemData>
)
