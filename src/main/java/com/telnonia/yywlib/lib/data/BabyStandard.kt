/*
 * Immutable reference row of height and weight levels for one age and type.
 */
package com.telnonia.yywlib.lib.data

import java.math.BigDecimal

/**
 * Height and weight values use BigDecimal so they stay exact decimal numbers, while age stays a
 * Double; each measure has five named levels.
 */
data class BabyStandard(
    val age:Double,
    val highMax:BigDecimal,//最高身高
    val highMiddle:BigDecimal,
    val highMinority:BigDecimal,
    val highMost:BigDecimal,
    val hignMin:BigDecimal,//最低身高
    val type: String,
    val weightMax:BigDecimal,
    val weightMiddle:BigDecimal,
    val weightMin:BigDecimal,
    val weightMinority:BigDecimal,
    val weightMost:BigDecimal
)
