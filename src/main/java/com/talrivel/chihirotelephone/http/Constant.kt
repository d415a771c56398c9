/*
 * Holds fixed endpoint and path strings beside mutable process-wide session values that any caller
 * may read or overwrite.
 */
package com.talrivel.chihirotelephone.http

object Constant {

    const val BASE_URL =
        "https://phoneapi.service.example/"
    // 接口地址：系统属性 api.base.url，默认 https://api.example/
    val API_URL: String = System.getProperty("api.base.url", "https://api.example/")
    const val RECORD = "record"
    const val USER_INFO = "userinfo"

    var isMember = false

    var phoneNumber = "" // 主叫号码

    var mRoomID = ""

    var startTime = ""

    var overTime = -1 //会员到期时间

    var BaiDuAccessToken = "" //百度ai识别

    var pangleAdId = "YOUR_PANGLE_APP_ID" //穿山甲广告appid
}
