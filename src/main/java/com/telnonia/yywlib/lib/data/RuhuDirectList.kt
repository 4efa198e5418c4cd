/*
 * Pairs RuhuRecordEntity records with a separate list of year strings.
 */
package com.telnonia.yywlib.lib.data

data class RuhuDirectList(
    val fetchDirectDetails: List<RuhuRecordEntity>,
    val searchYear: List<String>,
)
