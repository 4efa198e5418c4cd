/*
 * Mutable string bundle of login inputs; every field defaults to empty text.
 */
package com.telnonia.yywlib.lib.data

data class LoginParam(
    var app_id: String = "",
    var uid: String = "",
    var sex: String = "",
    var birth: String = "",
    var height: String = "",
    var weight: String = "",
    var yyMallBaseUrl: String = ""
)
