/*
 * Shows a centred dialog, 80% of the screen width, whose hint is fixed HTML listing five
 * evaluation dimensions, with one action button and a close icon. The action runs the caller's
 * block. autoDismiss decides whether the dialog then closes itself or stays open for the caller.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.WindowManager
import app.imageutil.DisplayUtils
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.DialogSyntheticalEvalBinding

class SyntheticalEvalDialog(
    context: Context,
    private val autoDismiss: Boolean,
    private val block: () -> Unit
) : Dialog(context, R.style.mDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogSyntheticalEvalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.also { window ->
            window.setGravity(Gravity.CENTER)
            window.attributes = window.attributes.also {
                it.width = (DisplayUtils.getScreenWidth(context) * .8).toInt()
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        // Both branches parse the same markup. The two-argument fromHtml exists only from API 24,
        // so older devices take the deprecated overload.
        binding.hintText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(
                "从<font color = '#1589F5'>注意力、记忆力、逻辑计算、知觉理解、<br>反应执行</font>5个维度进行测评分析",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            Html.fromHtml(
                "从<font color = '#1589F5'>注意力、记忆力、逻辑计算、知觉理解、<br>反应执行</font>5个维度进行测评分析"
            )
        }
        binding.evalText.setOnClickListener {
            block()
            // When autoDismiss is false, the dialog stays showing after block() returns unless
            // block closes it.
            if (autoDismiss) {
                cancel()
            }
        }
        binding.ivClose.setOnClickListener {
            cancel()
        }
    }
}
