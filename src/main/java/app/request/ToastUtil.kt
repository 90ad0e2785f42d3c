package app.request

import android.content.res.Resources
import android.widget.Toast
import app.imageutil.ToastUtils

/**
 * Short toasts through ToastUtils; show and showToast are the same call.
 */
object ToastUtil {

    @JvmStatic
    fun showToast(msg: String?) {
        ToastUtils.show(msg ?: "", Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun show(msg: String?) {
        showToast(msg)
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
