/*
 * Shows a centred dialog that offers two ways to unlock the test type given by typeId and
 * typeVersion: a one-off payment, handed back to the caller through payClick, or opening the VIP
 * page through ReportRouter. The title and the amount shown both come from TestTypeCatalog, and
 * the hint text is built as HTML. Every button cancels the dialog before it does anything else.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.WindowManager
import app.common.ReportRouter
import app.concentration.TestTypeCatalog
import app.imageutil.DisplayUtils
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.DialogAttentionAssignBinding

class AttentionAssignDialog(
    context: Context,
    private val typeId: String,
    private val typeVersion: String,
    private val payClick: (typeId: String, typeVersion: String) -> Unit
) : Dialog(context, R.style.mDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogAttentionAssignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.also { window ->
            window.setGravity(Gravity.CENTER)
            window.attributes = window.attributes.also {
                // Width is 80% of the screen width, truncated to an int; a 1080px-wide screen
                // gives 864px.
                it.width = (DisplayUtils.getScreenWidth(context) * .8).toInt()
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        val title = TestTypeCatalog.getTypeName(typeId, typeVersion)
        binding.payHintTitle.text = title
        val htmlString =
            "1.<font color = '#FF8429'>¥<big>${TestTypeCatalog.getScoreLevel(typeId)}</big>元</font>立刻解锁${title}<br>2.开通会员解锁所有测评"
        // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the deprecated
        // single-argument fromHtml.
        binding.hintText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlString)
        }
        binding.openText.setOnClickListener {
            cancel()
            ReportRouter.openVip()
        }
        binding.payText.setOnClickListener {
            cancel()
            // The caller receives the same typeId and typeVersion the dialog was built with and
            // decides how to charge for them.
            payClick(typeId, typeVersion)
        }

        binding.closeIcon.setOnClickListener {
            cancel()
        }
    }
}
