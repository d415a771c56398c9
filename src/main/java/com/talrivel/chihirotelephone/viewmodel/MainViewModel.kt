/*
 * Sends ad and save requests through a home repository and loads user info through a me
 * repository, each run by the base class's launchOnlyresult. adSave and save pass empty callbacks,
 * so their results are dropped, while myInfo updates the global member flag and posts the result
 * to the UI.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.bean.TimeInfo
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class MainViewModel : BaseViewModel(){
    /**
     * Both repositories are built by InjectorUtil on first use.
     */
    private val meRepository: MeRepository by lazy { InjectorUtil.getMeRepository() }
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    fun adSave(title:String,innerMedia:String,outerMedia:String,referer:String,power:String) {
        // The three empty lambdas drop the response, so callers get no feedback.
        launchOnlyresult({
            homeRepository.adSave(title,innerMedia,outerMedia,referer,power)
        },{
        },{
        },{
        },false)
    }

    fun save(url:String,etypeInt: Int,title: String,mode:String) {
        launchOnlyresult({
            homeRepository.save(url,etypeInt,title,mode)
        },{
        },{
        },{
        },false)
    }


    /**
     * 获取用户信息并更新会员状态
     */
    fun myInfo() {
        launchOnlyresult({
            meRepository.myInfo()
        },{ it: TimeInfo ->
            Constant.isMember = it.timestamp!=-1L
            // Code 0 carries the TimeInfo to observers of msgEvent.
            defUI.msgEvent.postValue(Message(0, data = it))
        }, isShowDialog = true)
    }

}
