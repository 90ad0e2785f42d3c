/*
 * Holds the bought, used and left counts for one type, plus an integer version.
 */
package com.garlenia.concentration.entity

data class UserPurchasedModel(
    val type_id: String,
    val name: String,
    val buy_number: Int,
    val used_number: Int,
    val left_number: Int,
    val version: Int
)
