/*
 * Submits a feedback text for a user and device through the home repository, then shows a success
 * toast and posts a Message with code 1.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.utils.InjectorUtil

class FeelBackModel : BaseViewModel() {
    /**
     * Created from InjectorUtil on first access.
     */
    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }
    fun upFeel(userId:String,udid: String,content: String) {
        launchOnlyresult(
            { homeRepository.leaveMessage(userId,udid, content) },
            {
                SmartToast.show("反馈成功")
                // Code 1 tells the msgEvent observer that submission finished.
                defUI.msgEvent.postValue(Message(1))
            }
        )
    }
}
