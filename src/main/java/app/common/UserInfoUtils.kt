/*
 * Wraps the account-related network calls the app makes: evaluation history and report lookups,
 * evaluation and unlock URLs, the signed-in user's profile and the purchased-types list.
 * View-model calls go through launchApiRequest, which runs a NetworkRequestBuilder in the view
 * model's coroutine scope and sends each outcome to a success or failure callback before
 * endNetworkRequest. The other calls subscribe Rx observers to ResponseBody streams on the io
 * scheduler and parse the JSON by hand. fetchPurchasedInfo fills VipManager's purchased list,
 * which getLeftNumber later reads, and loading dialogs shown before a request are dismissed by the
 * matching callbacks.
 */
package app.common

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.imageutil.AppConfig
import app.imageutil.LogUtils
import com.google.gson.Gson
import app.request.ApiCodes
import app.request.NetworkRequestBuilder
import app.request.ToastUtil
import com.garlenia.concentration.entity.UserPurchasedResult
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.business.bean.AuthUserBean
import com.garlenia.kmbaselib.business.bean.EvalHistoryBean
import com.garlenia.kmbaselib.business.network.AppInjection
import com.garlenia.kmbaselib.business.network.RxSchedulersHelper
import com.tencent.mmkv.MMKV
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

object UserInfoUtils {

    /**
     * Finds a finished evaluation for type_id and version and passes its id to block, or an empty
     * string when there is none or the request fails. The first entry with state 2 wins: for
     * states [1, 2, 2] with ids [5, 7, 9], block gets "7", and a null or empty list gives "". With
     * a null model nothing is sent and block is never called.
     */
    fun checkEvalHasReport(
        model: KmBaseViewModel?,
        type_id: String,
        version: String,
        block: (String) -> Unit
    ) {
        model?.let {
            val builder = NetworkRequestBuilder<List<EvalHistoryBean>>()
            builder.setSendRequestApi {
                // The dialog opens inside the request lambda and is closed by the end callback,
                // which launchApiRequest runs after success, failure and exception alike.
                model.showDialog()
                // A non-numeric type_id makes parseInt throw NumberFormatException when this
                // lambda runs inside the coroutine, which sends it to the exception handler's
                // generic branch.
                AppInjection.provideAppDataRepository()
                    .getEvalHistory(Integer.parseInt(type_id), version, 1)
            }
            builder.setStartNetworkRequestDirect {
            }
            builder.setLoadSuccess { it, _ ->
                if (it == null) {
                    block("")
                    return@setLoadSuccess
                }
                val hasEvaluated = it.any { it.state == 2 }
                var result = ""
                if (hasEvaluated) {
                    result = it.first { it.state == 2 }.id.toString()
                }
                block(result)
            }
            builder.setLoadFailure { data, code, message ->
                block("")
            }
            builder.setEndNetworkRequest {
                //关闭Loading弹窗
                model.dismissDialog()
            }
            launchApiRequest(model, builder)
        }
    }

    /**
     * Takes the string "id" from the reply's "data" object and hands it to block; a missing data
     * object or a body that is not JSON gives "". Both onNext and onError close the shared loading
     * dialog that requestEvalUrl opens.
     */
    class CommonUrlSubscriber(val block: (String) -> Unit) : DisposableObserver<ResponseBody>() {
        override fun onComplete() {
        }

        override fun onNext(t: ResponseBody) {
            LoadingDialog.getLazyInstance().dismiss()
            try {
                val data = JSONObject(t.string()).optJSONObject("data")
                var id: String
                if (data != null) {
                    // optString yields an empty string, not null, when "id" is absent.
                    id = data.optString("id")
                    if (id != null) {
                        block(id)
                        return
                    }
                }
            } catch (ignore: Throwable) {
            }

            block("")
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            LoadingDialog.getLazyInstance().dismiss()
            block("")
        }
    }

    /**
     * Builds the evaluation URL from typeId and version, so typeId "3" and version "2" give
     * ...?type_id=3&version=2&source=ceping, and fetches it on the io scheduler. The dialog is
     * shown only when context is non-null, but CommonUrlSubscriber dismisses it either way.
     */
    fun requestEvalUrl(context: Context?, typeId: String, version: String, block: (String) -> Unit) {
        if (context != null) {
            LoadingDialog.getLazyInstance().show(context)
        }
        val baseUrl ="${AppConfig.AppKeys.evalUrl()}?type_id=$typeId&version=$version&source=ceping"
        AppInjection.provideAppDataRepository().getCommonUrlUser(baseUrl)
            .compose(RxSchedulersHelper.io_Scheduler()).subscribeOn(Schedulers.io())
            .subscribe(CommonUrlSubscriber(block))

    }

    /**
     * Returns left_number of the first purchased entry whose type_id matches, or 0 when none does,
     * including when fetchPurchasedInfo has not filled the list yet.
     */
    fun getLeftNumber(type_id: String): Int {
        VipManager.getInstance().purchasedModels.forEach {
            if (it.type_id == type_id) {
                return it.left_number
            }
        }
        return 0
    }
    /**
     * Sends the unlock request with no result callback; CommonUserSubscriber only reads the reply
     * and drops it.
     */
    fun unlockUser(id: String,unlock :Int) {
        val baseUrl ="${AppConfig.AppKeys.unlockUrl()}?id=$id&unlock=$unlock"
        AppInjection.provideAppDataRepository().putCommonUser(baseUrl)
            .compose(RxSchedulersHelper.io_Scheduler()).subscribeOn(Schedulers.io())
            .subscribe(CommonUserSubscriber())
    }

    class CommonUserSubscriber() : DisposableObserver<ResponseBody>() {
        override fun onComplete() {
        }

        override fun onNext(t: ResponseBody) {
            // Calling string() reads the whole body, and OkHttp closes it afterwards.
            t.string()

        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the current user, stores it in UserPrefs and passes it to block, while a null body
     * skips both. On code -200, which launchApiRequest also uses for errors mentioning
     * Authorization, the token and saved user are cleared and block gets null; other failures only
     * show the message without calling block.
     */
    fun updateUserInfo(model: KmBaseViewModel?,isShow : Boolean,block: (AuthUserBean?) -> Unit) {
        model?.let {
            val builder = NetworkRequestBuilder<AuthUserBean>()
            builder.setSendRequestApi {
                // isShow controls only the opening of the dialog; dismissDialog still runs at the
                // end.
                if (isShow){
                    model.showDialog()
                }
                AppInjection.provideAppDataRepository()
                    .getAuthUser()
            }
            builder.setStartNetworkRequestDirect {
            }
            builder.setLoadSuccess { data, _ ->
                data ?: return@setLoadSuccess
                UserPrefs.instance.saveUser(data)
                block(data)
            }
            builder.setLoadFailure { data, code, message ->
                if (code == -200) {
                    //未登录
                    AppConfig.saveAccessToken("")
                    UserPrefs.instance.clear()
                    block(null)
                }
                message?.let { ToastUtil.show(it) }
            }
            builder.setEndNetworkRequest {
                //关闭Loading弹窗
                model.dismissDialog()
            }
            launchApiRequest(model, builder)
        }
    }

    /**
     * Refreshes the purchased types and VIP level for a logged-in user, and when logged out
     * returns with no request and no callback. The dialog appears only with a context and isShow
     * set, and PurchasedSubscriber closes it in onComplete or onError.
     */
    fun fetchPurchasedInfo(context: Context?,isShow: Boolean,callback: (() -> Unit)?) {
        if (!UserPrefs.instance.isLoggedIn()) {
            return
        }
        if (context != null && isShow) {
            LoadingDialog.getLazyInstance().show(context)
        }
        AppInjection.provideAppDataRepository().getCommonUrlUser(AppConfig.AppKeys.purchasedUrl())
            .compose(RxSchedulersHelper.io_Scheduler()).subscribeOn(Schedulers.io())
            .subscribe(PurchasedSubscriber(callback))
    }

    class PurchasedSubscriber(private val callback: (() -> Unit)?) :
        DisposableObserver<ResponseBody>() {
        override fun onComplete() {
            LoadingDialog.getLazyInstance().dismiss()
        }

        override fun onNext(t: ResponseBody) {
            try {
                val jsonString = t.string()
                // Parsing and reading the types happen before the clear, so a parse failure or a
                // reply without data leaves the old purchased list and level as they were, and
                // callback is not called.
                val response = Gson().fromJson(jsonString, UserPurchasedResult::class.java)
                val types = response.data.types
                VipManager.getInstance().purchasedModels.clear()
                VipManager.getInstance().purchasedModels.addAll(types)
                val vip = response.data.vip
                // A reply without a vip object resets the level to 0.
                VipManager.getInstance().setVipLevel(vip?.level ?: 0)
                callback?.invoke()
            } catch (e: Throwable) {
                LogUtils.logError("failed==================>" + e.cause)
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            LoadingDialog.getLazyInstance().dismiss()
        }
    }

    // Runs the request in the view model's scope; exceptions are turned into failure callbacks
    private fun <T> launchApiRequest(model: KmBaseViewModel, builder: NetworkRequestBuilder<T>) {
        // Catches anything thrown inside the launched coroutine, including from sendRequestApi.
        // Network errors report code -1 to loadFailure and -520 to loadFailureDefault when one is
        // set; other errors map to -200 if the message contains "Authorization", else -1.
        val handler = CoroutineExceptionHandler { _, e ->
            LogUtils.logErrorWithTag("异常处理", "Caught\u00a0$e")
            when (e) {
                is UnknownHostException -> {
                    builder.loadFailure(null, -1, "网络异常")
                    builder.loadFailureDefault?.invoke(null, -520, "网络异常")
                }
                is ConnectException -> {
                    builder.loadFailure(null, -1, "网络连接异常")
                    builder.loadFailureDefault?.invoke(null, -520, "网络连接异常")
                }
                is SocketTimeoutException -> {
                    builder.loadFailure(null, -1, "连接超时")
                    builder.loadFailureDefault?.invoke(null, -520, "连接超时")
                }
                else -> {
                    val message = e.message
                    Log.e("========", message.toString())
                    if (message != null && message.contains("Authorization")) {
                        builder.loadFailure(null, -200, "请重新登录")
                    } else {
                        builder.loadFailure(null, -1, "服务器异常")
                    }
                }
            }
            // Needed here because an exception skips the endNetworkRequest at the end of the
            // coroutine body, which would leave the dialog open.
            builder.endNetworkRequest()
        }
        model.viewModelScope.launch(handler) {
            builder.startNetworkRequest()
            val response = builder.sendRequestApi()
            // A null response or any code other than ApiCodes.successCode counts as failure, and
            // its data, code and msg are passed on and may be null.
            if (response == null || response.code != ApiCodes.successCode) {
                builder.loadFailure(response?.data, response?.code, response?.msg)
            } else {
                // A null msg is replaced by a default success text.
                builder.loadSuccess(response.data, response.msg ?: "请求成功")
            }
            builder.endNetworkRequest()
        }
    }
}
