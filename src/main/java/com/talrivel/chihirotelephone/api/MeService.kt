/*
 * Declares the Retrofit endpoints for the user-facing features: login by code, WeChat or QQ,
 * payment and lookup settings, call accounting, start-up reporting, and the earn-time tasks such
 * as sign-in, sharing and lucky draw. Every method is a suspend function, so it must be called
 * from a coroutine, and each returns its payload wrapped in MyResult. All arguments go out as URL
 * query parameters, even on POST requests; no method sends a request body.
 */
package com.talrivel.chihirotelephone.api

import com.aleyn.mvvm.event.TipsEvent
import com.aleyn.mvvm.network.UserBean
import com.talrivel.chihirotelephone.bean.AllDataInfo
import com.talrivel.chihirotelephone.bean.CallFinishBean
import com.talrivel.chihirotelephone.bean.EarnInfo
import com.talrivel.chihirotelephone.bean.FindInfo
import com.talrivel.chihirotelephone.bean.LuckInfo
import com.talrivel.chihirotelephone.bean.NewLuckInfo
import com.talrivel.chihirotelephone.bean.PayInfo
import com.talrivel.chihirotelephone.bean.SignObj
import com.talrivel.chihirotelephone.bean.SignSuccess
import com.talrivel.chihirotelephone.bean.SipBean
import com.talrivel.chihirotelephone.bean.TaskDetailBean
import com.talrivel.chihirotelephone.bean.TimeInfo
import com.talrivel.chihirotelephone.bean.UrlBean
import com.talrivel.chihirotelephone.http.MyResult
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 我的模块接口定义
 */
interface MeService {
    /**
     * 验证码获取
     * 入参：
     *  /user/vcode
     */
    @POST("/user/vcode")
    suspend fun getCode(@Query("p")phone:String): MyResult<Any?>

    /**
     * 验证码登录
     * 入参：
     *  /user/vlogin
     */
    @POST("/user/vlogin")
    suspend fun login(@Query("udid")udid:String,@Query("p")phone:String,
                      @Query("code")code:String,@Query("sysOs")sysOs:String): MyResult<UserBean>

    /**
     * 微信登录
     * 入参：
     * /user/wxlogin
     */
    @POST("/user/wxlogin")
    suspend fun loginByWx(@Query("code")code:String): MyResult<UserBean>

    /**
     * 获取充值配置
     */
    @POST("/payment/android")
    suspend fun getPayment(): MyResult<PayInfo>

    /**
     * 获取查询页面的配置
     */
    @POST("/find/list")
    suspend fun getFindData(@Query("brand")brand: String): MyResult<FindInfo>

    /**
     * Overload that also sends oaid and posts to /find/listNew; the one-argument form above posts
     * to /find/list.
     */
    @POST("/find/listNew")
    suspend fun getFindData(@Query("brand") brand: String,@Query("oaid") oaid:String): MyResult<FindInfo>

    /**
     * 获取最新的配置信息和查询包月次数信息
     */
    @POST("/user/gettime")
    suspend fun myInfo(): MyResult<TimeInfo>
    /**
     * 获取token
     * 入参：
     *  /user/account
     */
    @POST("/user/account")
    suspend fun account(): MyResult<SipBean>

    /**
     * Reports what a call consumed. All values are sent as the strings the caller passes in, and
     * the Kotlin parameter currentTime goes out under the query name consumeTime.
     */
    @POST("/call/saveconsume")
    suspend fun saveconsume(@Query("callSecond")callSecond: String,
                                 @Query("msgId")msgId: String,
                                 @Query("callPhone")callPhone: String,
                                 @Query("answerPhone")answerPhone: String,
                                 @Query("address")address: String,
                                 @Query("consumeTime")currentTime: String): MyResult<Any>

    /**
     * Shares msgId, callPhone, answerPhone and address with saveconsume. Here the first field is
     * callState instead of callSecond, and the time is sent under its own name, currentTime.
     */
    @POST("/call/savelog")
    suspend fun savelog(@Query("callState")callState: String,
                        @Query("msgId")msgId: String,
                        @Query("callPhone")callPhone: String,
                        @Query("answerPhone")answerPhone: String,
                        @Query("address")address: String,
                        @Query("currentTime")currentTime: String): MyResult<Any>

    /**
     * Reports device and install details in thirteen query parameters and gets AllDataInfo back.
     * Each parameter is a non-null String, so a value the device cannot supply, such as imei or
     * mac, must be turned into some string before the call.
     */
    @POST("/start/up")
    suspend fun getAppInfo(@Query("udid")udid:String,
                               @Query("channel")channel:String,
                               @Query("sysOs")sysOs:String,
                               @Query("productVersion")productVersion:String,
                               @Query("sysVersion")sysVersion:String,
                               @Query("deviceBrand")deviceBrand:String,
                               @Query("deviceModel")deviceModel:String,
                               @Query("androidid")androidid:String,
                               @Query("imei")imei:String,
                               @Query("mac")mac:String,
                               @Query("umengPid")umengPid:String,
                               @Query("oaid")oaid:String,
                               @Query("efrom")efrom:String): MyResult<AllDataInfo>

    /**
     * 首页-赚时长列表
     */
    @GET("/task/list")
    suspend fun getTaskList(): MyResult<MutableList<EarnInfo>>
    /**
     * 赚时长-签到页面
     */
    @GET("/task/signList")
    suspend fun getSignInfo(): MyResult<SignObj>
    /**
     * 赚时长-签到-点击签到
     */
    @POST("/task/saveSign")
    suspend fun saveSign(): MyResult<SignSuccess>
    /**
     * 赚时长-分享宣传-点击分享
     */
    @POST("/task/saveShare")
    suspend fun saveShare(): MyResult<SignSuccess>
    /**
     * 通话详情
     */
    @POST("/call/detail")
    suspend fun callDetail(@Query("startTime")startTime:String,@Query("endTime")endTime:String,@Query("msgId")msgId:String): MyResult<CallFinishBean>

    /**
     * 赚时长-任务列表-任务详情
     */
    @POST("/task/detail")
    suspend fun taskdetail(): MyResult<MutableList<TaskDetailBean>>

    /**
     * 赚时长-幸运抽奖
     */
    @POST("/task/prizelist")
    suspend fun getLuckDatas(): MyResult<NewLuckInfo>

    /**
     * 赚时长-幸运抽奖-点击抽奖
     */
    @POST("/task/startDraw")
    suspend fun getLuckResult(): MyResult<LuckInfo>

    /**
     * 赚时长-幸运抽奖-点击免费抽一次
     */
    @POST("/task/drawResult")
    suspend fun drawResult(): MyResult<LuckInfo>
    /**
     * 赚时长-幸运抽奖-点击幸运抽
     */
    @POST("/task/videoDraw")
    suspend fun videoDraw(): MyResult<Any>

    /**
     * 赚时长-领系统赠送
     */
    @POST("/task/saveMonthgift")
    suspend fun saveMonthgift(): MyResult<Any>

    /**
     * Sends no query parameters and returns the invite link wrapped in UrlBean.
     */
    @POST("/task/inviteLink")
    suspend fun inviteLink(): MyResult<UrlBean>

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path. The
     * slash-prefixed paths elsewhere resolve from the host root, so the two styles reach the same
     * place only when the base URL has no path segment.
     */
    @POST("user/qqlogin")
    suspend fun qqLogin(@Query("openid") openId:String,@Query("access_token") accessToken:String): MyResult<UserBean>

    /**
     * The payload type is Any?, so a caller learns the outcome only from the MyResult wrapper and
     * not from a typed body.
     */
    @POST("/user/cancel")
    suspend fun cancel(): MyResult<Any?>

    /**
     * Sends the number about to be answered. The nullable TipsEvent lets a successful result carry
     * no event at all, so callers must handle null.
     */
    @POST("/call/monitor")
    suspend fun callMonitor(@Query("answerPhone") answerPhone:String): MyResult<TipsEvent?>

}
