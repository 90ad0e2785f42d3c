/*
 * Maps string test-type ids to display names, icon resources and fixed score strings through when
 * expressions, each with a fallback for unknown ids.
 */
package app.concentration

import com.garlenia.concentration.R

/**
 * 测试类型配置
 */
object TestTypeCatalog {
    const val TYPE_ADHD = "1"
    const val TYPE_ATTENTION_PARENT = "2"
    const val TYPE_CONNERS = "3"
    const val TYPE_LEARNING = "5"
    const val TYPE_RUIWEN = "7"
    const val TYPE_HOMEWORK_EFFICIENCY = "8"
    const val TYPE_SPATIAL_MEMORY = "9"
    const val TYPE_ATTENTION_BREADTH = "10"
    const val TYPE_SHORT_TERM_MEMORY = "11"
    const val TYPE_MEMORY_RETENTION = "12"
    const val TYPE_FOCUS_DURATION = "13"
    const val TYPE_ATTENTION_ALLOCATION = "14"
    const val TYPE_FIVE_DIMENSION = "15"

    /**
     * Holds only four of the thirteen ids, in this order: ADHD, CONNERS, ATTENTION_PARENT,
     * LEARNING.
     */
    private val typeIds = arrayOf(
        TYPE_ADHD, TYPE_CONNERS, TYPE_ATTENTION_PARENT, TYPE_LEARNING
    )

    /**
     * Returns the backing array itself, so writing into it changes what later calls see.
     */
    fun getTypeIds(): Array<String> = typeIds

    /**
     * Unknown ids give an empty string. The version only matters for TYPE_ATTENTION_PARENT: "2"
     * selects the parent name, and any other value, including the default "0", selects the child
     * name.
     */
    fun getTypeName(typeId: String, version: String = "0"): String = when (typeId) {
        TYPE_ADHD -> "SNAP-IV表单测评"
        TYPE_RUIWEN -> "瑞文智商测评"
        TYPE_SPATIAL_MEMORY -> "空间记忆"
        TYPE_CONNERS -> "Conners行为测评"
        TYPE_ATTENTION_BREADTH -> "注意广度"
        TYPE_SHORT_TERM_MEMORY -> "短时记忆"
        TYPE_MEMORY_RETENTION -> "记忆保持"
        TYPE_FOCUS_DURATION -> "专注时长"
        TYPE_ATTENTION_ALLOCATION -> "注意力分配测评"
        TYPE_ATTENTION_PARENT -> if (version == "2") "注意力测评-家长" else "注意力测评-儿童"
        TYPE_LEARNING -> "学习力测评"
        TYPE_HOMEWORK_EFFICIENCY -> "作业效率"
        TYPE_FIVE_DIMENSION -> "五大维度综合测评"
        else -> ""
    }

    /**
     * Unknown ids share the icon of TYPE_FOCUS_DURATION.
     */
    fun getIconRes(typeId: String): Int = when (typeId) {
        TYPE_ADHD -> R.mipmap.icon_item_adhd
        TYPE_RUIWEN -> R.mipmap.icon_item_ruiwen
        TYPE_SPATIAL_MEMORY -> R.mipmap.icon_item_kongjianjiyi
        TYPE_CONNERS -> R.mipmap.icon_item_conners
        TYPE_ATTENTION_BREADTH -> R.mipmap.icon_item_zhuyiguangdu
        TYPE_SHORT_TERM_MEMORY -> R.mipmap.icon_item_duanshijiyi
        TYPE_FOCUS_DURATION -> R.mipmap.icon_item_zhuanzhushichang
        TYPE_ATTENTION_ALLOCATION -> R.mipmap.icon_item_zhuyilifenpei
        TYPE_ATTENTION_PARENT -> R.mipmap.icon_item_zhuyili
        TYPE_LEARNING -> R.mipmap.icon_item_xuexili
        TYPE_HOMEWORK_EFFICIENCY -> R.mipmap.icon_item_zuoyexiaolv
        TYPE_FIVE_DIMENSION -> R.mipmap.icon_item_zhuanzhuli
        TYPE_MEMORY_RETENTION -> R.mipmap.icon_item_jiyibaochi
        else -> R.mipmap.icon_item_zhuanzhushichang
    }

    /**
     * Only exactly 20 or 30 match, so an age of 25 gives "99".
     */
    fun getAgeScore(age: Int): String = when (age) {
        20 -> "199"
        30 -> "399"
        else -> "99"
    }

    /**
     * Unknown ids also fall into the "9.9" tier.
     */
    fun getScoreLevel(typeId: String): String = when (typeId) {
        TYPE_CONNERS, TYPE_ADHD, TYPE_ATTENTION_PARENT -> "19.9"
        TYPE_RUIWEN, TYPE_FIVE_DIMENSION -> "39.9"
        else -> "9.9"
    }
}
