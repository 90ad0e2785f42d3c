package com.garlenia.kmbaselib.business.bean

/**
 * 版本更新信息
 */
data class AppUpdataBean(
    val code: Int,
    val `data`: UpDataBean,
    val message: String
)
