/*
 * Declares the HTTP endpoints the app calls as suspend functions, and Retrofit generates their
 * implementation. Every call except the access-token one returns a MyResult envelope, whose code
 * the caller checks against 200. Parameters travel as URL query strings even on POST. The
 * exceptions are multipart file parts and the request bodies of the event calls.
 */
package com.talrivel.chihirotelephone.http

import com.aleyn.mvvm.network.UserBean
import com.talrivel.chihirotelephone.bean.AppInfoBean
import com.talrivel.chihirotelephone.bean.Appinfo
import com.talrivel.chihirotelephone.bean.BaiDuAccessTokenBean
import com.talrivel.chihirotelephone.bean.CategoryBean
import com.talrivel.chihirotelephone.bean.MineData
import com.talrivel.chihirotelephone.bean.PayBean
import com.talrivel.chihirotelephone.bean.RewardBean
import com.talrivel.chihirotelephone.bean.User
import com.talrivel.chihirotelephone.bean.VipCenterInfo

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface HomeService {

    /**
     * A path without a leading slash resolves relative to the base URL's path, while the overload
     * below uses a root-relative path. The two overloads also differ by the extra sysOs parameter
     * and by their return type.
     */
    @POST("user/login")
    suspend fun login(
        @Query("udid") udid: String,
        @Query("phone") phone: String,
        @Query("code") code: String
    ): MyResult<User>

    @POST("/user/login")
    suspend fun login(
        @Query("udid") udid: String,
        @Query("phone") phone: String,
        @Query("code") code: String,
        @Query("sysOs") sysOs: String
    ): MyResult<UserBean>

    @POST("/lmessage/leaveMessage")
    suspend fun leaveMessage(
        @Query("userId") userId: String,
        @Query("udid") udid: String,
        @Query("content") content: String
    ): MyResult<Any?>

    @POST("user/code")
    suspend fun getCode(@Query("phone") phone: String): MyResult<Any>

    @POST("/user/wxlogin")
    suspend fun wxlogin(@Query("code") code: String): MyResult<UserBean>

    /**
     * Startup report of device identifiers and the app version. All thirteen values are sent as
     * query parameters, so they appear in the URL rather than in a body.
     */
    @POST("/start/up")
    suspend fun getAppInfo(
        @Query("applicationId") applicationId: String,
        @Query("udid") udid: String,
        @Query("androidid") androidid: String,
        @Query("imei") imei: String,
        @Query("channel") channel: String,
        @Query("sysOs") sysOs: String,
        @Query("sysVersion") sysVersion: String,
        @Query("deviceBrand") deviceBrand: String,
        @Query("deviceModel") deviceModel: String,
        @Query("mac") mac: String,
        @Query("umengPid") umengPid: String,
        @Query("oaid") oaid: String,
        @Query("version") version: String
    ): MyResult<Appinfo>

    @GET("/paylist/android")
    suspend fun paylistAndroid(): MyResult<PayBean>

    @GET("/member/andlist")
    suspend fun memberAndlist(): MyResult<VipCenterInfo>

    @POST("/user/myInfo")
    suspend fun myInfo(
        @Query("sysOs") sysOs: String,
        @Query("homeType") homeType: Int
    ): MyResult<MineData>

    @POST("/start/umengpid")
    suspend fun umengpid(@Query("umengPid") umengPid: String): MyResult<Any>

    /**
     * 这个地址不一样
     */
    @POST
    suspend fun getBaiDuAccessToken(
        @Url url: String,
        @QueryMap params: Map<String, String>
    ): BaiDuAccessTokenBean

    /**
     * 谈话
     */
    @Multipart
    @POST("/call/sound")
    suspend fun uploadAcc(
        @Part sound: MultipartBody.Part,
        @Query("msgId") msgId: String,
        @Query("answerPhone") answerPhone: String
    ): MyResult<Any>

    /**
     * The file goes as a multipart part while id rides in the query string, and the envelope's
     * data carries a string result.
     */
    @Multipart
    @POST("/category/convert")
    suspend fun uploadFile(
        @Part imgFile: MultipartBody.Part,
        @Query("id") id: String
    ): MyResult<String>

    @POST("/user/cancel")
    suspend fun userCancel(): MyResult<Any>

    @POST("/category/permission")
    suspend fun permission(@Query("id") id: String): MyResult<Any>

    /**
     * Same endpoint as getCode, but addressed from the host root rather than relative to the base
     * URL's path.
     */
    @POST("/user/code")
    suspend fun userCode(@Query("phone") phone: String): MyResult<Any>

    @POST("/task/videotimes")
    suspend fun videoTimes(): MyResult<RewardBean>


    /**
     * The result data decodes into a map from key to category lists.
     */
    @GET("/category/info")
    suspend fun categoryInfo(): MyResult<HashMap<String, List<CategoryBean>>>

    /**
     * The body is sent exactly as given, so the caller chooses its content and content type.
     */
    @POST("/event/save")
    suspend fun save(
        @Body body: RequestBody
    ): MyResult<Any>

    /**
     * The configured converter serializes the list into the request body.
     */
    @POST("/event/applist")
    suspend fun applist(
        @Body list: MutableList<AppInfoBean>
    ): MyResult<Any>
}
