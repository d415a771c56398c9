/*
 * Event signalling that permissions were obtained; message defaults to "1" when omitted.
 */
package com.talrivel.chihirotelephone.bean.eventbus

data class GetPermissionSuccessEventMessage(
    var message: String = "1",
)
