package com.garlenia.kmbaselib.business.bean

/**
 * Holds a code and a message along with a list of MainVideoListBean entries.
 */
data class MainVideoBean(
    val code: Int,
    val `data`: List<MainVideoListBean>,
    val message: String
)
