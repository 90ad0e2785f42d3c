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
    val networkFailure get() = loadFailureDefault
    val onNetworkError get() = loadFailureDefault

    internal lateinit var startNetworkRequest:  () -> Unit
    internal lateinit var endNetworkRequest:   () -> Unit //最终的回调


    fun setStartNetworkRequestDirect(e : () -> Unit) {
        startNetworkRequest = e
    }

    fun setEndNetworkRequest(e : () -> Unit) {
        endNetworkRequest = e
    }

    fun setLoadSuccess(b: (ResultType?, String) -> Unit) {  //成功的回调
        loadSuccess = b
    }
    fun setLoadFailure(c: (ResultType?, Int?, String?) -> Unit) { //失败的回调
        loadFailure = c
    }
    //发送网络请求
    fun setSendRequestApi(a: suspend () -> ApiResult<ResultType>?) {
        sendRequestApi = a
    }

    fun getSendRequestApi() = sendRequestApi
    fun getLoadSuccess() = loadSuccess
    fun getLoadFailure() = loadFailure
    fun getStartNetworkRequestDirect() = startNetworkRequest
    fun getEndNetworkRequest() = endNetworkRequest
    fun getNetworkError() = loadFailureDefault

    fun onStart() = startNetworkRequest()
    suspend fun requestApi() = sendRequestApi()
    fun onSuccess(data: ResultType?, msg: String) = loadSuccess(data, msg)
    fun onFailure(data: ResultType?, code: Int?, msg: String?) = loadFailure(data, code, msg)
    fun onEnd() = endNetworkRequest()
}
