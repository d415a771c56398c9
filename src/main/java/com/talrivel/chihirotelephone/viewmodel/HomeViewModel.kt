/*
 * Extends the shared call view model for the home screen. It reloads the system call log into the
 * cache and posts code 10 when done, posts the details of a finished call as code 3, and sends ad
 * reports whose outcome is ignored.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.cache.loadCallRecords

class HomeViewModel : BaseCallViewModel() {

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        launchOnlyresult({ homeRepository.adSave(title, innerMedia, outerMedia, referer, power) }, {}, {}, {}, false)
    }

    /**
     * 重新读取系统通话记录到缓存，完成后 code=10
     */
    fun getCallHistoryList() {
        launchStart({
            loadCallRecords()
            defUI.msgEvent.postValue(Message(10))
        }, isShowDialog = false)
    }

    /**
     * 通话结束后的本次通话详情：code=3 obj=CallFinishBean
     */
    fun callDetail(startTime: String, endTime: String, msgId: String) {
        launchOnlyresult({ meRepository.callDetail(startTime, endTime, msgId) }, {
            defUI.msgEvent.postValue(Message(3, obj = it))
        }, {}, {}, false)
    }
}
