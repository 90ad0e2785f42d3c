package app.common

import android.content.Context
import app.imageutil.AppConfig
import app.concentration.TestTypeCatalog
import com.umeng.analytics.MobclickAgent

object EventReporter {
    fun reportEvent(context: Context, eventId: String) {
        val params = mapOf(
                "Um_Key_Button_Name" to EventNameMapper.mapEventName(eventId),
                "Um_Key_Path" to ReportRouter.currentPageName(),
                "Um_Key_UserID" to UserPrefs.instance.getUserId(),
                "Um_Key_Channel" to AppConfig.getChannel()
        )
        MobclickAgent.onEventObject(context, eventId, params)
    }

    fun reportPayEvent(context: Context, eventId: String) {
        val params = mutableMapOf<String, Any?>().apply {
            put("Um_Key_Button_Name", EventNameMapper.mapEventName(eventId))
            put("Um_Key_Path", ReportRouter.currentPageName())
            put("Um_Key_UserID", UserPrefs.instance.getUserId())
            put("Um_Key_Channel", AppConfig.getChannel())
            // Status 1 labels the purchase as a membership with the timeout value shown as its
            // level. Any other status names the test type from the order id and extra, with null
            // passed as "".
            put("Um_Key_PayName", when (PayConfigManager.status) {
                1 -> "会员开通(level:${PayConfigManager.timeout})"
                else -> TestTypeCatalog.getTypeName(PayConfigManager.orderId ?: "", PayConfigManager.orderExtra ?: "")
            })
            put("Um_Key_PayMethod", PayConfigManager.payChannel)
            // Location is status plus page name. For example, status 3 gives "3-报告列表" and an
            // unmapped status 9 gives "9-".
            put("Um_Key_PayLocation", "${PayConfigManager.status}-${getPageName()}")
            // Status -1 leaves the type id key out of the map entirely.
            if (PayConfigManager.status != -1) {
                put("Um_Key_TypeId", PayConfigManager.orderId ?: "")
            }
        }
        MobclickAgent.onEventObject(context, eventId, params)
    }

    /**
     * Page name depends only on pay status. Unmapped statuses give an empty string.
     */
    fun getPageName(): String {
        return when (PayConfigManager.status) {
            0 -> "首页"
            1 -> "vip开通"
            2 -> "H5Activity"
            3 -> "报告列表"
            4 -> "报告记录"
            5 -> "中间介绍页1"
            6 -> "中间介绍页2"
            else -> ""
        }
    }
}
