/*
 * Declares the app's HTTP endpoints for Retrofit to implement. A Domain-Name header names a base
 * URL registered with RetrofitUrlManager, so every call under one name can be sent to another host
 * at run time; CoreRulesTest does this for base4. Methods that return Observable<ResponseBody>
 * hand the raw body back for the caller to parse. Suspend methods return an ApiResult built from
 * the reply, so they must run in a coroutine.
 */
package com.garlenia.kmbaselib.business.network

import app.retrofit.ApiResult
import com.garlenia.kmbaselib.business.bean.APPDemosBean
import com.garlenia.kmbaselib.business.bean.AuthUserBean
import com.garlenia.kmbaselib.business.bean.EvalHistoryBean
import com.garlenia.kmbaselib.business.bean.EvalLastTimeBean
import com.garlenia.kmbaselib.business.bean.QCDoudStsBean
import com.garlenia.kmbaselib.business.bean.UpDataUserBean
import com.garlenia.kmbaselib.business.bean.UserOrderBean

import io.reactivex.Observable
import okhttp3.ResponseBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface AppApiService {
    @Headers("Domain-Name:base2")
    @FormUrlEncoded
    @POST
    fun getSmsdata(@Url url: String, @Field("mobile") mobile: String): Observable<ResponseBody>

    /**
     * This method sends the mobile number together with its code, under base1 rather than the
     * base2 that getSmsdata uses.
     */
    @Headers("Domain-Name:base1")
    @FormUrlEncoded
    @POST
    fun histData(@Url url: String, @Field("mobile") mobile: String, @Field("code") code: String): Observable<ResponseBody>

    /**
     * There is no Domain-Name header here. Retrofit resolves the url against the client's base
     * URL, or uses it as it stands when it is absolute.
     */
    @GET
    fun getWeixinToken(@Url url: String): Observable<ResponseBody>

    @GET
    fun getWeixinLogin(@Url url: String): Observable<ResponseBody>

    @Headers("Domain-Name:base3")
    @GET
    fun getAppUpgrade(@Url url: String): Observable<ResponseBody>

    /**
     * Retrofit handles a suspend function as such, so call it from a coroutine.
     */
    @Headers("Domain-Name:base4")
    @GET("api/v1/client/auth/user")
    suspend fun authUser(): ApiResult<AuthUserBean>

    @Headers("Domain-Name:base4")
    @GET
    fun getCommonUrlUser(@Url url: String): Observable<ResponseBody>

    /**
     * PUT with no body parameter sends an empty body; everything must go in the URL.
     */
    @Headers("Domain-Name:base4")
    @PUT
    fun putCommonUser(@Url url: String): Observable<ResponseBody>

    /**
     * A null id leaves the id parameter out of the query string.
     */
    @Headers("Domain-Name:base3")
    @GET("api/v1/client/app/demos")
    suspend fun appDemos(@Query("id") id: String?): ApiResult<APPDemosBean>

    @Headers("Domain-Name:base4")
    @FormUrlEncoded
    @POST
    fun submitPayState(@Url url: String, @Field("pay_type") pay_type: String, @Field("order_sn") order_sn: String): Observable<ResponseBody>

    @Headers("Domain-Name:base4")
    @FormUrlEncoded
    @POST
    fun payConfig(@Url url: String, @Field("pay_type") pay_type: String, @Field("pay_method") pay_method: String, @Field("type_id") type_id: String?, @Field("version") version: String?, @Field("level") level: String?): Observable<ResponseBody>
    /**
     * 检测更新
     */
    @FormUrlEncoded
    @Headers("Domain-Name:base")
    @POST("?")
    suspend fun checkUpdate(
            @Field("service") service: String,
            @Field("debug") debug: Boolean,
            @Field("version") version: String,
            @Field("type") type: String): ApiResult<Any>

    @Headers("Domain-Name:base5")
    @GET
    fun clientp(@Url url: String): Observable<ResponseBody>


    /**
     * The page number is always sent, while a null pay_state or order_type is left out of the
     * query.
     */
    @GET("api/v1/client/user/order")
    @Headers("Domain-Name:base4")
    suspend fun getUserOrder(@Query("page") page: Int, @Query("pay_state") pay_state: String?, @Query("order_type") order_type: String?): ApiResult<List<UserOrderBean>>

    /**
     * All values go in the query string, not a body; a null argument drops that parameter.
     */
    @PUT("api/v1/client/user")
    @Headers("Domain-Name:base4")
    suspend fun upDataAuthUser(@Query("nickname") nickname: String?, @Query("avatar") avatar: String?, @Query("sex") sex: String?, @Query("mobile") mobile: String?, @Query("edu") edu: String?, @Query("child_name") child_name: String?, @Query("code") code: String?, @Query("age") age: String?): ApiResult<UpDataUserBean>

    /**
     * type_id and page are non-null Ints, so they are always sent; version and source are dropped
     * when they are null.
     */
    @GET("api/v1/client/question/eval/history")
    @Headers("Domain-Name:base4")
    suspend fun getEvalHistory(@Query("type_id") type_id: Int, @Query("version") version: String?, @Query("page") page: Int, @Query("source") source: String?): ApiResult<List<EvalHistoryBean>>

    /**
     * CoreRulesTest calls this through the repository and gets the reply's string code "200" back
     * as ApiCodes.successCode and its string type_id "7" as the Int 7.
     */
    @GET("api/v1/client/question/eval/lasttime")
    @Headers("Domain-Name:base4")
    suspend fun getEvalLastTime(): ApiResult<List<EvalLastTimeBean>>

    /**
     * Each of the four values is optional, and a null one is left out of the request.
     */
    @GET("api/cgi/qcloud/sts")
    @Headers("Domain-Name:base4")
    suspend fun getQdcloudSts(@Query("ext") ext: String?, @Query("size") size: String?, @Query("type") type: String?, @Query("md5") md5: String?): ApiResult<QCDoudStsBean>
}
