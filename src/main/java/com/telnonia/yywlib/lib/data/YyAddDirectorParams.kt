/*
 * Pairs one date string with a mutable list of YyRuhuGuideEntity entries; both fields are var, so
 * callers can reassign them after construction.
 */
package com.telnonia.yywlib.lib.data

data class YyAddDirectorParams(
    var mdate:String,//留存日期
    var visitUser:MutableList<YyRuhuGuideEntity>//留存名单
)
