package com.garlenia.kmbaselib.business.network;

import com.garlenia.kmbaselib.business.bean.APPDemosBean;
import com.garlenia.kmbaselib.business.bean.AuthUserBean;
import com.garlenia.kmbaselib.business.bean.EvalHistoryBean;
import com.garlenia.kmbaselib.business.bean.EvalLastTimeBean;
import com.garlenia.kmbaselib.business.bean.QCDoudStsBean;
import com.garlenia.kmbaselib.business.bean.UpDataUserBean;
import com.garlenia.kmbaselib.business.bean.UserOrderBean;

import auth.AuthResponse;

import retrofit.ApiResponse;

import io.reactivex.Observable;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AppApiService {
    @Headers({"Domain-Name:base2"})
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<AuthResponse> getSmsdata(@Url String url,@Field("mobile") String mobile);

    @Headers({"Domain-Name:base1"})
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<AuthResponse> histData(@Url String url,@Field("mobile") String mobile,@Field("code") String code);

    @GET
    io.reactivex.Observable<AuthResponse> getWeixinToken(@Url String url);

    @GET
    io.reactivex.Observable<AuthResponse> getWeixinLogin(@Url String url);

    @Headers("Domain-Name:base3")
    @GET
    io.reactivex.Observable<AuthResponse> getAppUpgrade(@Url String url);

    /**
     * Object return plus trailing Continuation is a Kotlin suspend function seen from Java;
     * Retrofit handles it as such, so call it from a coroutine.
     */
    @Headers("Domain-Name:base4")
    @GET("api/v1/client/auth/user")
    Object authUser(Continuation<? super ApiResponse<AuthUserBean>>  c);

    @Headers("Domain-Name:base4")
    @GET
    io.reactivex.Observable<AuthResponse> getCommonUrlUser(@Url String url);

    /**
     * PUT with no body parameter sends an empty body; everything must go in the URL.
     */
    @Headers("Domain-Name:base4")
    @PUT
    io.reactivex.Observable<AuthResponse> putCommonUser(@Url String url);

    @Headers("Domain-Name:base3")
    @GET("api/v1/client/app/demos")
    Object appDemos(@Query("id") String id,Continuation<? super ApiResponse<APPDemosBean>>  c);

    @Headers("Domain-Name:base4")
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<AuthResponse> submitPayState(@Url String url,@Field("pay_type") String pay_type,@Field("order_sn") String order_sn);

    @Headers("Domain-Name:base4")
    @FormUrlEncoded
    @POST
    io.reactivex.Observable<AuthResponse> payConfig(@Url String url, @Field("pay_type") String pay_type, @Field("pay_method") String pay_method, @Field("type_id") String type_id, @Field("version") String version, @Field("level") String level);
    /**
     * 检测更新
     */
    @FormUrlEncoded
    @Headers("Domain-Name:base")
    @POST("?")
    Object checkUpdate(
            @Field("service") String service,
            @Field("debug") boolean debug,
            @Field("version") String version,
            @Field("type") String type,
            Continuation<? super ApiResponse<Object>>  c);

    @Headers("Domain-Name:base5")
    @GET
    Observable<AuthResponse> clientp(@Url String url);


    @GET("api/v1/client/user/order")
    @Headers("Domain-Name:base4")
    Object getUserOrder(@Query("page") int page,@Query("pay_state") String pay_state,@Query("order_type") String order_type,Continuation<? super ApiResponse<List<UserOrderBean>>>  c);

    /**
     * All values go in the query string, not a body; a null argument drops that parameter.
     */
    @PUT("api/v1/client/user")
    @Headers("Domain-Name:base4")
    Object upDataAuthUser(@Query("nickname") String nickname,@Query("avatar") String avatar,@Query("sex") String sex,@Query("mobile") String mobile,@Query("edu") String edu,@Query("child_name") String child_name,@Query("code") String code,@Query("age") String age,Continuation<? super ApiResponse<UpDataUserBean>>  c);

    @GET("api/v1/client/question/eval/history")
    @Headers("Domain-Name:base4")
    Object getEvalHistory(@Query("type_id") int type_id,@Query("version") String version,@Query("page") int page,@Query("source") String source,Continuation<? super ApiResponse<List<EvalHistoryBean>>>  c);

    @GET("api/v1/client/question/eval/lasttime")
    @Headers("Domain-Name:base4")
    Object getEvalLastTime(Continuation<? super ApiResponse<List<EvalLastTimeBean>>>  c);

    @GET("api/cgi/qcloud/sts")
    @Headers("Domain-Name:base4")
    Object getQdcloudSts(@Query("ext") String ext,@Query("size") String size,@Query("type") String type,@Query("md5") String md5,Continuation<? super ApiResponse<QCDoudStsBean>>  c);
}
