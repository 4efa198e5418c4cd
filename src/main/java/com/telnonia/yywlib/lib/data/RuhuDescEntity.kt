/*
 * Reassignable holder of name, contact and image strings with must, optional and full
 * RuhuTaskEntity lists.
 */
package com.telnonia.yywlib.lib.data

data class RuhuDescEntity(
    var name: String,
    var mobile: String,
    var address: String,
    var userPhoto: String,
    var must: List<RuhuTaskEntity>,
    var optional: List<RuhuTaskEntity>,
    var allTasks: List<RuhuTaskEntity>,
    var credentialsImg: String,
)
