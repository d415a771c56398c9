/*
 * Runs two login flows and an ad save through lazily fetched repositories. Both logins post their
 * result as a message with code 1, so observers cannot tell them apart by code, then store a login
 * mode label.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.cache.setLoginMode
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class RegisterViewModel : BaseViewModel() {
    private val meRepository: MeRepository by lazy { InjectorUtil.getMeRepository() }
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    fun loginByWx(code: String,isShowDialog: Boolean) {
        launchOnlyresult(
            {
                meRepository.loginByWx(code)
            },
            {
                defUI.msgEvent.postValue(Message(code = 1, obj = it))
                // The label is written after the message is posted, and each login path stores its
                // own label.
                setLoginMode("微信登录")

            },
            {

            },
            {

            },
            isShowDialog
        )

    }

    fun qqLogin(openId: String, accessToken: String) {
        // No dialog flag is passed here, so whatever default the base call declares applies.
        launchOnlyresult(
            {
                meRepository.qqLogin(openId, accessToken)
            },
            {
                defUI.msgEvent.postValue(Message(code = 1, obj = it))
                setLoginMode("QQ登录")
            }
        )
    }

    fun adSave(
        title: String, innerMedia: String,
        outerMedia: String, referer: String, power: String
    ) {
        // Every callback after the request is empty and the dialog flag is false, so the result
        // never reaches the UI.
        launchOnlyresult(
            {
                homeRepository.adSave(
                    title,
                    innerMedia,
                    outerMedia,
                    referer,
                    power
                )
            },
            {

            },
            {

            },
            {

            },
            false
        )
    }
}
