/*
 * Records today's date on every call and reports whether it matches the date stored by the
 * previous call, through one lazily created shared instance.
 */
package app.common

import app.imageutil.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DailyCheck {

    companion object {

        private val instance: Lazy<DailyCheck> =
                lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DailyCheck() }

        fun getInstance(): DailyCheck {
            return instance.value
        }
    }

    private val TODAY_IN = "SP_KEY_TODAY_IN"

    /**
     * The stored date is read before today's is written, so a day's first call returns false and
     * later calls that day return true.
     */
    fun isToday(): Boolean {
        val lastDate = PrefsHelper.getString(TODAY_IN)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
        PrefsHelper.putString(TODAY_IN, today)
        return lastDate == today
    }
}
