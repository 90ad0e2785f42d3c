/*
 * Immutable holder of an access key pair, expiration and security token.
 */
package com.garlenia.kmbaselib.business.bean

data class Credentials(
    val AccessKeyId: String,
    val AccessKeySecret: String,
    val Expiration: String,
    val SecurityToken: String
)
