package com.talrivel.chihirotelephone.bean

import java.io.Serializable

/**
 * 通话记录实体
 *
 */
data class CallInfo(
    var contactId: String = "",
    var name: String = "",
    var number: String = "",
    var address: String = "",
    var mdInfo: String = "",
    var hmInfo: String = "",
    var type: String = "",
    var date: Long = 0,
    var flag: Int = 0,
    var callDurationStr: String = "",
    var callDate: String = ""
) : Serializable
