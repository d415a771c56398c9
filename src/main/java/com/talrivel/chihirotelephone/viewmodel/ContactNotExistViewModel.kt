/*
 * Forwards an ad record to the inherited homeRepository.adSave and keeps no state of its own.
 */
package com.talrivel.chihirotelephone.viewmodel

class ContactNotExistViewModel : BaseCallViewModel() {

    fun adSave(title: String,innerMedia: String,outerMedia: String,referer: String,power: String) {
        // Passes three empty lambdas, so nothing here reacts to the reply.
        launchOnlyresult(
            { homeRepository.adSave(title,innerMedia, outerMedia,referer,power) },
            {},
            {},
            {},
            false
        )
    }
}
