/*
 * Holds one report entry with finished and unfinished counts; only created_at, which may be null,
 * and viewable_state can be reassigned.
 */
package com.garlenia.concentration.entity

data class ReportItemModel(
    val id: String,//测试报告ID
    val state: String,
    val type_id: String,
    val version: String,
    val type_id_trans: String,
    val version_trans: String,
    val state_trans: String,
    val finish_num: Int,//完成数目
    val unfinish_num: Int,//未完成数目
    var created_at: String?,
    var viewable_state: Int
)
