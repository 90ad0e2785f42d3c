package filter

import android.text.InputFilter

/**
 * 输入框过滤器
 */
object InputFilters {

    /** Holds the text to at most max characters, typed or pasted. */
    fun create(max: Int): Array<InputFilter> = arrayOf(InputFilter.LengthFilter(max))
}
