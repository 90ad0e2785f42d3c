/*
 * Immutable holder of an access token, its expiry, type and User.
 */
package com.garlenia.kmbaselib.business.bean

data class Data(
    val access_token: String,
    val expires_at: String,
    val token_type: String,
    val user: User
)
