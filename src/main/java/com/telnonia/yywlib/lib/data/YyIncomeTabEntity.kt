/*
 * Today's and total profit as strings, with a mutable list of IncomeTabItem entries.
 */
package com.telnonia.yywlib.lib.data

data class YyIncomeTabEntity(
    val todayProfit: String,
    val totalProfit: String,
    val typeList: MutableList<IncomeTabItem>
)
