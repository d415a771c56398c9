/*
 * Wraps a MeNetWork in one process-wide repository so that callers reach each backend endpoint
 * through a suspend function. Every method passes its arguments unchanged to the MeNetWork call of
 * the same name and returns that call's MyResult. Nothing is cached, mapped or caught here, so
 * changes to request or response shapes belong in MeNetWork.
 */
package com.talrivel.chihirotelephone.net

import com.aleyn.mvvm.base.BaseModel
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

class MeRepository private constructor(private val netWork: MeNetWork) : BaseModel() {

    companion object {
        @Volatile private var instance: MeRepository? = null

        /**
         * This is double-checked locking. Once the instance is set, the fast path returns it
         * without locking. If two threads both saw null, the second check inside synchronized
         * stops them from building two instances. The netWork argument is used only by the first
         * call; later calls return the existing instance and ignore whatever MeNetWork they pass.
         */
        fun getInstance(netWork: MeNetWork) =
            instance ?: synchronized(this) {
                instance ?: MeRepository(netWork).also { instance = it }
            }
    }


    suspend fun getTaskList(): MyResult<MutableList<EarnInfo>> = netWork.getTaskList()
    suspend fun saveSign(): MyResult<SignSuccess> = netWork.saveSign()
    suspend fun saveMonthgift(): MyResult<Any> = netWork.saveMonthgift()
    suspend fun inviteLink(): MyResult<UrlBean> = netWork.inviteLink()
    suspend fun saveShare(): MyResult<SignSuccess> = netWork.saveShare()
    suspend fun getSignInfo(): MyResult<SignObj> = netWork.getSignInfo()

    suspend fun getCode(account:String): MyResult<Any?> = netWork.getCode(account)

    /**
     * All four parameters are Strings passed by position in this order, so swapping them at a call
     * site compiles without complaint.
     */
    suspend fun login(udid:String,phone:String,code:String,sysOs:String): MyResult<UserBean>
    = netWork.login(udid,phone,code,sysOs)

    suspend fun loginByWx(code: String): MyResult<UserBean> = netWork.loginByWx(code)
    suspend fun qqLogin(openId:String,accessToken:String): MyResult<UserBean> = netWork.qqLogin(openId,accessToken)

    suspend fun getAppInfo(): MyResult<AllDataInfo> = netWork.getAppInfo()
    suspend fun cancel(): MyResult<Any?> = netWork.cancel()
    suspend fun getLuckDatas(): MyResult<NewLuckInfo> = netWork.getLuckDatas()
    suspend fun videoDraw(): MyResult<Any> = netWork.videoDraw()
     suspend fun getLuckResult(): MyResult<LuckInfo> = netWork.getLuckResult()
     suspend fun drawResult(): MyResult<LuckInfo> = netWork.drawResult()

    suspend fun account(): MyResult<SipBean> = netWork.account()
    suspend fun myInfo(): MyResult<TimeInfo> = netWork.myInfo()
    suspend fun callDetail(startTime:String,endTime:String,msgId:String): MyResult<CallFinishBean> = netWork.callDetail(startTime,endTime,msgId)

    suspend fun callMonitor(phone: String): MyResult<TipsEvent?> = netWork.callMonitor(phone)
    /**
     * savelog and saveconsume take the same six String parameters in the same order. The only
     * difference between them is the endpoint they call.
     */
    suspend fun savelog(
        callState: String,
        msgId: String,
        callPhone: String,
        answerPhone: String,
        address: String,
        currentTime: String
    ): MyResult<Any> = netWork.savelog(callState, msgId, callPhone, answerPhone, address, currentTime)

    suspend fun saveconsume(
        callState: String,
        msgId: String,
        callPhone: String,
        answerPhone: String,
        address: String,
        currentTime: String
    ): MyResult<Any> = netWork.saveconsume(callState, msgId, callPhone, answerPhone, address, currentTime)

    suspend fun taskdetail(): MyResult<MutableList<TaskDetailBean>> = netWork.taskdetail()

    suspend fun getPayment(): MyResult<PayInfo> = netWork.getPayment()
    suspend fun getFindData(): MyResult<FindInfo> = netWork.getFindData()

}
