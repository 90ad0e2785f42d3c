package com.garlenia.kmbaselib.business.bean

/**
 * 描述：量表上一次评估的时间
 */
data class EvalLastTimeBean(

    /**
     * 量表类型
     */
    var type_id: Int,

    /**
     * 量表名称
     */
    var type_name: String,

    /**
     * 上一次评估时间
     */
    var last_at: String

)
