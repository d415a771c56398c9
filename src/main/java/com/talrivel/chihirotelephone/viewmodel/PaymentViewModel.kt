/*
 * Backs the recharge screen. getPayment fetches the price tiers behind a loading dialog and posts
 * them as message code 0. save sends a tracking report with no dialog and leaves every callback
 * empty.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class PaymentViewModel : BaseViewModel() {
    private val meRepository: MeRepository by lazy { InjectorUtil.getMeRepository() }
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    /**
     * 充值档位：code=0 obj=PayInfo
     */
    fun getPayment() {
        launchOnlyresult({ meRepository.getPayment() }, {
            defUI.msgEvent.postValue(Message(0, obj = it))
        }, isShowDialog = true)
    }

    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        launchOnlyresult({ homeRepository.save(url, etypeInt, title, mode) }, {}, {}, {}, false)
    }
}
