package com.garlenia.kmbaselib.business.bean

/**
 * 描述：评估历史实体类
 */
data class EvalHistoryBean(

    /**
     * 历史评估id
     */
    var id: Int,

    /**
     * 检查状态
     */
    var state: Int,

    /**
     * 问卷类型ID
     */
    var type_id: Int,

    /**
     * 版本号
     */
    var version: Int,

    /**
     * 问卷类型
     */
    var type_id_trans: String,

    /**
     * 版本类型
     */
    var version_trans: String,

    /**
     * 检查状态
     */
    var state_trans: String,

    /**
     * 未完成条目数
     */
    var unfinish_num: String,

    /**
     * 已完成条目数
     */
    var finish_num: String,

    /**
     * 可否查看
     */
    var viewable_state: Int,

    /**
     * 完成时间
     */
    var finish_at: String?

)
