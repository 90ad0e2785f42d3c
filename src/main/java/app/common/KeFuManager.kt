/*
 * Sends the current common user to the server and keeps the returned customer-service model in one
 * shared instance. uploadCommonUser sends the request on an IO thread and handles the reply on the
 * main thread. On success it fills keFuModel and the stored id, then calls the caller's block.
 * keFuModel stays null until such a reply arrives.
 */
package app.common

import app.imageutil.AppConfig
import app.request.ApiCodes
import io.reactivex.observers.DisposableObserver
import com.garlenia.concentration.entity.KeFuModel
import com.garlenia.kmbaselib.business.network.AppInjection
import com.garlenia.kmbaselib.business.network.RxSchedulersHelper
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import org.json.JSONObject

class KeFuManager {

    /**
     * Replaced on each successful reply and written on the main thread; earlier values are not
     * kept.
     */
    var keFuModel: KeFuModel? = null

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { KeFuManager() }
        fun getInstance() = lazyInstance.value
    }

    fun uploadCommonUser(block: () -> Unit) {
        AppInjection.provideAppDataRepository().putCommonUser(AppConfig.commonUser())
            .compose(RxSchedulersHelper.io_Scheduler<ResponseBody>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: DisposableObserver<ResponseBody>() {
                override fun onNext(body: ResponseBody) {
                    // runCatching swallows an unreadable body, a JSON or Gson parse failure and
                    // any exception thrown by block, so none of these reach onError and the caller
                    // gets no signal.
                    runCatching {
                        val json = JSONObject(body.string())
                        val code = json.optInt("code")
                        // Only code 200 updates keFuModel, stores its id as the user's and runs
                        // block. Any other code is ignored silently.
                        if (code == ApiCodes.successCode) {
                            keFuModel = Gson().fromJson(json.optString("data"), KeFuModel::class.java)
                            UserPrefs.instance.kefuId = keFuModel?.id ?: ""
                            block()
                        }
                    }
                }

                override fun onComplete() {

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }
            })
    }

}
