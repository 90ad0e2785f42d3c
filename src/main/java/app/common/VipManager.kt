package app.common

import app.imageutil.PrefsHelper
import com.garlenia.concentration.R
import com.garlenia.concentration.entity.UserPurchasedModel
import com.garlenia.concentration.entity.VIPEntity

class VipManager {
    private val spKey = "SP_VIP_LEVEL"

    fun setVipLevel(level: Int) {
        PrefsHelper.putInt(spKey, level)
    }

    /**
     * Levels 10, 20 and 30 map to entity levels 1, 2 and 3. Any other stored value falls back to
     * level 1. isQuotaExhausted is always true for such values, so that branch always shows the
     * used-up text.
     */
    fun getVipEntity(): VIPEntity {
        val level = getVipLevel()
        var text = "会员内权益全部已用完"
        return when (level) {
            10 -> {
                text = if (isQuotaExhausted()) {
                    "会员内权益全部已用完"
                } else {
                    "<font color = '#755121'><b>所有测评均可免费测评1次，并查看详细的测评报告</b></font><br><font color = '#C59F63'>享受指导老师24小时一对一解读测评报告</font>"
                }
                VIPEntity(1, R.mipmap.image_vip_level_1, text, false)
            }
            20 -> {
                text = if (isQuotaExhausted()) {
                    "会员内权益全部已用完"
                } else {
                    "<font color = '#755121'><b>所有测评均可免费测评3次，并查看详细的测评报告</b></font><br><font color = '#C59F63'>享受指导老师24小时一对一解读测评报告</font>"
                }
                VIPEntity(2, R.mipmap.image_vip_level_2, text, false)
            }
            // Level 30 skips the quota check. isQuotaExhausted is false for it anyway.
            30 -> {
                text = "<font color = '#367197'><b>所有测评永久免费测评，并查看详细的测评报告</b></font><br><font color = '#7099C4'>享受指导老师24小时一对一解读测评报告</font>"
                VIPEntity(3, R.mipmap.image_vip_level_3, text, false)
            }
            else -> {
                text = if (isQuotaExhausted()) {
                    "会员内权益全部已用完"
                } else {
                    "<font color = '#755121'><b>所有测评均可免费测评1次，并查看详细的测评报告</b></font><br><font color = '#C59F63'>享受指导老师24小时一对一解读测评报告</font>"
                }
                VIPEntity(1, R.mipmap.image_vip_level_1, text, false)
            }
        }
    }

    fun getVipLevel(): Int {
        return PrefsHelper.getInt(spKey)
    }

    fun hasVipLevel(): Boolean {
        return getVipLevel() > 0
    }

    /**
     * The quota check reads this list, so entity text reflects remaining uses only after it is
     * filled.
     */
    val purchasedModels = arrayListOf<UserPurchasedModel>()

    /**
     * For 10 and 20, quota is exhausted when every model has left_number <= 0. An empty list
     * counts as exhausted, since all() is true on empty.
     */
    fun isQuotaExhausted(): Boolean {
        return when (getVipLevel()) {
            10, 20 -> {
                purchasedModels.all {
                    it.left_number <= 0
                }
            }
            30 -> {
                false
            }
            else -> {
                true
            }
        }
    }

    companion object {
        /**
         * One shared instance, so purchasedModels is shared by all callers.
         */
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipManager() }
        fun getInstance() = instance
        fun getInstanceHolder() = instance
    }
}
