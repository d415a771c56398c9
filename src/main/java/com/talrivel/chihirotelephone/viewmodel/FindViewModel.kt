/*
 * Backs the discover page. getFindData posts the page configuration as message code 0 without a
 * loading dialog. adSave sends an ad report, also without a dialog, and ignores its result,
 * failure and completion. Both repositories are created on their first use.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.http.HomeRepository
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class FindViewModel : BaseViewModel() {
    private val meRepository: MeRepository by lazy { InjectorUtil.getMeRepository() }
    private val homeRepository: HomeRepository by lazy { InjectorUtil.getHomeRepository() }

    /**
     * 发现页配置：code=0 obj=FindInfo
     */
    fun getFindData() {
        launchOnlyresult({ meRepository.getFindData() }, {
            defUI.msgEvent.postValue(Message(0, obj = it))
        }, isShowDialog = false)
    }

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        launchOnlyresult({ homeRepository.adSave(title, innerMedia, outerMedia, referer, power) }, {}, {}, {}, false)
    }
}
