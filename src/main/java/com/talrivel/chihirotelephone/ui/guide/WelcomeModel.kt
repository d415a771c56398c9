/*
 * Backs the welcome screen. getAppInfo fetches app info, persists the show-ad flag and caches the
 * whole data object as JSON in SPUtils, then posts a Message with code 0 carrying a boolean to
 * defUI. myInfo sets the global Constant.isMember from the user's membership timestamp. The save,
 * adErrorSave and adSave methods pass their arguments to the home repository with empty callbacks.
 */
package com.talrivel.chihirotelephone.ui.guide

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.blankj.utilcode.util.SPUtils
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.utils.GsonUtil
import com.talrivel.chihirotelephone.utils.InjectorUtil
import com.talrivel.chihirotelephone.utils.Preference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WelcomeModel : BaseViewModel() {
    /**
     * Stored through the Preference delegate under the key "showAd", defaulting to false, so the
     * value outlives this view model.
     */
    var showAd by Preference("showAd", false)

    private val meRepository by lazy { InjectorUtil.getMeRepository() }

    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }

    fun getAppInfo() {
        launchStart({
            val result = meRepository.getAppInfo()
            if (result.code == 200) {
                showAd = result.data.dataDictionary.showad
                SPUtils.getInstance().put(KeyConstants.APP_DATA_INFO, GsonUtil.objectToJson(result.data))
            }
            // Runs for every completed response, not only code 200, and reads the flag from the
            // response rather than from showAd.
            defUI.msgEvent.postValue(Message(0, obj = result.data.dataDictionary.showad))
        }, {
            // The error callback posts the same message code with false, so the screen gets a
            // message on either path.
            defUI.msgEvent.postValue(Message(0, obj = false))
        }, isShowDialog = false)
    }

    fun myInfo() {
        // GlobalScope is not tied to the view model, so this request is not cancelled when the
        // view model is cleared.
        GlobalScope.launch(exceptionHandler) {
            withContext(Dispatchers.IO) {
                val result = meRepository.myInfo()
                // Other codes leave Constant.isMember unchanged.
                if (result.code == 200) {
                    // A timestamp of -1 means the user has no membership
                    Constant.isMember = result.data.timestamp != -1L
                }
            }
        }
    }

    fun save(url: String, etypeInt: Int, title: String, mode: String) {
        launchOnlyresult({
            homeRepository.save(url, etypeInt, title, mode)
        }, {
        }, {
        }, {
        }, false)
    }

    fun adErrorSave(title: String, innerMedia: String, outerMedia: String, referer: String, mode: String) {
        launchOnlyresult({
            homeRepository.adErrorSave(title, innerMedia, outerMedia, referer, mode)
        }, {
        }, {
        }, {
        }, false)
    }

    fun adSave(title: String, innerMedia: String, outerMedia: String, referer: String, power: String) {
        launchOnlyresult({
            homeRepository.adSave(title, innerMedia, outerMedia, referer, power)
        }, {
        }, {
        }, {
        }, false)
    }
}
