/*
 * A view model that forwards three requests to a home repository through launchOnlyresult. Only
 * the category request passes its result on, posting it to observers of defUI.msgEvent as a
 * Message with code 1.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class MainModel : BaseViewModel() {

    /**
     * Obtained from InjectorUtil on first use, so no repository is requested until one of the
     * three methods runs.
     */
    private val homeRepository: HomeRepository by lazy {
        InjectorUtil.getHomeRepository()
    }

    fun categoryInfo() {
        launchOnlyresult({ homeRepository.categoryInfo() }, {
            defUI.msgEvent.postValue(Message(1, obj = it))
        }, isShowDialog = false)
    }

    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        // The empty lambdas discard the outcome, so observers get no message after a save.
        launchOnlyresult({ homeRepository.save(url, etypeInt, title, mode) }, {}, {}, {}, false)
    }

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        launchOnlyresult({ homeRepository.adSave(title, innerMedia, outerMedia, referer, power) }, {}, {}, {}, false)
    }


}
