/*
 * Immutable record of one BaoXian item: its text, picture and share links, plus two
 * kefuName/kefuModile pairs.
 */
package com.telnonia.yywlib.lib.data

data class BaoXianEntity (
        val description :String,
        val fullPicture :String,
        val id :String,
        val name :String,
        val picture :String,
        val fullDetailPicture :String,
        val fullShareUrl :String,
        val fullSharePicture :String,
        val addUser :Int = 0,
        val kefuModile1 :String,
        val kefuName1 :String,
        val kefuModile2 :String,
        val kefuName2 :String,
        val url :String,
    )
