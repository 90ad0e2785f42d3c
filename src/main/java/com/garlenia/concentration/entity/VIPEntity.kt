/*
 * Immutable holder for a level, a background resource id, description text and an upgrade-prompt
 * flag.
 */
package com.garlenia.concentration.entity

data class VIPEntity(
    val level: Int,
    val bgResource: Int,
    val desc: String,
    val showUpgrade: Boolean
)
