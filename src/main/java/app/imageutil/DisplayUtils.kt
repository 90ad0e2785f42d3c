/*
 * Reads display metrics from a Context; dpToPx rounds dp times density to nearest, so 10dp at
 * density 2.75 gives 28px.
 */
package app.imageutil

import android.content.Context

object DisplayUtils {

    //像素转换  根据手机的屏幕密度进行设置
    fun dpToPx(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
