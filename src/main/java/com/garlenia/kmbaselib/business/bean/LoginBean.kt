package com.garlenia.kmbaselib.business.bean

/**
 * Holds a login result as an integer code, a Data payload and a message.
 */
data class LoginBean(
    val code: Int,
    val `data`: Data,
    val message: String
)
