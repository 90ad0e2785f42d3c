/*
 * Mutable holder for a user profile record; only avatar_trans, age and qy_kefu_id may be null, and
 * every other field must be present.
 */
package com.garlenia.kmbaselib.business.bean

data class AuthUserBean(
    var id: String,
    var username: String,
    var nickname: String,
    var child_name: String,
    var avatar: String,
    var avatar_trans: String?,
    var real_name: String,
    var mobile: String,
    var sex: Int,
    var sex_trans: String,
    var age: String?,
    var state: String,
    var star: Int,
    var created_at: String,
    var edu: String,
    var edu_trans: String,
    var qy_kefu_id: String?
)
