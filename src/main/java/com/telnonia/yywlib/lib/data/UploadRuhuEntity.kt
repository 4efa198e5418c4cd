/*
 * Groups upload fields; all default to empty, and each instance gets its own mutable lists.
 */
package com.telnonia.yywlib.lib.data

data class UploadRuhuEntity(
    var memberId: String = "",
    var mdate: String = "",
    var must: MutableList<String> = mutableListOf(),
    var optional: MutableList<String> = mutableListOf(),
    var credentialsImg: String = ""
)
