/*
 * Shows one toast at a time from static style state: each show cancels the current toast, then
 * builds either a toast around the weakly held custom view or a plain text toast. Text color is
 * applied as a span over the whole text; a background resource takes priority over a background
 * color, and gravity and offsets are set last.
 */
package app.imageutil

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.request.ToastUtil
import java.lang.ref.WeakReference

class ToastUtils {
    companion object {
        /**
         * This value doubles as the unset marker for both colors, so that exact color can never be
         * applied.
         */
        private val DEFAULT_COLOR = 0x12000000
        private var toast: Toast? = null
        private var xOffset = 0
        private var yOffset = ToastUtil.dpToPx(64)
        private var gravity = Gravity.BOTTOM or Gravity.CENTER
        private var backgroundColor = DEFAULT_COLOR
        private var backgroundResId = -1
        private var textColor = DEFAULT_COLOR
        /**
         * Held weakly; once the view is collected, show falls back to a text toast.
         */
        private var viewRef: WeakReference<View>? = null


        fun cancel() {
            if (toast != null) {
                toast!!.cancel()
                toast = null
            }
        }

        @SuppressLint("ShowToast")
        fun show(text: CharSequence, duration: Int) {
            cancel()

            var toastCreated = false
            if (viewRef != null) {
                val view = viewRef!!.get()
                if (view != null) {
                    // AppContextHolder.context throws if setAppContext has not run yet.
                    toast = Toast(AppContextHolder.context)
                    toast!!.view = view
                    toast!!.duration = duration
                    toastCreated = true
                }
            }
            if (!toastCreated) {
                if (textColor != DEFAULT_COLOR) {
                    val spannableString = SpannableString(text)
                    val span = ForegroundColorSpan(textColor)
                    spannableString.setSpan(span, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    toast = Toast.makeText(AppContextHolder.context, spannableString, duration)
                    toast!!.setText(spannableString)
                } else {
                    toast = Toast.makeText(AppContextHolder.context, text, duration)
                    toast!!.setText(text)
                }
            }
            // On newer Android versions a text toast's view is null, so the background steps are
            // then skipped.
            val view = toast?.view
            if (backgroundResId != -1) {
                if (view != null) {
                    view.setBackgroundResource(backgroundResId)
                }
            } else if (backgroundColor != DEFAULT_COLOR) {
                if (view != null) {
                    view.setBackgroundColor(backgroundColor)
                }
            }
            toast!!.setGravity(gravity, xOffset, yOffset)
            toast!!.show()
        }
    }

}
