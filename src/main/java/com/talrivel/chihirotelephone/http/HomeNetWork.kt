/*
 * Funnels the app's remote calls through one shared HomeNetWork, whose suspend methods forward
 * their arguments to one of two lazily built proxies of the same HomeService interface. The upload
 * proxy serves only the two multipart uploads, and the other proxy serves every other call. Most
 * methods pass straight through. getAppInfo and the three event methods gather device, channel and
 * user identifiers each time they are called. The event methods turn those identifiers into a JSON
 * body and post it all to the same save endpoint. Callers get the shared object through
 * getInstance.
 */
package com.talrivel.chihirotelephone.http

import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.RetrofitClient
import com.talrivel.chihirotelephone.bean.AdEventBean
import com.talrivel.chihirotelephone.bean.Appinfo
import com.talrivel.chihirotelephone.bean.BaiDuAccessTokenBean
import com.talrivel.chihirotelephone.bean.CategoryBean
import com.talrivel.chihirotelephone.bean.EventBean
import com.talrivel.chihirotelephone.bean.PayBean
import com.talrivel.chihirotelephone.bean.RewardBean
import com.talrivel.chihirotelephone.cache.getAndroidId
import com.talrivel.chihirotelephone.cache.getDeviceBrand
import com.talrivel.chihirotelephone.cache.getDeviceModel
import com.talrivel.chihirotelephone.cache.getImei
import com.talrivel.chihirotelephone.cache.getMac
import com.talrivel.chihirotelephone.cache.getSystemVersion
import com.talrivel.chihirotelephone.utils.AppUtils
import com.talrivel.chihirotelephone.utils.Preference
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * 单例模式，全局唯一
 */
class HomeNetWork {

    /**
     * Delegated to Preference under the key "umengPid" with an empty default; getAppInfo reads
     * that same key through its own local delegate, not through this property.
     */
    var UMENGPID by Preference("umengPid", "")

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build just one proxy,
     * and it is built on the first request rather than at construction.
     */
    private val mService: HomeService by lazy {
        RetrofitClient.getInstance().create(HomeService::class.java)
    }

    /**
     * Built from a separate client and used only by uploadFile and uploadAcc.
     */
    private val mUpdateService: HomeService by lazy {
        RetrofitClientUpdateFile.getInstance().create(HomeService::class.java)
    }


    suspend fun login(udid: String, phone: String, code: String) =
        mService.login(udid, phone, code, "android")

    suspend fun userCode(phone: String) =
        mService.userCode(phone)

    /**
     * The form part is named "imgFile", carries the file's own name and is always typed image/png,
     * whatever the file actually holds.
     */
    suspend fun uploadFile(file: File, id: String): MyResult<String> =
        mUpdateService.uploadFile(
            MultipartBody.Part.createFormData(
                "imgFile", file.name, RequestBody.create("image/png".toMediaTypeOrNull(), file)
            ), id
        )

    /**
     * Same multipart shape as uploadFile, but the part is named "sound" and typed audio/mpeg;
     * msgId and answerPhone go as separate arguments.
     */
    suspend fun uploadAcc(file: File, msgId: String, answerPhone: String): MyResult<Any> =
        mUpdateService.uploadAcc(
            MultipartBody.Part.createFormData(
                "sound", file.name, RequestBody.create(
                    "audio/mpeg".toMediaTypeOrNull(),
                    file
                )
            ), msgId, answerPhone
        )


    suspend fun permission(id: String) =
        mService.permission(id)

    suspend fun leaveMessage(userId: String, udid: String, content: String) =
        mService.leaveMessage(userId, udid, content)

    /**
     * The platform string is passed ahead of homeType.
     */
    suspend fun myInfo(homeType: Int) =
        mService.myInfo("android", homeType)

    suspend fun categoryInfo(): MyResult<HashMap<String, List<CategoryBean>>> =
        mService.categoryInfo()

    suspend fun userCancel() =
        mService.userCancel()

    suspend fun paylistAndroid(): MyResult<PayBean> =
        mService.paylistAndroid()

    suspend fun wxlogin(code: String) =
        mService.wxlogin(code)

    /**
     * Passes an absolute token endpoint together with the caller's params, and returns the bean
     * directly rather than wrapped in MyResult.
     */
    suspend fun getBaiDuAccessToken(params: Map<String, String>): BaiDuAccessTokenBean =
        mService.getBaiDuAccessToken("https://aip.baidubce.com/oauth/2.0/token", params)

    suspend fun videoTimes(): MyResult<RewardBean> =
        mService.videoTimes()

    suspend fun getAppInfo(): MyResult<Appinfo> {
        // A local delegate reads the stored value at call time, so a pid saved after this object
        // was created is still sent.
        val umengpid by Preference("umengPid", "")
        // Android ID fills two separate parameters, and the package name and version string are
        // fixed literals, so they must be edited here when the app changes.
        return mService.getAppInfo(
            "com.talrivel.chihirotelephone",
            getAndroidId(),
            getAndroidId(),
            getImei(),
            AppUtils.getChannel(MyApplication.CONTEXT),
            "android",
            getSystemVersion(),
            getDeviceBrand(),
            getDeviceModel(),
            getMac(),
            umengpid,
            SPUtils.getInstance().getString("oaid"),
            "1.2.6"
        )
    }

    //搜索 0:进入web页面  1:点击web页面内部链接或点击导航栏链接
    suspend fun save(url: String, etypeInt: Int, title: String, mode: String): MyResult<Any> {
        // Only 0 maps to "view"; any other value, for example 1 or 2, is recorded as "click".
        val etype = if (etypeInt == 0) {
            "view"
        } else {
            "click"
        }
        val uid = getAndroidId()
        // With no logged-in UserBean the event carries user "0"; getInstance is called again in
        // the else branch rather than reused.
        val userId = if (UserBean.getInstance() == null) {
            "0"
        } else {
            UserBean.getInstance().userId
        }
        val sourceType = "ckb"
        val submodule = ""
        val channel = AppUtils.getChannel(MyApplication.CONTEXT)
        // The enum constant's name, not a display label, is sent as the network type.
        val network = NetworkUtils.getNetworkType().name
        val systemVersion = getSystemVersion()
        val appVersion = "1.2.6"
        val mac = getMac()
        val imei = getImei()
        val iccid = ""
        val deviceBrand = getDeviceBrand()
        val deviceModel = getDeviceModel()
        val deviceId = getAndroidId()
        val oaid = SPUtils.getInstance().getString("oaid")

        // Arguments are positional and mostly String, so swapping two of them still compiles; the
        // order has to match the EventBean constructor exactly.
        val eventBean = EventBean(
            uid,
            userId,
            url,
            sourceType,
            etype,
            title,
            mode,
            submodule,
            channel,
            network,
            "android",
            systemVersion,
            appVersion,
            mac,
            imei,
            iccid,
            deviceBrand,
            deviceModel,
            deviceId,
            oaid
        )

        // If serialization throws, bodyJson stays empty and that empty string is still posted
        // below.
        var bodyJson = ""
        try {
            bodyJson = GsonUtils.toJson(eventBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val body = bodyJson.toRequestBody("application/json;charset=UTF-8".toMediaType())
        return mService.save(body)
    }

    //广告曝光
    suspend fun adSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        power: String,
    ): MyResult<Any> {
        // Ad exposures are always recorded as "view", whatever the caller passes.
        val etype = "view"
        val uid = getAndroidId()
        val userId = if (UserBean.getInstance() == null) {
            "0"
        } else {
            UserBean.getInstance().userId
        }
        val sourceType = "ckb"
        val channel = AppUtils.getChannel(MyApplication.CONTEXT)
        val network = NetworkUtils.getNetworkType().name
        val systemVersion = getSystemVersion()
        val appVersion = "1.2.6"
        val mac = getMac()
        val imei = getImei()
        val iccid = ""
        val deviceBrand = getDeviceBrand()
        val deviceModel = getDeviceModel()
        val deviceId = getAndroidId()
        val oaid = SPUtils.getInstance().getString("oaid")

        // Unlike save, the url and mode slots are sent empty, and power fills the last slot.
        val eventBean = AdEventBean(
            uid,
            userId,
            "",
            sourceType,
            etype,
            title,
            "",
            channel,
            network,
            "android",
            systemVersion,
            appVersion,
            mac,
            imei,
            iccid,
            deviceBrand,
            deviceModel,
            deviceId,
            oaid,
            innerMedia,
            outerMedia,
            referer,
            power
        )

        var bodyJson = ""
        try {
            bodyJson = GsonUtils.toJson(eventBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val body = bodyJson.toRequestBody("application/json;charset=UTF-8".toMediaType())

        return mService.save(body)
    }

    /**
     * Differs from adSave only in its arguments: mode fills the seventh slot and power is sent
     * empty.
     */
    suspend fun adErrorSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        mode: String,
    ): MyResult<Any> {
        val etype = "view"
        val uid = getAndroidId()
        val userId = if (UserBean.getInstance() == null) {
            "0"
        } else {
            UserBean.getInstance().userId
        }
        val sourceType = "ckb"
        val channel = AppUtils.getChannel(MyApplication.CONTEXT)
        val network = NetworkUtils.getNetworkType().name
        val systemVersion = getSystemVersion()
        val appVersion = "1.2.6"
        val mac = getMac()
        val imei = getImei()
        val iccid = ""
        val deviceBrand = getDeviceBrand()
        val deviceModel = getDeviceModel()
        val deviceId = getAndroidId()
        val oaid = SPUtils.getInstance().getString("oaid")

        val eventBean = AdEventBean(
            uid,
            userId,
            "",
            sourceType,
            etype,
            title,
            mode,
            channel,
            network,
            "android",
            systemVersion,
            appVersion,
            mac,
            imei,
            iccid,
            deviceBrand,
            deviceModel,
            deviceId,
            oaid,
            innerMedia,
            outerMedia,
            referer,
            ""
        )

        var bodyJson = ""
        try {
            bodyJson = GsonUtils.toJson(eventBean)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val body = bodyJson.toRequestBody("application/json;charset=UTF-8".toMediaType())

        // All three event methods share one endpoint, so the server can tell them apart only by
        // the body fields.
        return mService.save(body)
    }

    companion object {
        @Volatile
        private var netWork: HomeNetWork? = null
        /**
         * Double-checked locking: the volatile read skips the lock once the object exists, and the
         * second null check inside synchronized stops two racing threads from creating two
         * instances.
         */
        fun getInstance(): HomeNetWork {
            return netWork ?: synchronized(this) {
                netWork ?: HomeNetWork().also { netWork = it }
            }
        }
    }
}
