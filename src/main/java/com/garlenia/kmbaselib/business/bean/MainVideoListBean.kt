package com.garlenia.kmbaselib.business.bean

/**
 * One video entry with its cover, name and url, all non-null strings.
 */
data class MainVideoListBean(
    val cover: String,
    val name: String,
    val url: String
)
