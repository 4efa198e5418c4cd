/*
 * Every field is mutable and defaults to an empty string, so an instance can start blank and be
 * filled in field by field.
 */
package com.telnonia.yywlib.lib.data

data class BindBankCardParam(
    var idCard :String = "",
    var bankName :String = "",
    var bankCardNumber :String = "",
    var username :String = "",
    var bankCode :String = "",
)
