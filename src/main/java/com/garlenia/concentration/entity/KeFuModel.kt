/*
 * Immutable holder of eight fields, where qy_tag carries a mutable ArrayList of strings.
 */
package com.garlenia.concentration.entity

import java.util.ArrayList

data class KeFuModel(
    val id: String,
    val qy_wx: String,
    val qy_avatar: String,
    val qy_name: String,
    val qy_tag: ArrayList<String>,
    val qy_desc: String,
    val qy_avatar_trans: String,
    val qy_wx_trans: String
)
