/*
 * Builds rectangular GradientDrawable backgrounds filled with a resolved color resource,
 * optionally with a stroke.
 */
package app.imageutil

import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * @Description:  绘制 shape 图
 */
object DrawableUtils {

    fun createSolidDrawable(context: Context, @ColorRes color: Int, radius: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.setColor(getColor(context, color))
        shape.shape = GradientDrawable.RECTANGLE
        // The radius is multiplied by a fixed 3 rather than the screen density, so radius 4
        // becomes 12px on every device.
        shape.cornerRadius = (radius * 3).toFloat()
        return shape
    }

    fun createStrokeDrawable(context: Context, @ColorRes color: Int, strokeColor: Int, radius: Int, strokeWidth: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.setColor(getColor(context, color))
        // strokeColor is resolved as a color resource id too, and the stroke width gets the same
        // factor of 3.
        shape.setStroke(strokeWidth * 3, getColor(context, strokeColor))
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = (radius * 3).toFloat()
        return shape
    }

    //获取颜色的简写操作
    fun getColor(context: Context, @ColorRes colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }
}
