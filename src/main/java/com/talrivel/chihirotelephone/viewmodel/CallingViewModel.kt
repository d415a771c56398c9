/*
 * Forwards call records and an account lookup to repositories, running each call through the base
 * view model's launchOnlyresult with isShowDialog set to false. Both repositories come lazily from
 * InjectorUtil. savelog and save ignore the result. saveconsume and account report failure by
 * posting a Message with what = -2 on defUI.msgEvent. On success, account posts what = 0 with the
 * phone number in msg and the repository result in obj, so observers tell outcomes apart by what.
 */
package com.talrivel.chihirotelephone.viewmodel

import com.aleyn.mvvm.base.BaseViewModel
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.utils.InjectorUtil

class CallingViewModel : BaseViewModel() {

    /**
     * Built on first access, so a view model that never calls these methods never asks
     * InjectorUtil for a repository.
     */
    private val meRepository by lazy { InjectorUtil.getMeRepository() }
    private val homeRepository by lazy { InjectorUtil.getHomeRepository() }

    fun savelog(
        callState: String,
        msgId: String,
        callPhone: String,
        answerPhone: String,
        address: String,
        currentTime: String
    ) {
        launchOnlyresult(
            {
                meRepository.savelog(
                    callState,
                    msgId,
                    callPhone,
                    answerPhone,
                    address,
                    currentTime
                )
            },
            {

            },
            isShowDialog = false
        )
    }

    fun saveconsume(
        callSecond: String,
        msgId: String,
        callPhone: String,
        answerPhone: String,
        address: String,
        currentTime: String
    ) {
        launchOnlyresult(
            {
                meRepository.saveconsume(
                    callSecond,
                    msgId,
                    callPhone,
                    answerPhone,
                    address,
                    currentTime
                )
            },
            { _: Any? ->
                // The server answers a tick with no data.
            },
            error = {
                // -2 marks an error message
                defUI.msgEvent.postValue(
                    Message(
                        what = -2,
                        msg = it.errMsg
                    )
                )
            },
            isShowDialog = false
        )
    }

    fun save(
        url: String,
        etypeInt: Int,
        title: String,
        mode: String
    ) {
        // Handlers are passed by position here and every one is empty, so neither success nor
        // failure of the save reaches observers.
        launchOnlyresult(
            {
                homeRepository.save(
                    url,
                    etypeInt,
                    title,
                    mode
                )
            },
            {

            }, {
            }, {

            },
            false
        )
    }

    /**
     * The phone is not sent to meRepository.account(); it only comes back in the success message's
     * msg, which pairs the fetched account with the number that requested it.
     */
    fun account(phone: String) {
        launchOnlyresult(
            {
                meRepository.account()
            },
            success = {
                // 0 marks a success message carrying the SIP account
                defUI.msgEvent.postValue(
                    Message(
                        what = 0,
                        msg = phone,
                        obj = it
                    )
                )
            },
            error = {
                defUI.msgEvent.postValue(
                    Message(
                        what = -2,
                        msg = it.errMsg
                    )
                )
            },
            isShowDialog = false
        )
    }
}
