/*
 * Holds the server calls shared by the dialing screens. Each call goes through the base class's
 * launch helpers and reports back only by posting a Message with a numeric code to defUI.msgEvent,
 * or a toast, which the screens switch on. The two repositories are created on first use and are
 * open to subclasses.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.cache.loadContactsList
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

/**
 * 拨号页面（首页、通讯录、详情、搜索）的公共 ViewModel：埋点、拨打前查询时长、通话监控
 */
open class BaseCallViewModel : BaseViewModel() {
    protected val meRepository: MeRepository by lazy { InjectorUtil.getMeRepository() }
    protected val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        launchOnlyresult({ homeRepository.save(url, etypeInt, title, mode) }, {}, {}, {}, false)
    }

    /**
     * 重新读取手机通讯录到缓存，完成后 code=11
     */
    fun getContactsList() {
        launchStart({
            loadContactsList()
            defUI.msgEvent.postValue(Message(11))
        }, isShowDialog = false)
    }

    /**
     * 拨打前查询剩余时长和会员状态：成功 code=1 msg=手机号 obj=TimeInfo，失败 code=-2
     */
    fun myInfo(phone: String) {
        launchOnlyresult({ meRepository.myInfo() }, {
            // 会员不限时长，非会员最多通话 avltimes 分钟
            Constant.overTime = if (it.timestamp != -1L) -1 else it.avltimes
            // Both values derive from timestamp. A timestamp of -1 with avltimes 5 gives overTime
            // 5 and isMember false; any other timestamp gives overTime -1 and isMember true.
            Constant.isMember = it.timestamp != -1L
            defUI.msgEvent.postValue(Message(1, phone, 0, 0, it))
        }, {
            defUI.msgEvent.postValue(Message(-2))
        }, {}, true)
    }

    /**
     * 通话监控：可以呼叫 code=66 obj=0；带提示呼叫 code=2 obj=提示信息；
     * 号码状态 66666~66671（空号、通话中、关机、停机、无法接通）code=66 obj=状态码，只播放提示音；其他失败只提示
     */
    fun callMonitor(phone: String) {
        launchOnlyresult({ meRepository.callMonitor(phone) }, {
            val tips = it?.errorMsg
            // A null result or a blank errorMsg means the call may go ahead; any text is passed on
            // as a tip to show first.
            if (tips.isNullOrBlank()) defUI.msgEvent.postValue(Message(66, phone, 0, 0, 0))
            else defUI.msgEvent.postValue(Message(2, phone, 0, 0, tips))
        }, {
            // The range includes both ends. These codes reuse code 66 and are told apart from a
            // plain go-ahead by the non-zero obj.
            if (it.code in 66666..66671) defUI.msgEvent.postValue(Message(66, phone, 0, 0, it.code))
            else defUI.toastEvent.postValue(it.errMsg)
        }, {}, true)
    }
}
