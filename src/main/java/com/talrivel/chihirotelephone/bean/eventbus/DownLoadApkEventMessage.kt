/*
 * Event payload that names an APK download by its URL and file name.
 */
package com.talrivel.chihirotelephone.bean.eventbus

data class DownLoadApkEventMessage(
    /*apk地址*/
    var url: String,

    /*文件名*/
    var name: String,

)
