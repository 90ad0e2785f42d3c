/*
 * Loads a paged list of reports from the server and exposes them as item view models for a bound
 * list. The refresh command resets page to 1 and the load-more command advances it. Both hand
 * their refresh layout to loadData, which builds the request URL from page. Responses arrive on
 * the main thread, where page 1 clears items before new rows are appended, so a refresh replaces
 * the list and a load-more extends it. The layout's spinners are stopped on every outcome, and the
 * blocking dialog appears only for the first load started without a layout.
 */
package com.garlenia.concentration.viewModel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlenia.concentration.BR
import com.garlenia.concentration.R
import com.garlenia.concentration.entity.ReportItemModel
import com.garlenia.concentration.entity.ReportListResult
import com.garlenia.kmbaselib.base.binding.commend.BindingCommand
import com.garlenia.kmbaselib.base.binding.commend.BindingConsumer
import com.garlenia.kmbaselib.base.viewmodel.KmBaseViewModel
import com.garlenia.kmbaselib.business.network.AppInjection
import com.garlenia.kmbaselib.business.network.RxSchedulersHelper
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import item.ReportItemViewModel
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.ResponseBody
import app.request.ApiCodes
import app.request.ToastUtil
import app.imageutil.AppConfig

class ReportViewModel(application: Application) : KmBaseViewModel(application) {
    val reportItem = MutableLiveData<ReportItemModel?>()
    val items: ObservableArrayList<ReportItemViewModel?> = ObservableArrayList()
    /**
     * Each row is bound to item_report_list through the mReportItemVM variable, so that layout
     * must declare this variable.
     */
    val itemBinding: ItemBinding<ReportItemViewModel?> = ItemBinding.of<ReportItemViewModel?>(BR.mReportItemVM, R.layout.item_report_list)
    /**
     * Shared by both commands and read by loadData and its callbacks; it starts at 1 and goes down
     * only on a refresh or a failed load-more.
     */
    var page: Int = 1
    private var isFirstLoad: Boolean = true
    val refreshCommand: BindingCommand<SmartRefreshLayout> =
        BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
            override fun call(refreshLayout: SmartRefreshLayout) {
                page = 1
                loadData(refreshLayout)
            }
        })


    /**
     * refreshLayout is null for the initial programmatic load and non-null when a pull gesture
     * triggers it; page must already hold the page to fetch.
     */
    fun loadData(refreshLayout: SmartRefreshLayout?) {
        // Only the first call without a layout shows the dialog; isFirstLoad is cleared at once,
        // so later calls without a layout load silently.
        if (refreshLayout == null && this.isFirstLoad) {
            this.showDialog()
            this.isFirstLoad = false
        }

        // Example: with page 3 the list endpoint gets ?state=2&page=3&source=ceping appended.
        val url = AppConfig.CEPING_LIST + "?state=2&page=" + page + "&source=ceping"
        // Callbacks are switched to the main thread because items is bound to the UI and the
        // refresh layout must be finished there.
        AppInjection.provideAppDataRepository().getCommonUrlUser(url)
            .compose<ResponseBody>(RxSchedulersHelper.io_Scheduler<ResponseBody>())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val result = responseBody.string()
                        // Clearing happens before parsing, so a page-1 response that then fails to
                        // parse still leaves the list empty.
                        if (page == 1) {
                            items.clear()
                        }

                        val reportList: ReportListResult = Gson().fromJson(result, ReportListResult::class.java)
                        // On any other code nothing is added, and the server message is shown only
                        // when it is not blank.
                        if (reportList.code == ApiCodes.successCode) {
                            val tempList: List<ReportItemModel?> = reportList.data
                            for (tempItem in tempList) {
                                var time = ""
                                // The time label stays empty when created_at is null or blank;
                                // otherwise it is the fixed prefix followed by created_at.
                                if (tempItem != null && tempItem.created_at != null && !tempItem.created_at!!.isBlank()
                                ) {
                                    time = "报告生成：" + tempItem.created_at
                                }

                                items.add(
                                    ReportItemViewModel(
                                        this@ReportViewModel,
                                        tempItem!!, StringBuilder().apply {
                                            // Title is type_id_trans, plus a hyphen and
                                            // version_trans when that is not blank: type "Focus"
                                            // with version "B" gives "Focus-B", and a blank
                                            // version gives just "Focus".
                                            append(tempItem.type_id_trans)
                                            if (!tempItem.version_trans.isBlank()) {
                                                append("-")
                                                append(tempItem.version_trans)
                                            }
                                        }.toString(), time
                                    )
                                )
                            }
                        } else {
                            if (!reportList.message.isBlank()) {
                                ToastUtil.show(reportList.message)
                            }
                        }
                    } catch (e: Throwable) {
                        // Unreadable or malformed responses are ignored
                    }

                    // Both spinners are finished, which covers whichever gesture started the call;
                    // onComplete finishes them again afterwards.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh()
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore()
                    }
                }

                // A failed request ends the spinners too, and a failed load-more takes its page
                // back, so the next try asks for the same page.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    dismissDialog()
                    refreshLayout?.finishRefresh(false)
                    refreshLayout?.finishLoadMore(false)
                    if (page > 1) page -= 1
                }

                override fun onComplete() {
                    // The dialog is dismissed only here and in onError, so it stays up until the
                    // stream ends.
                    dismissDialog()
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh()
                    }
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore()
                    }
                }
            })
    }

    val loadMoreCommand: BindingCommand<SmartRefreshLayout> =
        BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
            override fun call(refreshLayout: SmartRefreshLayout) {
                // Page advances before loading, which is why onError steps it back on failure.
                page = page + 1
                loadData(refreshLayout)
            }
        })
}
