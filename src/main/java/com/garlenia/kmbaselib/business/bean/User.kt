/*
 * Holds one user's record as a plain data class: age, child_name, edu, qy_kefu_id and new_user are
 * var, so they can be changed after construction, and all other fields are read-only.
 */
package com.garlenia.kmbaselib.business.bean

/**
 * Several fields are typed Any, so callers must check or cast them before use.
 */
data class User(
    var age: String?,
    val avatar: String,
    val avatar_trans: String?,
    val created_at: String,
    val id: String,
    val mobile: String?,
    val more_info: Any,
    val nickname: String,
    val orders: List<Any>,
    val page_source: Int,
    val platform: Int,
    val referer: String,
    val sex: Int,
    val sex_trans: String,
    val source: Int,
    val source_target: Int,
    val source_target_at: Any,
    val source_trans: String?,
    val start_degree: Any,
    val state: Int,
    val state_trans: String?,
    val tag: List<Any>,
    val updated_at: String?,
    val vip: Any,
    var child_name: String?,
    var edu: String?,
    var qy_kefu_id: String?,
    var new_user: String?
)
