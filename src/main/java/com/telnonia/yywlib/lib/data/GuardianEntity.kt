/*
 * Mutable data class holding one guardian group record; equality and copy cover all nineteen
 * fields.
 */
package com.telnonia.yywlib.lib.data

data class GuardianEntity(
    var id: Long,
    var userid: String,
    var groupid: String,
    var groupname: String,
    var type: String,
    var imgurl: String,
    var notice: String="",
    var orgCode:String,
    var orgName:String,
    var orgCurrent:String,
    var guardian:String,
    var total:String,
    var leaderName:String,
    var gender:String,
    var leaderPhoto:String,
    var nickName:String,
    var name:String,
    var leaderNameShow:String,
    var introduce:String
)
