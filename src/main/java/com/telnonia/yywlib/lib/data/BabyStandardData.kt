/*
 * Holds separate boys and girls BabyStandard lists together with the chartList entries.
 */
package com.telnonia.yywlib.lib.data

data class BabyStandardData(
    val boys :List<BabyStandard>,
    val girls :List<BabyStandard>,
    val chartList :List<BabyGrowingDataBean>
)
