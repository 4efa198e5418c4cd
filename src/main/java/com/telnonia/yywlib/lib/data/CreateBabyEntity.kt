/*
 * Gathers a baby's profile, birth and newborn screening details and current body measurements as
 * strings in one mutable record.
 */
package com.telnonia.yywlib.lib.data

/**
 * All nineteen fields default to an empty string, so it can be built empty and filled in later.
 */
data class CreateBabyEntity(
    var name:String = "",
    var nickname:String = "",
    var sex:String = "",
    var birthday:String = "",
    var head_img: String = "",
    var birth_height:String = "",
    var birth_weight:String = "",
    var id_card:String = "",
    var birth_status:String = "",
    var newborn_neonatorum:String = "",
    var newborn_hearing_screening:String = "",
    var newborn_disease_screening:String = "",
    var current_height:String = "",
    var current_weight:String = "",
    var current_head_circumference:String = "",
    var current_bust:String = "",
    var week: String = "",
    var midWifery:String = "",
    var mother_diaease:String = ""
)
