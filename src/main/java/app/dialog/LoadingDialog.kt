package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The one loading dialog: a spinner over a line of text. The base activities and fragment keep
 * one per page and only change its text; app.common.LoadingDialog keeps one for the app.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private val textView = TextView(context)

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        layout.addView(ProgressBar(context))
        textView.gravity = Gravity.CENTER
        layout.addView(textView)
        setContentView(layout)
    }

    /**
     * An empty text hides the line, leaving the spinner alone.
     */
    fun setTitleText(text: String?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
