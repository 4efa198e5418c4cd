/*
 * Immutable value holder for a withdrawal account record, grouping bank card, identity, contact
 * and date fields, nearly all kept as strings.
 */
package com.telnonia.yywlib.lib.data

/**
 * dateDelete is typed Any, so it takes any non-null value.
 */
data class WithdrawalEntity(
    val available: String,
    val bank_card_number: String,
    val bank_name: String,
    val dateCreate: String,
    val dateDelete: Any,
    val dateUpdate: String,
    val fronzen: String,
    val id: String,
    val id_card: String,
    val orgcode: String,
    val phone: String,
    val pinless: Boolean,
    val type: String,
    val icon: String,
    val bankCard: String,
    val username: String
)
