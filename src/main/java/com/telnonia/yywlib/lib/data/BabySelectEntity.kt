/*
 * Plain data holder for one selectable entry with codes, names and parent.
 */
package com.telnonia.yywlib.lib.data

/**
 * Only dindex lacks a default, so every construction must supply it.
 */
data class BabySelectEntity (
    var level: String = "",
    var description: String = "",
    var code: String = "",
    var extString: String = "",
    var dindex: Int,
    var enName: String = "",
    var parent: String = "",
    var name: String = ""
)
