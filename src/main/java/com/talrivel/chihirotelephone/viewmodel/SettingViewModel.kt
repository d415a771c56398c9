/*
 * Runs account and profile requests through BaseViewModel's launchOnlyresult, each pairing a
 * repository call with result callbacks. Outcomes reach observers as Message codes posted on
 * defUI.msgEvent: 2 after userCancel, 3 with MineData after myInfo, 0 or 1 from cancel, none from
 * save.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.bean.MineData
import com.talrivel.chihirotelephone.cache.setLoginMode
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class SettingViewModel : BaseViewModel() {

    /**
     * Built lazily through InjectorUtil on first use.
     */
    private val meRepository: MeRepository by lazy { InjectorUtil.getMeRepository() }
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }
    fun userCancel() {
        launchOnlyresult(
            {
                meRepository.cancel()
            }, {
                defUI.msgEvent.postValue(Message(2))
                Constant.isMember = false
                "".setLoginMode()
            }, isShowDialog = false
        )
    }
    fun myInfo() {
        launchOnlyresult(
            {
                homeRepository.myInfo(2)
            }, {  message: MineData ->
                defUI.msgEvent.postValue(Message(3, obj = message))
            }, isShowDialog = false
        )
    }

    fun cancel(isShowDialog: Boolean) {
        launchOnlyresult(
            {
                meRepository.cancel()
            }, {
                // Unlike userCancel, this path posts codes 0 and 1 and leaves Constant.isMember
                // and the login mode untouched.
                defUI.msgEvent.postValue(Message(0))
            }, {
                defUI.msgEvent.postValue(Message(1))
            }, {

            }, isShowDialog
        )

    }



    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        // Both result callbacks are empty and no dialog is shown, so the save outcome never
        // reaches observers.
        launchOnlyresult({
            homeRepository.save(url, etypeInt, title, mode)
        }, {

        }, {
        }, { },
            false
        )
    }

}
