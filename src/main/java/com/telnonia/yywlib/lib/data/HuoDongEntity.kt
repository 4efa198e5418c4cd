/*
 * Pairs a list of activity records with a list of banner records.
 */
package com.telnonia.yywlib.lib.data

data class HuoDongEntity(
    val activity: List<HuoDongTitleEntity>,
    val banner: List<HuoDongBannerEntity>
)
