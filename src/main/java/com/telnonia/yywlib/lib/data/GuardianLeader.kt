/*
 * Mutable data class linking one leader's user id and names to a group's id and name.
 */
package com.telnonia.yywlib.lib.data

data class GuardianLeader(  var userId: String,
                            var name: String,
                            var nickName: String,
                            var groupName: String,
                            var groupId: String)
