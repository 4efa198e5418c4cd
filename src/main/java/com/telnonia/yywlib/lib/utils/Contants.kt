package com.telnonia.yywlib.lib.utils

/**
 * Name: Contants
 * Description: 只存放对应业务线常量
 */

object Contants {
    /**
     * Paired min and max bounds, with each min below its max; for example, heads spans 20 to 60.
     */
    const val kMinHeads = 20
    const val kMaxHeads = 60
    const val kMinBust = 45
    const val kMaxBust = 90

    /**
     * The current weight range starts at zero and runs to 20, while height spans 30 to 120.
     */
    const val kMinCurrWeight = 0
    const val kMaxCurrWeight = 20
    const val kMinCurrHeight = 30
    const val kMaxCurrHeight = 120

    //house模块
    const val scheme_yyw_service = "gjyy://gjyyw/house_service"

    //mall模块
    const val scheme_yyw_mall = "gjyy://gjyyw/mall"


}
