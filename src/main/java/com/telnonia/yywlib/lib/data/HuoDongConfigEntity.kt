/*
 * Immutable record of seventeen non-null strings plus one untyped field, consultTempContent,
 * compared by value.
 */
package com.telnonia.yywlib.lib.data

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if the runtime value held in consultTempContent
 * is itself serializable.
 */
data class HuoDongConfigEntity(
    val activityContent: String,
    val activityId: String,
    val consultId: String,
    val consultPhoto: String,
    val consultTempContent: Any,
    val consultTitle: String,
    val consultUrl: String,
    val consult_id: String,
    val consult_title: String,
    val detail_url: String,
    val id: String,
    val image_url: String,
    val loc: String,
    val photoUrl: String,
    val showConsultPhoto: String,
    val title_id: String,
    val type: String,
    val url_type: String
) : Serializable
