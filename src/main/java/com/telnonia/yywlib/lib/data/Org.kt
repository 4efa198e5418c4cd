/*
 * Mutable record whose eight string fields all default to empty, allowing no-argument
 * construction.
 */
package com.telnonia.yywlib.lib.data

data class Org(
    var id: String = "",
    var name: String = "",
    var code: String = "",
    var securityKey: String = "",
    var securitySecret: String = "",
    var inviteCode: String = "",
    var type: String = "",
    var targetOrg: String = ""
)
