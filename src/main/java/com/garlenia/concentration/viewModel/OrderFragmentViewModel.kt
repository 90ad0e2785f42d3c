/*
 * Loads a paged, keyword-filtered list of user orders from the repository and turns each into an
 * OrderItemViewModel that the list renders through itemBinding. Pull-to-refresh resets page to 1
 * and load-more increments it, and both then call loadData with the refresh layout. A null layout
 * means a plain load that shows a dialog instead of driving the layout's indicators. loadData
 * fills a NetworkRequestBuilder with callbacks and runs them in viewModelScope in the order start,
 * send, success or failure by result code, then end. page and orders are shared across calls, so a
 * failed later page rolls page back.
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
import com.garlenia.kmbaselib.business.bean.UserOrderBean
import com.garlenia.kmbaselib.business.network.AppDataRepository
import com.garlenia.kmbaselib.business.network.AppInjection
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.imageutil.LogUtils
import app.request.NetworkRequestBuilder
import app.request.ApiCodes
import item.OrderItemViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class OrderFragmentViewModel(application: Application) : KmBaseViewModel(application) {

    //通过kotlin委托的方式获取AppDataRepository
    private val repository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }


    //赋值item布局
    val itemBinding: ItemBinding<OrderItemViewModel> =
        ItemBinding.of(BR.mItemOrderViewModel1, R.layout.item_order_layout)

    //订单item列表
    val orders: ObservableArrayList<OrderItemViewModel> = ObservableArrayList()


    //页码
    var page = 1

    //搜索关键词
    var keyword = ""

    //下拉刷新
    val refreshCommand = BindingCommand(BindingConsumer<SmartRefreshLayout> {
        // Resetting first makes loadSuccess clear the old list and finish the refresh indicator
        // rather than the load-more one.
        page = 1
        loadData(it)
    })

    //上拉加载
    val loadMoreCommand = BindingCommand(BindingConsumer<SmartRefreshLayout> {
        // Incremented before the request so the new page is fetched, and loadFailure decrements it
        // again if that page fails.
        page++
        loadData(it)
    })

    /**
     * With a null layout the dialog is shown and dismissed around the request; with a layout only
     * its refresh or load-more state is finished.
     */
    fun loadData(smartRefreshLayout: SmartRefreshLayout?) {
        var builder = NetworkRequestBuilder<List<UserOrderBean>>()
        builder.apply {
            // Invoked inside the launched coroutine after startNetworkRequest, reading page and
            // keyword as they are at that moment.
            sendRequestApi = {
                if (smartRefreshLayout == null)showDialog()
                repository.getUserOrder(page, keyword)
            }

            startNetworkRequest = {
            }

            endNetworkRequest = {
                if (smartRefreshLayout == null)dismissDialog()
            }

            // A null or empty page marks no more data, so if page 3 returns an empty list, further
            // load-more stops; on page 1 orders is cleared first, so a refresh replaces items
            // instead of appending them.
            loadSuccess = { data: List<UserOrderBean>?, msg: String ->

                if (data.isNullOrEmpty()) smartRefreshLayout?.setNoMoreData(true)
                if (page == 1){
                    orders.clear()
                    smartRefreshLayout?.finishRefresh()
                }else {
                    smartRefreshLayout?.finishLoadMore()
                }

                data?.forEach {
                    // pay_state values 1 to 4 each get a label and any other value gets empty
                    // text; the boolean passed below is true only for state 1.
                    val text = when(it.pay_state){
                        1->{"待支付"}
                        2->{"已支付"}
                        3->{"申请退款"}
                        4->{"已退款"}
                        else->""
                    }
                    orders.add(
                        OrderItemViewModel(
                            this@OrderFragmentViewModel,
                            MutableLiveData("订单编号:"+it.order_sn),
                            MutableLiveData(text),
                            MutableLiveData(it.pay_state == 1),
                            MutableLiveData(it.pay_record_goods.name),
                            MutableLiveData(it.pay_amount),
                            MutableLiveData("付款时间："+it.pay_at),
                        )
                    )
                }
                dataIsEmpty.value = orders.isEmpty()
            }

            // On page 1 only the refresh is finished; on a later page, page is stepped back so the
            // next load-more asks for the same page again.
            loadFailure = { data: List<UserOrderBean>?, code: Int?, msg: String? ->
                if (page == 1)smartRefreshLayout?.finishRefresh() else {
                    page--
                    smartRefreshLayout?.finishLoadMore()
                }
            }
        }
        //请求异常处理
        val exceptionHandler = CoroutineExceptionHandler { _, e ->
            LogUtils.logErrorWithTag("异常处理", "Caught\u00a0$e")
            // Network exceptions call loadFailure with -1 and, if set, loadFailureDefault with
            // -520; other errors only call loadFailure, with -200 when the message mentions
            // Authorization.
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
                    if (message != null && message.contains("Authorization"))
                        builder.loadFailure(null, -200, "请重新登录")
                    else
                        builder.loadFailure(null, -1, "服务器异常")
                }
            }
            // The end call in the coroutine body is skipped when it throws, so this call is what
            // dismisses the dialog on an exception.
            builder.endNetworkRequest()
        }
        viewModelScope.launch(exceptionHandler) {
            builder.startNetworkRequest()
            val result = builder.sendRequestApi.invoke()
            // A null result gives a null code here, so it falls to loadFailure with every argument
            // null.
            if (result?.code == ApiCodes.successCode)
                builder.loadSuccess(result.data, result.message ?: "请求成功")
            else
                builder.loadFailure(result?.data, result?.code, result?.message)
            builder.endNetworkRequest()
        }

    }
}
