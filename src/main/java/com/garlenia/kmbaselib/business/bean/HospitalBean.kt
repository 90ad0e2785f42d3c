/*
 * Immutable pair of a Long id and a name, listed by HareBean.
 */
package com.garlenia.kmbaselib.business.bean

data class HospitalBean(
    val id: Long,
    val name: String
)
