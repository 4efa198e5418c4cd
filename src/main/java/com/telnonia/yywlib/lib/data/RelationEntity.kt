/*
 * Mutable data record of ten string fields and one Int, all defaulted, so any subset may be named.
 */
package com.telnonia.yywlib.lib.data

data class RelationEntity(
    var level: String = "",
    var description: String = "",
    var code: String = "",
    var extString: String = "",
    var dindex: Int = 0,
    var dateUpdate: String = "",
    var name: String = "",
    var enName: String = "",
    var parent: String = "",
    var id: String = "",
    var type: String = ""
)
