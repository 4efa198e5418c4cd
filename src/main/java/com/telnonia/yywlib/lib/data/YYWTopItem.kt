/*
 * Describes one entry of YYWHomeData.banners: picture and link strings, a title, content text and
 * an integer image id.
 */
package com.telnonia.yywlib.lib.data

 data class YYWTopItem(
    var pic:String,
    var url:String,
    var title:String,
    var content:String,
    var imgId:Int
     )
