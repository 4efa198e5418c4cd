/*
 * Immutable banner record of seven non-null strings, compared field by field.
 */
package com.telnonia.yywlib.lib.data

data class HuoDongBannerEntity(
    val activity_type: String,
    val detail_url: String,
    val id: String,
    val photo: String,
    val sort: String,
    val url_type: String,
    val bannerPhoto: String
)
