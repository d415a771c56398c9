/*
 * Runs the login screen's network calls through launchOnlyresult and reports each outcome to the
 * view as a numbered Message or toast text on defUI. Successful logins also cache which login
 * method was used through setLoginMode. Both repositories are created lazily from InjectorUtil on
 * first use.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.cache.setLoginMode
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class LoginViewModel : BaseViewModel() {

    private val meRepository: MeRepository by lazy { InjectorUtil.getMeRepository() }

    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    /**
     * Success posts Message 0 and failure posts Message 1, so the view tells the two outcomes
     * apart only by these numbers.
     */
    fun getCode(account: String, isShowDialog: Boolean) {
        launchOnlyresult({
            meRepository.getCode(account)
        }, {
            defUI.msgEvent.postValue(Message(0))
        }, {
            defUI.msgEvent.postValue(Message(1))
        }, {
        }, isShowDialog)
    }

    fun login(udid: String, phone: String, code: String, sysOs: String, isShowDialog: Boolean) {

        launchOnlyresult({
            meRepository.login(udid,phone, code, sysOs)
        }, { entity ->
            defUI.msgEvent.postValue(Message(2, "", -1, -1, entity))
            // remember the login mode in cache
            setLoginMode("手机号登录")
        }, {
            // Error code -8 reaches the view as Message 4 carrying errMsg, while every other
            // failure only shows errMsg as a toast.
            if (it.code == -8) {
                defUI.msgEvent.postValue(Message(4, it.errMsg))
            } else {
                defUI.toastEvent.postValue(it.errMsg)
            }
        }, isShowDialog = isShowDialog)
    }

    fun loginByWx(code: String, isShowDialog: Boolean) {
        launchOnlyresult({
            meRepository.loginByWx(code)
        }, { entity ->
            defUI.msgEvent.postValue(Message(3, obj = entity))
            setLoginMode("微信登录")
        }, {
        }, {
        }, isShowDialog)
    }

    /**
     * Success posts the same Message 3 as WeChat login, so the view handles both the same way and
     * only the cached login mode differs.
     */
    fun qqLogin(openId: String, accessToken: String) {
        launchOnlyresult({
            meRepository.qqLogin(openId, accessToken)
        }, { entity ->
            defUI.msgEvent.postValue(Message(3, obj = entity))
            setLoginMode("QQ登录")
        })
    }

    /**
     * Every callback is empty and no dialog is shown, so the result is discarded.
     */
    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        launchOnlyresult({
            homeRepository.adSave(title, innerMedia, outerMedia, referer, power)
        }, {
        }, {
        }, {
        }, false)
    }
}
