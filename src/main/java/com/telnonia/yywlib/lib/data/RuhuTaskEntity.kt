/*
 * All fields have defaults, allowing RuhuTaskEntity(); isSelect tracks selection and starts false.
 */
package com.telnonia.yywlib.lib.data

data class RuhuTaskEntity(
    var id: String = "",
    var title: String = "", //标题
    var meaning: String = "",   //含义
    var type: String = "",
    var state: String = "",
    var detailUrl: String = "",     //url
    var isSelect: Boolean = false,  //是否已被选择
)
