/*
 * Holds an integer code, a mutable list of HospitalBean and a message.
 */
package com.garlenia.kmbaselib.business.bean

data class HareBean(
    val code: Int,
    val data: MutableList<HospitalBean>,
    val message: String
)
