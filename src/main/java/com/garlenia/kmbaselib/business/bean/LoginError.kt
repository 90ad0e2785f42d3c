package com.garlenia.kmbaselib.business.bean

/**
 * Holds a login failure as a code, a message and an untyped data list.
 */
data class LoginError(
    val code: Int,
    val `data`: List<Any>,
    val message: String
)
