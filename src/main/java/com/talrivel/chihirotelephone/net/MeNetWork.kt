/*
 * Singleton facade over the MeService Retrofit interface, in which every method is a suspend call
 * forwarded to a service built lazily from RetrofitClient. Most methods pass their arguments
 * through unchanged. The account for getCode and the phone for login are Base64-encoded first.
 * getAppInfo and getFindData gather device and install details from cache properties, preferences
 * and AppUtils before calling the service.
 */
package com.talrivel.chihirotelephone.net

import android.util.Base64
import com.blankj.utilcode.util.SPUtils
import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.api.MeService
import com.talrivel.chihirotelephone.bean.AllDataInfo
import com.talrivel.chihirotelephone.bean.FindInfo
import com.talrivel.chihirotelephone.cache.androidId
import com.talrivel.chihirotelephone.cache.deviceBrand
import com.talrivel.chihirotelephone.cache.deviceModel
import com.talrivel.chihirotelephone.cache.imei
import com.talrivel.chihirotelephone.cache.mac
import com.talrivel.chihirotelephone.cache.systemVersion
import com.talrivel.chihirotelephone.http.MyResult
import com.talrivel.chihirotelephone.RetrofitClient
import com.talrivel.chihirotelephone.utils.AppUtils
import com.talrivel.chihirotelephone.utils.Preference

class MeNetWork {

    /**
     * The service is created on first access to mService, so constructing MeNetWork does no
     * Retrofit work.
     */
    private val mService: MeService by lazy {
        RetrofitClient.getInstance().create(MeService::class.java)
    }

    companion object {
        @Volatile
        private var netWork: MeNetWork? = null

        fun getInstance(): MeNetWork {
            return netWork ?: synchronized(this) {
                netWork ?: MeNetWork().also {
                    netWork = it
                }
            }
        }
    }

    /**
     * These wrappers take no arguments, and their return types come entirely from what MeService
     * declares.
     */
    suspend fun getTaskList() = mService.getTaskList()
    suspend fun saveSign() = mService.saveSign()
    suspend fun saveMonthgift() = mService.saveMonthgift()
    suspend fun inviteLink() = mService.inviteLink()
    suspend fun saveShare() = mService.saveShare()

    suspend fun getSignInfo() = mService.getSignInfo()

    /**
     * toByteArray encodes as UTF-8, and Base64.DEFAULT wraps long output and ends it with a
     * newline, so the service receives the encoded account with that trailing newline.
     */
    suspend fun getCode(account:String)=mService.getCode(Base64.encodeToString(account.toByteArray(),Base64.DEFAULT))

    //登陆
    suspend fun login(udid: String,phone: String, code: String, sysOs: String) = mService.login(udid,
        Base64.encodeToString(phone.toByteArray(),Base64.DEFAULT)
        , code, sysOs)

    //微信登录接口
    suspend fun loginByWx(code:String) = mService.loginByWx(code)


    //QQ登录接口
    suspend fun qqLogin(openId:String,accessToken:String) = mService.qqLogin(openId,accessToken)

    /**
     * Gathers device and install identifiers for the app-info request. udid and deviceAndroidId
     * both carry androidId.
     */
    suspend fun getAppInfo(): MyResult<AllDataInfo> {
        var udid = androidId
        var channel = AppUtils.getChannel(MyApplication.CONTEXT)
        var versionCode = AppUtils.getAppVersionCode(MyApplication.CONTEXT)
        var osver = systemVersion
        var vendor = deviceBrand
        var modelNo = deviceModel
        var deviceAndroidId = androidId
        var deviceImei = imei
        var deviceMac = mac
        // Read through the Preference delegate, which falls back to an empty string when the key
        // has never been set.
        val umengPid: String by Preference("umengPid", "")
        // The oaid is whatever SPUtils holds under this key at call time; nothing here waits for
        // it to be stored.
        val oaid = SPUtils.getInstance().getString("oaid")
        val packageName = AppUtils.getPackageName(MyApplication.CONTEXT)
        // The unnamed arguments depend on MeService's parameter order, so reordering that
        // signature would silently shift values such as modelNo and deviceAndroidId into the wrong
        // slots.
        return mService.getAppInfo(
            udid,
            channel,
            sysOs = "android",
            versionCode,
            sysVersion = osver,
            deviceBrand = vendor,
            modelNo,
            deviceAndroidId,
            deviceImei,
            deviceMac,umengPid = umengPid,
            oaid = oaid,
            efrom = packageName
        )
    }
    suspend fun cancel() = mService.cancel()

    //拉取大转盘
    suspend fun getLuckDatas() = mService.getLuckDatas()
    //转盘看视频获得次数
    suspend fun videoDraw() = mService.videoDraw()
    suspend fun getLuckResult() = mService.getLuckResult()
    //开始抽奖
    suspend fun drawResult() = mService.drawResult()
    //更新运商号码接口
    suspend fun account() = mService.account()
    //更新剩余分钟数量接口
    suspend fun myInfo() = mService.myInfo()
    //更新通话之后记录接口
    suspend fun callDetail(startTime: String,
                           endTime: String,
                           msgId: String,) =
        mService.callDetail(startTime,endTime,msgId)

    //通话监控接口
    suspend fun callMonitor(phone: String) =
        mService.callMonitor(phone)

    //拨号记录
    suspend fun savelog(callState: String,
                        msgId: String,
                        callPhone: String,
                        answerPhone: String,
                        address: String,
                        currentTime: String) =
        mService.savelog(callState,msgId,callPhone,answerPhone,address,currentTime)

    //调用完成接口
    suspend fun saveconsume(callState: String,
                            msgId: String,
                            callPhone: String,
                            answerPhone: String,
                            address: String,
                            currentTime: String) =
        mService.saveconsume(callState,msgId,callPhone,answerPhone,address,currentTime)

    //获得任务列表
    suspend fun taskdetail()=mService.taskdetail()

    //获取充值档位
    suspend fun getPayment()=mService.getPayment()

    /**
     * Sends only the device brand and the stored oaid, with no login or other identifiers added
     * here.
     */
    suspend fun getFindData():MyResult<FindInfo>{
        val oaid=SPUtils.getInstance().getString("oaid")
        val brand= deviceBrand
        return mService.getFindData(brand,oaid)
    }
}
