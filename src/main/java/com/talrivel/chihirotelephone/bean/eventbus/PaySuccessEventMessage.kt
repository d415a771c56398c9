/*
 * Event signalling a successful payment; message defaults to "1" when omitted.
 */
package com.talrivel.chihirotelephone.bean.eventbus

data class PaySuccessEventMessage(
    var message: String = "1",
)
