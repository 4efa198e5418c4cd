/*
 * Holds one transaction row's fields, all kept as strings, including amounts and statuses.
 */
package com.telnonia.yywlib.lib.data

data class TransItemData(
    var id: String,
    var amount: String,
    var order_detail: String,
    var showTime: String,
    var status: String,
    var userStatus: String,
    var nickStatus: String,
    var order_amount: String,
    var guardian_amount: String,
    var total: String,
)
