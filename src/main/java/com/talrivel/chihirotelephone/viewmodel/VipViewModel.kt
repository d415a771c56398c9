/*
 * Wraps HomeRepository calls in launchOnlyresult. save and adSave pass their arguments straight
 * through with empty handlers, so their results are not handed back. paylistAndroid forwards the
 * returned PayBean to observers of defUI.msgEvent as a Message with code 1.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.bean.PayBean
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class VipViewModel : BaseViewModel() {

    /**
     * Created on first use, so InjectorUtil is only asked for the repository once one of the
     * methods below runs.
     */
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        launchOnlyresult(
            {
                homeRepository.save(url, etypeInt, title, mode)
            }, {

            }, {

            }, {

            }, false)
    }

    fun paylistAndroid() {
        launchOnlyresult(
            { homeRepository.paylistAndroid() },
            { it: PayBean ->
                // hand the pay list to the UI
                defUI.msgEvent.postValue(Message(1, obj = it))
            })
    }


    fun adSave(
        title: String,
        innerMedia: String,
        outerMedia: String,
        referer: String,
        power: String
    ) {
        launchOnlyresult(
            {
                homeRepository.adSave(title, innerMedia, outerMedia, referer, power)
            }, {

            }, {

            }, {

            }, false)
    }


}
