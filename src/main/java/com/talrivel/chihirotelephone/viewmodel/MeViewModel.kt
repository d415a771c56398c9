/*
 * Loads membership, profile and sign-in data through two lazily created repositories, and posts
 * each result to defUI.msgEvent tagged by msgType (0 membership, 1 sign-in, 2 profile) so the view
 * can tell them apart. myInfo first launches the profile fetch, then the membership fetch, which
 * also writes the shared Constant.overTime and Constant.isMember values. save and adSave send data
 * and ignore both result and error.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.utils.InjectorUtil

class MeViewModel : BaseViewModel() {
    // 通过by lazy 的方式获取数据仓库对象
    private val meRepository by lazy { InjectorUtil.getMeRepository() }
    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }


    /**
     * 获取会员信息，更新剩余次数和会员状态
     */
    fun myInfo() {
        // Starts the profile request too, so a msgType 2 message comes along with the msgType 0
        // one.
        getMyInfo()
        launchOnlyresult(
            {
                meRepository.myInfo()
            },
            {
                // A timestamp of -1 marks a non-member, who keeps a count of remaining uses; for
                // example timestamp -1 and avltimes 3 give overTime 3 and isMember false, while
                // any other timestamp gives overTime -1 and isMember true.
                if (it.timestamp != -1L) {
                    Constant.overTime = -1
                } else {
                    Constant.overTime = it.avltimes
                }
                Constant.isMember = it.timestamp != -1L
                defUI.msgEvent.value = Message(msgType = 0, msgInfo = it)
            },
            isShowDialog = true
        )
    }

    /**
     * 获取个人资料
     */
    fun getMyInfo() {
        launchOnlyresult(
            {
                homeRepository.myInfo(1)
            },
            {

                defUI.msgEvent.value = Message(msgType =2, msgInfo = it)
            },
            isShowDialog = false
        )
    }

    /**
     *获取签到信息
     */
    fun getSignInfo(isShowDialog: Boolean) {
        // Failures are shown as a toast, and the caller decides whether a loading dialog appears.
        launchOnlyresult(
            {
                meRepository.getSignInfo()
            },
            { defUI.msgEvent.value = Message(msgType = 1, msgInfo = it) },
            errBLock = { SmartToast.show(it.errMsg) },
            cmpBlock = { },
            isShowDialog = isShowDialog
        )
    }
    /**
     * 保存记录
     */
    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        // Nothing is reported back to the view, on either success or failure.
        launchOnlyresult(
            {
                homeRepository.save(url, etypeInt, title, mode)
            },
            {
            },
            errBLock = { },
            cmpBlock = { },
            isShowDialog = false
        )
    }
    /**
     * 广告统计
     */
    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        launchOnlyresult(
            {
                homeRepository.adSave(title, innerMedia, outerMedia, referer, power)
            },
            {
            },
            errBLock = { },
            cmpBlock = { },
            isShowDialog = false
        )
    }
}
