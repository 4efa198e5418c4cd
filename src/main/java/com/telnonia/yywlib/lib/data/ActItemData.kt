/*
 * Holds one item's id, title, content, type, picture and date text as mutable, non-null strings.
 */
package com.telnonia.yywlib.lib.data

data class ActItemData (

    var id : String,
    var title : String,
    var content : String,
    var tempContent : String,
    var type : String,
    var pictureImg : String,
    var dateShow : String,
    var typeName : String,
    var photoUrl : String,
)
