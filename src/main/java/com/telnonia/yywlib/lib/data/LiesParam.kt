package com.telnonia.yywlib.lib.data

/**
 * 设置里健康档案参数
 */
data class LiesParam(
    var name:String = "",
    var mobile:String = "",
    var relation:String = "",
    var occupation:String = "",
    var isChief:String = "",
    var area:String = "",
    var detailAddr:String = "")
