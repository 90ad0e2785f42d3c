/*
 * The "textChanged" adapter attaches a TextWatcher that sends each new text to a
 * BindingCommand<String>.
 */
package textadapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand

/**
 * Text adapter: every change of the text runs the command with the new text.
 */
object TextBindingAdapter {

    @JvmStatic
    @BindingAdapter("textChanged")
    fun textChangeCommand(editText: EditText, textChanged: BindingCommand<String>?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This fires on every edit, typed or set in code, and passes the whole current
                // text. execute(T) does nothing for a command built from an action.
                textChanged?.execute(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
