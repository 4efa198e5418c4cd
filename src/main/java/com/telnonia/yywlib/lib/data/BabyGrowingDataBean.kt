/*
 * Immutable growth record where the body measurements are exact BigDecimal values, while the
 * identifiers and dates stay strings.
 */
package com.telnonia.yywlib.lib.data

import java.math.BigDecimal

data class BabyGrowingDataBean(
    val baby_id: String,
    val bust: BigDecimal,
    val head_circumference: BigDecimal,
    val height: BigDecimal,
    val id: String,
    val mouth: String,
    val today_date: String,
    val weight: BigDecimal
)
