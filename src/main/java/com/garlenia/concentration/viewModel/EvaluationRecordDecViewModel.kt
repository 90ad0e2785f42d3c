/*
 * Loads the paged evaluation history for one evalType and turns each record into an
 * EvalRecordItemViewModel in an observable list that is bound to a row layout. The refresh and
 * load-more commands change the shared page number and then call loadData. loadData wires
 * callbacks into a NetworkRequestBuilder and runs it on viewModelScope. A successful page 1
 * replaces the list, and later pages append to it.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import android.util.Log
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.binding.commend.BindingConsumer
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.business.bean.EvalHistoryBean
import com.garlenia.kmbaselib.business.network.AppDataRepository
import com.garlenia.kmbaselib.business.network.AppInjection
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import item.EvalRecordItemViewModel
import app.concentration.TestTypeCatalog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import app.request.ApiCodes
import app.request.NetworkRequestBuilder
import app.imageutil.LogUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class EvaluationRecordDecViewModel(application: Application) :
    KmBaseViewModel(application) {

    val historyLiveData = MutableLiveData<EvalHistoryBean>()
    /**
     * Sent to the repository and used for each item's type name, so it should be set before the
     * first loadData.
     */
    var evalType: Int = 0
    val items = ObservableArrayList<EvalRecordItemViewModel>()
    val itemBinding: ItemBinding<EvalRecordItemViewModel> =
        ItemBinding.of<EvalRecordItemViewModel>(BR.mItemRecordZZL, R.layout.item_report_zzl)
    val dialogMessage = MutableLiveData<String>()
    /**
     * Both the initial value and a null value send "0" as the version.
     */
    val versionLiveData = MutableLiveData<String>("0")
    /**
     * One-based page number shared by both commands and the callbacks; page 1 means the list is
     * replaced rather than appended to.
     */
    var page: Int = 1

    private val repository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    private var firstLoad = true

    val refreshCommand: BindingCommand<SmartRefreshLayout> = BindingCommand(BindingConsumer<SmartRefreshLayout> { refreshLayout: SmartRefreshLayout ->
        page = 1
        loadData(refreshLayout)
    })

    /**
     * The page is raised before the request, and the failure callback lowers it again, so a retry
     * asks for the same page.
     */
    val loadMoreCommand: BindingCommand<SmartRefreshLayout> = BindingCommand(BindingConsumer<SmartRefreshLayout> { refreshLayout: SmartRefreshLayout ->
        page++
        loadData(refreshLayout)
    })

    /**
     * A null refreshLayout marks a load not driven by the pull gesture, so the dialog is shown and
     * dismissed instead of the layout being finished.
     */
    fun loadData(refreshLayout: SmartRefreshLayout?) {
        val builder = NetworkRequestBuilder<List<EvalHistoryBean>>()
        builder.setSendRequestApi {
            // The dialog opens only on the first such call, because the flag is cleared here.
            if (refreshLayout == null && firstLoad) {
                showDialog()
                firstLoad = false
            }
            repository.getEvalHistory(
                evalType,
                versionLiveData.value ?: "0",
                page
            )
        }
        builder.setStartNetworkRequestDirect {
        }
        builder.setLoadSuccess { result, msg ->
            if (result == null || result.isEmpty()) {
                refreshLayout?.setNoMoreData(true)
            }

            // For example, a success on page 3 keeps the earlier items and appends the new ones.
            if (page == 1) {
                items.clear()
                refreshLayout?.finishRefresh()
            } else {
                refreshLayout?.finishLoadMore()
            }

            result?.forEach {
                // State 2 gets the finish count only, the report label and a true flag; any other
                // state shows both counts and the continue label.
                val progress = if (it.state == 2) {
                    "已完成:  ${it.finish_num}"
                } else {
                    "已完成:  ${it.finish_num}  未完成:  ${it.unfinish_num}"
                }
                items.add(
                    EvalRecordItemViewModel(
                        this@EvaluationRecordDecViewModel,
                        it,
                        MutableLiveData(
                            it.state == 2
                        ),
                        MutableLiveData(progress),
                        MutableLiveData( if (it.state == 2) "查看报告" else "继续"),
                        TestTypeCatalog.getTypeName("$evalType"),
                        MutableLiveData(it.finish_at)
                    )
                )
            }

            // This reflects the whole accumulated list, not just this page.
            dataIsEmpty.value = items.isEmpty()
        }
        builder.setLoadFailure { result, code, msg ->
            if (page == 1) {
                refreshLayout?.finishRefresh()
            } else {
                // For example, a failed load of page 2 returns the page to 1.
                page--
                refreshLayout?.finishLoadMore()
            }
        }
        builder.setEndNetworkRequest {
            if (refreshLayout == null) {
                dismissDialog()
            }
        }

        // Network-level failures are also reported to the optional network error callback with code -520
        val handler = CoroutineExceptionHandler { _, throwable ->
            LogUtils.logErrorWithTag("异常处理", "Caught\u00a0$throwable")
            // Each of the three network exceptions reports code -1 to loadFailure. Any other
            // exception reports -200 when its message mentions Authorization and -1 otherwise, and
            // only that path skips the default callback.
            when (throwable) {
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
                    val message = throwable.message
                    Log.e("========", message.toString())
                    if (message?.contains("Authorization") == true) {
                        builder.loadFailure(null, -200, "请重新登录")
                    } else {
                        builder.loadFailure(null, -1, "服务器异常")
                    }
                }
            }
            // Without this call an exception would leave the dialog open, because the launch
            // block's own end call is skipped.
            builder.endNetworkRequest()
        }
        viewModelScope.launch(handler) {
            builder.startNetworkRequest()
            // This runs the lambda set above, which is where the first-load dialog appears.
            val response = builder.sendRequestApi()
            // Only ApiCodes.successCode counts as success; a null response goes to failure with a null
            // code.
            if (response?.code == ApiCodes.successCode) {
                // A null message is replaced with a default text.
                builder.loadSuccess(response.data, response.msg ?: "请求成功")
            } else {
                builder.loadFailure(response?.data, response?.code, response?.msg)
            }
            builder.endNetworkRequest()
        }
    }
}
