package app.request

import app.retrofit.ApiResult
import kotlin.coroutines.Continuation

/**
 * Every lateinit callback must be set, either directly or through a set...Direct method, before it
 * is read. Reading an unset one throws instead of skipping the call.
 */
open class NetworkRequestBuilder<ResultType> {
    lateinit var sendRequestApi: (Continuation<ApiResult<ResultType>>) -> Any ?//必须自己实现网络请求，

    lateinit var loadSuccess: ((ResultType, String?) -> Unit)

    lateinit var loadFailure: (ResultType, Int, String?) -> Unit

    val loadFailureDefault: ((ResultType, Int, String?) -> Unit)? = null

    lateinit var startNetworkRequest:  () -> Unit
    lateinit var endNetworkRequest:   () -> Unit //最终的回调


    fun setStartNetworkRequestDirect(e : () -> Unit) {
        startNetworkRequest = e
    }

    fun setEndNetworkRequestDirect(e : () -> Unit) {
        endNetworkRequest = e
    }

    fun setLoadSuccessDirect(b: (ResultType, String?) -> Unit) {  //成功的回调
        loadSuccess = b
    }
    fun setLoadFailureDirect(c: (ResultType, Int, String?) -> Unit) { //失败的回调
        loadFailure = c
    }
    //发送网络请求
    fun setSendRequestApiDirect(a: (Continuation<ApiResult<ResultType>>) -> Any?) {
        sendRequestApi = a
    }

}
