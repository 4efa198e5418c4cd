/*
 * Mutable user profile record; every string and flag field defaults to empty or false, but org and
 * relations have no defaults and must be passed when it is built.
 */
package com.telnonia.yywlib.lib.data

data class YywUserInfo(
    var mobile: String = "",
    var token: String = "",
    var name: String = "",
    var sex: String = "",
    var batchNo: String = "",
    var improveStatus: Boolean = false,
    var logined: Boolean = false,
    var org: Org,
    var healthPlanStatus: Boolean = false,
    var payStatus: Boolean = false,
    var hadPayColl: Boolean = false,
    var hasImprove: Boolean = false,
    var nameShow: String = "",
    var relations: List<RelationEntity>
)
