/*
 * EarnMoneyViewModel runs each earn-money request (task list, sign-in, monthly gift, invite link,
 * sharing, ad and click records, video counts) through launchOnlyresult, with repositories
 * obtained from InjectorUtil. Results reach the screen only through defUI.msgEvent, where the
 * first Message argument tells the observer which request succeeded: 0 task list, 1 sign info, 2
 * sign save, 3 share, 4 monthly gift, 5 invite link, 10 video times.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class EarnMoneyViewModel : BaseViewModel() {
    /**
     * Built on first access, so calls that only use homeRepository never create it.
     */
    private val meRepository: MeRepository by lazy { InjectorUtil.getMeRepository() }
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    //获取任务列表
    fun getTaskList(isShowDialog:Boolean){
        // The caller decides whether a loading dialog shows. Failures post nothing, so the
        // observer only hears about success.
        launchOnlyresult(
            block = {
                meRepository.getTaskList()
            },
            success = {
                defUI.msgEvent.postValue(Message(0, "", -1, -1, it))
            },
            error = {
            },
            complete = {
            },
            isShowDialog = isShowDialog
        )
    }

    //保存签到数据
    fun saveSign() {
        // On success the response is posted under 2; on failure its errMsg is shown as a toast
        // instead.
        launchOnlyresult(
            block = {
                meRepository.saveSign()
            },
            success = {
                defUI.msgEvent.postValue(Message(2, null, 0, 0, it))
            },
            error = { SmartToast.show(it.errMsg) },
            isShowDialog = true
            )
    }

    //保存每月赠送数据
    fun saveMonthgift() {
        // Posts Message(4) without the response, so the observer learns only that the gift was
        // saved.
        launchOnlyresult(
            block = {
                meRepository.saveMonthgift()
            },
            success = {
                defUI.msgEvent.postValue(Message(4))
            },
            isShowDialog = true
        )
    }

    //获取邀请链接
    fun inviteLink() {
        launchOnlyresult(
            block = {
                meRepository.inviteLink()
            },
            success = {
                defUI.msgEvent.postValue(Message(5, null, 0, 0, it))
            },
            isShowDialog = true
        )
    }

    //保存分享数据
    fun saveShare() {
        launchOnlyresult(
            block = {
                meRepository.saveShare()
            },
            success = {
                defUI.msgEvent.postValue(Message(3, null, 0, 0, it))
            },
            isShowDialog = true
        )
    }

    //获取签到数据
    fun getSignInfo(isShowDialog:Boolean){

        // Unlike getTaskList, a failure here shows errMsg as a toast.
        launchOnlyresult( block =  {
            meRepository.getSignInfo()
        },
            success = {
                defUI.msgEvent.postValue(Message(1,"",-1,-1,it))
            },
            error = {
                SmartToast.show(it.errMsg)
            },
            complete = {

            }
        ,isShowDialog = isShowDialog
        )

    }


    //保存广告数据
    fun adSave(title:String,innerMedia:String,outerMedia:String,referer:String,power:String) {
        // Records the ad without a dialog and posts no message for either outcome.
        launchOnlyresult(
            block = {
                homeRepository.adSave(title,innerMedia,outerMedia,referer,power)
            },
            success = {

            },
            error = {

            },
            complete = {

            },
            isShowDialog = false
        )
    }

    //保存点击链接数据
    fun save(url: String, etypeInt: Int,title:String,mode:String) {
        // Same as adSave: no dialog and no message for either outcome.
        launchOnlyresult(
            block = {
                homeRepository.save(url,etypeInt,title,mode)
            },
            success = {
            },
            error = {

            },
            complete = {
            },
            isShowDialog = false
        )
    }

    //获取观看视频的次数
    fun videoTimes(){
        // Error handling and the dialog flag are left to launchOnlyresult's defaults.
        launchOnlyresult(
            block = {
                homeRepository.videoTimes()
            },
            success = {
                defUI.msgEvent.postValue(Message(10, null, 0, 0, it))
            },
        )
    }
}
