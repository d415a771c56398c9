/*
 * Loads task detail through the lazily fetched repository and posts the result to observers as a
 * message with code 0, showing a dialog while the request runs.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.net.MeRepository
import com.talrivel.chihirotelephone.utils.InjectorUtil

class RecordViewModel: BaseViewModel() {

    private val meRepository: MeRepository by lazy { InjectorUtil.getMeRepository() }

    fun taskdetail() {
        launchOnlyresult(
            { meRepository.taskdetail() },
            {
                defUI.msgEvent.postValue(Message(code = 0, obj = it)) }, // onsuccess
            isShowDialog = true)
    }
}
