/*
 * Shows a centered dialog with share, add-kefu, VIP and close actions, and every action cancels
 * the dialog. onCreate inflates the binding, sizes the window to 80% of screen width and wires
 * each view to a handler. unlockCallback gets a code per action: -1 for a tap on payParentLayout,
 * 4 for share and 5 for add-kefu. The VIP and close-icon taps cancel without calling it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.imageutil.DisplayUtils
import app.common.ReportRouter
import app.common.WeChatShare
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.DialogReportUnlockBinding

class ReportUnlockDialog(
    context: Context,
    private val unlockCallback: (Int) -> Unit
): Dialog(context, R.style.mDialog) {

    private fun onCloseClick(view: View) {
        unlockCallback(-1)
        cancel()
    }

    /**
     * The callback with 4 runs first, and the share dialog is shown before this one cancels.
     */
    private fun onShareClick(view: View) {
        unlockCallback(4)
        val shareDialog = ShareDialog(view.context)
        shareDialog.show()
        cancel()
    }

    private fun onAddKefuClick(view: View) {
        unlockCallback(5)
        WeChatShare.instance.launchMiniProgram(view.context)
        cancel()
    }

    private fun onOpenVipClick(view: View) {
        ReportRouter.openVip()
        cancel()
    }

    private fun onCancelClick(view: View) {
        cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogReportUnlockBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.CENTER)
            val lp = attributes
            // The width is 80% of screen width, truncated, so a 1080-pixel screen gives 864.
            lp.width = (DisplayUtils.getScreenWidth(this@ReportUnlockDialog.context) * 0.8).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            setAttributes(lp)
        }
        binding.payParentLayout.setOnClickListener { onCloseClick(it) }

        binding.shareText.setOnClickListener { onShareClick(it) }
        binding.addKefuText.setOnClickListener { onAddKefuClick(it) }
        binding.payOnlyLayout.setOnClickListener { onOpenVipClick(it) }
        binding.closeIcon.setOnClickListener { onCancelClick(it) }
    }
}
