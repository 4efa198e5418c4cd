/*
 * Mutable date entry; every field has a default, so it can be built without arguments.
 */
package com.telnonia.yywlib.lib.data

data class YyRuhuDateEntity(
    var date: String = "",
    var week: Int = 0,
    var current: Boolean = false
)
