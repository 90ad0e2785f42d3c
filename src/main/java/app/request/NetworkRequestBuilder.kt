package app.request

import app.retrofit.ApiResult

/**
 * Every lateinit callback must be set, either directly or through a set... method, before it
 * is read. Reading an unset one throws instead of skipping the call.
 */
open class NetworkRequestBuilder<ResultType> {
    internal lateinit var sendRequestApi: suspend () -> ApiResult<ResultType>? //必须自己实现网络请求，

    internal lateinit var loadSuccess: ((ResultType?, String) -> Unit)

    internal lateinit var loadFailure: (ResultType?, Int?, String?) -> Unit

    val loadFailureDefault: ((ResultType?, Int?, String?) -> Unit)? = null

    internal lateinit var startNetworkRequest:  () -> Unit
    internal lateinit var endNetworkRequest:   () -> Unit //最终的回调


    fun setStartNetworkRequestDirect(onStart : () -> Unit) {
        startNetworkRequest = onStart
    }

    fun setEndNetworkRequest(onEnd : () -> Unit) {
        endNetworkRequest = onEnd
    }

    fun setLoadSuccess(onSuccess: (ResultType?, String) -> Unit) {  //成功的回调
        loadSuccess = onSuccess
    }
    fun setLoadFailure(onFailure: (ResultType?, Int?, String?) -> Unit) { //失败的回调
        loadFailure = onFailure
    }
    //发送网络请求
    fun setSendRequestApi(request: suspend () -> ApiResult<ResultType>?) {
        sendRequestApi = request
    }
}
