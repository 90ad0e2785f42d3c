/*
 * Requests payment configuration from the app data repository and hands the response's data object
 * to a caller block on the main thread. requestPayConfig shows the shared loading dialog and
 * records pmType and level in orderId and orderExtra. It then subscribes a PayConfigCallback,
 * which parses the body, shows server messages or errors as toasts, and dismisses the dialog on
 * completion or error. The remaining public mutable fields are state kept on the object.
 */
package app.common

import android.content.Context
import app.request.ToastUtil
import com.garlenia.kmbaselib.business.network.AppInjection
import com.garlenia.kmbaselib.business.network.RxSchedulersHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject

object PayConfigManager {

    private class PayConfigCallback(private val block: ((JSONObject) -> Unit)) :
            DisposableObserver<ResponseBody>() {
        override fun onNext(obj: ResponseBody) {
            val str = obj.string()
            // A body that is not JSON, such as an error page, is handled as a failed request.
            val jsonObject = try { JSONObject(str) } catch (e: JSONException) { return onError(e) }
            // Only code 200 with a non-null data object reaches the block; any other code shows
            // the server's message field as a toast, and a missing data object shows a payment
            // error.
            if (jsonObject.optInt("code") == 200) {
                val data = jsonObject.optJSONObject("data")
                if (data != null) {
                    block(data)
                } else
                    ToastUtil.showToast("支付异常，请稍后再试")
            } else ToastUtil.showToast(jsonObject.optString("message"))
        }

        override fun onComplete() {
            LoadingDialog.getLazyInstance().dismiss()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            LoadingDialog.getLazyInstance().dismiss()
            ToastUtil.showToast("服务异常，请稍后再试!")
        }
    }

    fun requestPayConfig(
        context: Context, payMethod: String, pmType: String?, level: String?,
        studentId: String?,
        block: ((JSONObject) -> Unit)
    ) {
        LoadingDialog.getLazyInstance().show(context)
        // orderId and orderExtra are set before the request is sent, so they hold the latest
        // call's values even when that request fails.
        orderId = pmType
        orderExtra = level
        AppInjection.provideAppDataRepository()
                .getPayConfig(payMethod, pmType, level, studentId)
                .compose(RxSchedulersHelper.io_Scheduler())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayConfigCallback(block))
    }

    var status = -1
    var orderId: String? = null
        private set
    var orderExtra: String? = null
        private set
    var timeout = 10
    var payChannel = "wxpay"
}
