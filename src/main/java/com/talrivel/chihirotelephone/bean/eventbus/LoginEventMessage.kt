/*
 * Event signalling a login; message defaults to "1" when the sender omits it.
 */
package com.talrivel.chihirotelephone.bean.eventbus

data class LoginEventMessage(
    var message: String = "1",
)
