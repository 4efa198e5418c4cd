/*
 * Immutable holder for one search result; every field, including isLeaf, is a String.
 */
package com.telnonia.yywlib.lib.data

data class YySearchEntity(
    val content: String,
    val id: String,
    val isLeaf: String,
    val title: String
)
