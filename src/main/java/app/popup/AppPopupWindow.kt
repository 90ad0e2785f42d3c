/*
 * Collects popup settings through a Builder, turns them into a PopupWindow in create(), then shows
 * and dismisses that window. The Builder writes straight into the private fields of one
 * AppPopupWindow, so every setter must run before create(). Calls made after create() change the
 * fields but not the already built PopupWindow.
 */
package app.popup

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * A PopupWindow made by its Builder. With the dark background enabled and an Activity context,
 * the activity's window is dimmed to the given alpha while the popup shows and restored when it
 * is dismissed.
 */
class AppPopupWindow private constructor(private val context: Context) {

    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var contentView: View? = null
    /**
     * -1 keeps the PopupWindow's own default animation; any other value is applied in build().
     */
    private var animationStyle = -1
    private var backgroundDark = false
    /**
     * The default of 1.0 leaves the activity fully opaque, so enabling the dark background without
     * setting an alpha shows no change.
     */
    private var backgroundDarkAlpha = 1.0f
    private var focusable = false
    private var outsideTouchable = false
    private var popupWindow: PopupWindow? = null

    /**
     * Dims first, then shows; before create() popupWindow is null, the show call is skipped and
     * only the dimming happens.
     */
    fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int): AppPopupWindow {
        if (backgroundDark && context is Activity) {
            setWindowAlpha(context, backgroundDarkAlpha)
        }
        popupWindow?.showAtLocation(parent, gravity, x, y)
        return this
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    private fun build() {
        val popup = PopupWindow(contentView, width, height, focusable)
        if (animationStyle != -1) popup.animationStyle = animationStyle
        // A background is what lets an outside touch dismiss the popup.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = outsideTouchable
        // Runs on every dismissal, whether from dismiss(), an outside touch or back, so opacity
        // returns to 1.0 each time.
        popup.setOnDismissListener {
            if (backgroundDark && context is Activity) setWindowAlpha(context, 1.0f)
        }
        popupWindow = popup
    }

    private fun setWindowAlpha(activity: Activity, alpha: Float) {
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
        // Only alpha is reset on dismiss; the dim flag added here stays on the window.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    class Builder(context: Context) {
        /**
         * One instance per Builder: each setter mutates it and create() returns that same object.
         */
        private val window = AppPopupWindow(context)

        fun setSize(width: Int, height: Int) = apply { window.width = width; window.height = height }

        fun setView(view: View) = apply { window.contentView = view }

        fun setAnimationStyle(style: Int) = apply { window.animationStyle = style }

        fun enableBackgroundDark(enable: Boolean) = apply { window.backgroundDark = enable }

        fun setBackgroundDarkAlpha(alpha: Float) = apply { window.backgroundDarkAlpha = alpha }

        fun setFocusable(focusable: Boolean) = apply { window.focusable = focusable }

        fun setOutsideTouchable(touchable: Boolean) = apply { window.outsideTouchable = touchable }

        fun create(): AppPopupWindow {
            window.build()
            return window
        }
    }
}
