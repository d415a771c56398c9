/*
 * Sends two requests through inherited repositories: a share record whose reply goes to the view,
 * and an ad record whose reply is dropped.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.event.Message

class DetailsViewModel : BaseCallViewModel() {

    fun saveShare() {
        launchOnlyresult({ meRepository.saveShare() }, {
            // The reply reaches the view as obj of a Message with code 3.
            defUI.msgEvent.postValue(Message(3, obj = it))
        }, needLogin = true)
    }

    fun adSave(title: String,innerMedia: String,outerMedia: String,referer: String,power: String) {
        // Same empty-lambda call as in ContactNotExistViewModel.
        launchOnlyresult(
            { homeRepository.adSave(title,innerMedia, outerMedia,referer,power) },
            {},
            {},
            {},
            false
        )
    }
}
