/*
 * Builds and at once shows a popup anchored to the bottom of the activity's window, listing a
 * purchase name and price and letting the user pick a payment channel. Picking a channel passes
 * "wxpay" or "alipay" to block and then dismisses the popup. The close button and taps on the
 * outer container only dismiss it. Constructing an instance is itself the show call.
 */
package app.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.popup.AppPopupWindow
import com.garlenia.concentration.R
import com.garlenia.concentration.databinding.LayoutPayWindowBinding

@SuppressLint("SetTextI18n")
class PayWindow(
    activity: AppCompatActivity,
    name: String,
    price: String,
    block: (type: String) -> Unit
) {
    private val binding = LayoutPayWindowBinding.inflate(LayoutInflater.from(activity))
    /**
     * Shared by both payment buttons, so a tap on either one within 1000 ms of the last accepted
     * tap is ignored. For example, taps at 5000 ms and 5800 ms fire block only once.
     */
    private var lastClickTime: Long = 0

    init {
        val mPopupWindow = AppPopupWindow.Builder(activity)
            .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            .setView(binding.root)
            .setAnimationStyle(R.style.PopupAnim)
            .setFocusable(true)
            .setBackgroundDarkAlpha(0.2f)
            .setOutsideTouchable(true)
            .enableBackgroundDark(true)
            .create()
            .showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        binding.also {
            it.tvBuyCourseName.text = name
            it.tvBuyCoursePrice.text = "¥$price"
            it.tvPayActual.text = "¥$price"
            it.flContainer.setOnClickListener { mPopupWindow.dismiss() }
            // The empty listener makes the bottom panel consume its own taps, so they don't reach
            // flContainer, whose listener would dismiss the popup.
            it.rlBottom.setOnClickListener { }
            it.tvPayPrice.setOnClickListener { view ->
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - lastClickTime < 1000) return@setOnClickListener
                lastClickTime = currentClickTime
                block("wxpay")
                mPopupWindow.dismiss()
            }
            it.tvAlipay.setOnClickListener { view ->
                val currentClickTime = System.currentTimeMillis()
                if (currentClickTime - lastClickTime < 1000) return@setOnClickListener
                lastClickTime = currentClickTime
                block("alipay")
                mPopupWindow.dismiss()
            }
            it.tvBuyClose.setOnClickListener { mPopupWindow.dismiss() }
        }
    }
}
