/*
 * Mutable profile fields, all nullable strings, so any field may be absent or changed later.
 */
package com.garlenia.kmbaselib.business.bean

data class UpDataUserBean(
        var nickname: String?,
        var avatar: String?,
        var sex: String?,
        var age: String?,
        var mobile: String?,
        var edu: String?,
        var child_name: String?,
        var code: String?
)
