/*
 * Converts dp to pixels by multiplying by the display density; for example, 10dp at density 2.5
 * gives 25px.
 */
package app.util

import android.content.Context

class DensityHelper {
    companion object {

        /**
         * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
         */
        fun dpToPx(context: Context, dpValue: Float): Float {
            val scale = context.resources.displayMetrics.density
            return dpValue * scale
        }
    }
}
