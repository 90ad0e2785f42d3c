/*
 * Immutable record of is_must, a url, and version code and name.
 */
package com.garlenia.kmbaselib.business.bean

data class UpDataBean(
        val is_must: Int,
        val url: String,
        val versionCode: String,
        val versionName: String
)
