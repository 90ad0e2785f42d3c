package viewadapter

import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand

/**
 * Click and visibility adapters that the generated bindings call.
 */
object ViewBindingAdapter {

    /**
     * Clicks closer together than this are dropped when isThrottleFirst is set.
     */
    const val CLICK_INTERVAL = 1000L

    /**
     * Runs the command on every click; with isThrottleFirst only the first click of each
     * CLICK_INTERVAL runs it.
     */
    @JvmStatic
    @BindingAdapter(value = ["onClickCommand", "isThrottleFirst"], requireAll = false)
    fun onClickCommand(view: View, clickCommand: BindingCommand<*>?, isThrottleFirst: Boolean) {
        var lastClick = 0L
        view.setOnClickListener {
            val now = SystemClock.uptimeMillis()
            if (isThrottleFirst && lastClick != 0L && now - lastClick < CLICK_INTERVAL) return@setOnClickListener
            lastClick = now
            clickCommand?.execute()
        }
    }

    /**
     * true shows the view, false removes it from the layout (GONE).
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setEnable(view: View, enable: Boolean) {
        view.isEnabled = enable
    }

    /**
     * The label is a "#RRGGBB" colour painted behind the text; null leaves the background.
     */
    @JvmStatic
    fun setLabel(textView: TextView, label: String?) {
        if (label != null) textView.setBackgroundColor(Color.parseColor(label))
    }

    /**
     * Only an app colour resource id is looked up; a plain colour value is left to setTextColor.
     */
    @JvmStatic
    fun setTextColorResource(textView: TextView, colorRes: Int) {
        if (colorRes ushr 24 == 0x7f) textView.setTextColor(ContextCompat.getColor(textView.context, colorRes))
    }
}
