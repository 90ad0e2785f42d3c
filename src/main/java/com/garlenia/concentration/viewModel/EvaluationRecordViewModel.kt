/*
 * Loads evaluation entries, one per test type with a last-evaluated time, from the shared app
 * repository and exposes them as a bindable list of row view models. loadData sets callbacks on a
 * NetworkRequestBuilder and then runs them in order inside a viewModelScope coroutine: start, send
 * (which shows the dialog), success or failure depending on the response code, and end (which
 * dismisses it). Anything thrown inside that coroutine goes to ExceptionHandler, which reports a
 * failure through the same builder and calls endNetworkRequest itself.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.concentration.TestTypeCatalog
import app.imageutil.LogUtils
import app.request.NetworkRequestBuilder
import app.request.ApiCodes
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.business.bean.EvalLastTimeBean
import com.garlenia.kmbaselib.business.network.AppDataRepository
import com.garlenia.kmbaselib.business.network.AppInjection
import item.RecordItemViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class EvaluationRecordViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Cleared and refilled on each successful load; the bound list reflects changes through
     * itemBinding.
     */
    val items = ObservableArrayList<RecordItemViewModel>()

    /**
     * Each row binds its RecordItemViewModel to the BR.mItemHomeEvaluaionViewModel variable of
     * item_evaluation_record.
     */
    val itemBinding = ItemBinding.of<RecordItemViewModel>(BR.mItemHomeEvaluaionViewModel, R.layout.item_evaluation_record)

    /**
     * Lazy, so the repository is first obtained on the first send.
     */
    private val repository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    fun loadData() {
        NetworkRequestBuilder<List<EvalLastTimeBean>>().apply {
            sendRequestApi = {
                showDialog()
                repository.getEvalLastTime()
            }
            startNetworkRequest = {}
            // Clearing first keeps repeated loads from duplicating rows; null data leaves the list
            // empty. The last flag is true only for a non-empty last_at, so an empty string yields
            // false.
            loadSuccess = { data, _ ->
                items.clear()
                data?.forEach {
                    // Types 4 and 6 are not listed
                    if (it.type_id == 6 || it.type_id == 4)
                        return@forEach

                    items.add(
                        RecordItemViewModel(
                            this@EvaluationRecordViewModel,
                            it.type_id,
                            MutableLiveData(it.type_name),
                            MutableLiveData(it.last_at),
                            MutableLiveData(TestTypeCatalog.getIconRes("${it.type_id}")),
                            MutableLiveData(!TextUtils.isEmpty(it.last_at))
                        )
                    )
                }
            }
            loadFailure = { _, _, _ ->
            }
            endNetworkRequest = {
                dismissDialog()
            }
        }.let {
            viewModelScope.launch(ExceptionHandler(it)) {
                it.startNetworkRequest()
                val response = it.sendRequestApi()
                // Only the exact success code counts; a null response reaches loadFailure with all
                // arguments null.
                if (response?.code == ApiCodes.successCode) {
                    it.loadSuccess(response.data, response.message ?: "请求成功")
                } else {
                    it.loadFailure(response?.data, response?.code, response?.message)
                }
                // Skipped when an earlier step throws; ExceptionHandler then ends the request
                // instead.
                it.endNetworkRequest()
            }
        }
    }

    private class ExceptionHandler(private val builder: NetworkRequestBuilder<List<EvalLastTimeBean>>) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Exceptions thrown by the coroutine are caught here
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            LogUtils.logErrorWithTag("异常处理", "Caught\u00a0$exception")

            // Each network exception passes code -1 to loadFailure and -520 to loadFailureDefault,
            // which is called only when it is set.
            when (exception) {
                is UnknownHostException -> {
                    builder.loadFailure(null, -1, "网络异常")
                    builder.loadFailureDefault?.let {
                        it(null, -520, "网络异常")
                    }
                }

                is ConnectException -> {
                    builder.loadFailure(null, -1, "网络连接异常")
                    builder.loadFailureDefault?.let {
                        it(null, -520, "网络连接异常")
                    }
                }

                is SocketTimeoutException -> {
                    builder.loadFailure(null, -1, "连接超时")
                    builder.loadFailureDefault?.let {
                        it(null, -520, "连接超时")
                    }
                }

                else -> {
                    Log.e("========", "${exception.message}")
                    // A message mentioning Authorization gets code -200 so it can be told apart;
                    // any other error gets -1.
                    if (exception.message?.contains("Authorization") == true)
                        builder.loadFailure(null, -200, "请重新登录")
                    else
                        builder.loadFailure(null, -1, "服务器异常")
                }
            }
            // Runs after every mapped exception, so the dialog shown in sendRequestApi is
            // dismissed on the failure path too.
            builder.endNetworkRequest()
        }
    }
}
