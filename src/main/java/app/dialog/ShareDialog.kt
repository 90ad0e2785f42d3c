/*
 * Shows a full-width dialog at the bottom of the screen with two WeChat share targets and a cancel
 * button. Each share button calls WeChatShare.shareWebPage with its own target code, 0 for shareWX
 * and 1 for sharePYQ, and then cancels the dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import app.common.WeChatShare
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.DialogShareBinding

class ShareDialog(context: Context) : Dialog(context, R.style.mDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.also { window ->
            window.setGravity(Gravity.BOTTOM)
            window.attributes = window.attributes.also {
                it.width = WindowManager.LayoutParams.MATCH_PARENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        binding.shareWX.setOnClickListener {
            // Uses the clicked view's context, and the share call runs before cancel().
            WeChatShare.instance.shareWebPage(it.context, 0)
            cancel()
        }
        binding.sharePYQ.setOnClickListener {
            WeChatShare.instance.shareWebPage(it.context, 1)
            cancel()
        }
        binding.shareCancel.setOnClickListener {
            cancel()
        }

    }
}
