/*
 * Adds to the shared call view model an ad report that shows no dialog and ignores its outcome,
 * and a share-reward request whose result is posted as message code 3.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.event.Message

class AddressViewModel : BaseCallViewModel() {

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        launchOnlyresult({ homeRepository.adSave(title, innerMedia, outerMedia, referer, power) }, {}, {}, {}, false)
    }

    /**
     * 分享成功领时长：code=3 obj=SignSuccess
     */
    fun saveShare() {
        launchOnlyresult({ meRepository.saveShare() }, {
            defUI.msgEvent.postValue(Message(3, obj = it))
        })
    }
}
