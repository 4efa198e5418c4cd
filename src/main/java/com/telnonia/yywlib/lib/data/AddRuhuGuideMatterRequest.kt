/*
 * Carries one plan id together with a list of task ids, both read-only.
 */
package com.telnonia.yywlib.lib.data

data class AddRuhuGuideMatterRequest (
    val planId: String,
    val taskIds : List<String>
)
