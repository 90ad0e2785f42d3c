/*
 * Small view helpers: dp-to-pixel conversion, sizing based on screen width, rounded
 * GradientDrawable backgrounds and guarded toasts. String extensions fill the {level}, {token} and
 * {age} placeholders from UserPrefs.
 */
package app.common

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.Toast

fun dpToPx(context: Context, dp: Float): Int {
     // Adding 0.5 rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5
     // = 28 px.
     return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

fun calcWidthRatio(
     context: Context,
     divisor: Double,
     ratioDp: Double,
     excludeWidth: Float
): Int {
     val screenWidth = getScreenWidth(context);
     // A non-positive excludeWidth uses the full width. For example, width 1080, excludeWidth 40,
     // ratioDp 1.0 and divisor 2 give (1040 * 1.0) / 2 = 520, truncated toward zero.
     var calc =
          (if (excludeWidth > 0) (screenWidth - excludeWidth).toDouble() else screenWidth.toDouble()) * ratioDp;
     return (calc / divisor).toInt();
}

fun getScreenWidth(context: Context): Int {
     val displayMetrics = context.resources.displayMetrics
     return displayMetrics.widthPixels
}

fun createRoundedBackground(
     context: Context,
     backgroundColor: Int,
     borderColor: Int,
     radiusInDp: Int,
     borderWidthInDp: Int
): GradientDrawable {
     val shape = GradientDrawable()
     shape.setColor(backgroundColor)
     shape.cornerRadius = dpToPx(context, radiusInDp.toFloat()).toFloat()
     if (borderWidthInDp > 0) {
          shape.setStroke(dpToPx(context, borderWidthInDp.toFloat()), borderColor)
     }
     return shape
}

fun String.showShortToast(context: Context?) {
     if (context != null && this.isNotBlank()) {
          Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
     }
}

fun String.showLongToast(context: Context?) {
     if (context != null && this.isNotBlank()) {
          Toast.makeText(context, this, Toast.LENGTH_LONG).show()
     }
}

fun String.replaceAgeTemplate(): String {
     return replace("{age}", UserPrefs.instance.age)
}

fun String.replaceLevelTemplate(): String {
     val age = UserPrefs.instance.ageInt
     // ageInt is 0 when the age is blank or not numeric, so a missing age maps to level 1. Ages of
     // 10 and over, and negative ages, map to level 3.
     val level = if (age in 0..6) {
          "1"
     } else if (age in 7..9) {
          "2"
     } else {
          "3"
     }
     return replace("{level}", level)
}

fun String.replaceTemplates(): String {
     // Placeholders are filled in the order level, token, age, because replaceTokenTemplate also
     // fills {age}.
     return replaceLevelTemplate().replaceTokenTemplate()
}

fun String.replaceTokenTemplate(): String {
     return this.replace("{token}", UserPrefs.instance.token).replaceAgeTemplate()
}
