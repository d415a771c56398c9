/*
 * Mutable record of the call user; userid may be null, while phone and udid are always required.
 */
package com.talrivel.chihirotelephone.bean

data class UserInfo(
    /*通话号码*/
    var phone: String,

    /*本机用户Id*/
    var userid: String?,

    /*用户唯一设备码*/
    var udid: String
)
