/*
 * Plain data holder for one baby growth record: numeric timestamp, other values stored as text.
 */
package com.telnonia.yywlib.lib.data

/**
 * Every field has a default, so an empty instance needs no arguments.
 */
data class BabyGrowingParam(
    var baby_id: String = "",
    var todaytime: Long = 0L,
    var mouth: String = "",
    var height: String = "",
    var weight: String = "",
    var bust: String = "",
    var head_circumference: String = "",
)
