/*
 * Forwards the app's network requests to an AppApiService, and getInstance hands out one shared
 * instance of it. Most methods pass their arguments straight through. A few fill in fixed values
 * before calling the service, such as the order type, the source, the pay method or the pay-config
 * URL. The suspend methods run inside coroutines, while the others return whatever the matching
 * service call returns without suspending.
 */
package com.garlenia.kmbaselib.business.network

import app.imageutil.AppConfig
import app.imageutil.AppContextHolder
import app.imageutil.CacheDirs
import com.garlenia.kmbaselib.base.viewmodel.BaseModel

class AppDataRepository private constructor(private val apiService: AppApiService) : BaseModel() {

    suspend fun getAuthUser() = apiService.authUser()

    suspend fun upDataAuthUser(nickname: String?, avatar: String?, sex: String?, mobile: String?,
                               edu: String?, childName: String?, code: String?, age: String?
    ) = apiService.upDataAuthUser(nickname, avatar, sex, mobile, edu, childName, code, age)

    /**
     * The order type is pinned to "2", so callers can only choose the page and the payment state.
     */
    suspend fun getUserOrder(page: Int, payState: String?) =
        apiService.getUserOrder(page, payState, order_type = "2")

    /**
     * The source argument is always "ceping"; only the type, version and page vary per call.
     */
    suspend fun getEvalHistory(typeId: Int, version: String?, page: Int) =
        apiService.getEvalHistory(typeId, version, page, source = "ceping")

    suspend fun getEvalLastTime() = apiService.getEvalLastTime()

    suspend fun getQdcloudSts(
        ext: String?,
        size: String?,
        type: String?,
        md5: String?
    ) = apiService.getQdcloudSts(ext, size, type, md5)

    suspend fun appDemos(id: String?) = apiService.appDemos(id)

    fun getHistData(url: String, mobile: String, code: String) =
        apiService.histData(url, mobile, code)

    fun getSmsdata(url: String, mobile: String) = apiService.getSmsdata(url, mobile)

    fun getAppUpgrade(url: String) = apiService.getAppUpgrade(url)

    fun getWeixinLogin(url: String) = apiService.getWeixinLogin(url)

    fun putCommonUser(url: String) = apiService.putCommonUser(url)

    /**
     * The pay-config URL is read from AppConfig on every call, and the pay method is always "app".
     */
    fun getPayConfig(
        pay_type: String, order_sn: String?, amount: String?, product_name: String?
    ) = apiService.payConfig(AppConfig.payConfigUrl(), pay_type, "app", order_sn, amount, product_name)

    fun submitPayState(order_sn: String, pay_type: String) =
        apiService.submitPayState("", pay_type, order_sn)

    fun clientp(url: String) = apiService.clientp(url)

    fun getWeixinToken(url: String) = apiService.getWeixinToken(url)

    fun getCommonUrlUser(url: String) = apiService.getCommonUrlUser(url)


    /**
     * The debug flag comes from AppConfig, and the version field is filled from the cache path,
     * falling back to an empty string when that is null.
     */
    suspend fun checkUpdate() =
        apiService.checkUpdate(
            service = "App.Cgi_System.Check_update", debug = AppConfig.isDebug,
            type = "2", version = CacheDirs.getCachePath(AppContextHolder.context) ?: ""
        )


    companion object {
        @Volatile
        private var instance: AppDataRepository? = null

        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside synchronized stops two threads from each building one. Any
        // apiService passed after the first successful call is ignored.
        fun getInstance(
            apiService: AppApiService
        ) =
            instance ?: synchronized(AppDataRepository::class.java) {
                instance
                    ?: AppDataRepository(apiService)
                        .also { instance = it }
            }
    }
}
