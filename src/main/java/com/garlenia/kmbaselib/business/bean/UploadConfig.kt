/*
 * Groups seven upload settings as read-only values: six strings and the integer max_size.
 */
package com.garlenia.kmbaselib.business.bean

data class UploadConfig(
    val acl: String,
    val allow_ext: String,
    val bucket: String,
    val callbackRelativePath: String,
    val max_size: Int,
    val osEndpoint: String,
    val path: String
)
