/*
 * Pairs a name with an image URL; both are required, mutable strings.
 */
package com.telnonia.yywlib.lib.data

data class DietEntity(
    var name: String,
    var imgUrl: String) {

}
