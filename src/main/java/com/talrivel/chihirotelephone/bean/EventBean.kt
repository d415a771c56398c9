package com.talrivel.chihirotelephone.bean

/**
 * 页面浏览/点击事件，以 JSON 提交到 /event/save。字段顺序即 HomeNetWork.save 的传参顺序。
 */
data class EventBean(
    val uid: String,
    val userId: String,
    val url: String,
    val sourceType: String,
    val etype: String,
    val title: String,
    val mode: String,
    val submodule: String,
    val channel: String,
    val network: String,
    val sysOs: String,
    val systemVersion: String,
    val appVersion: String,
    val mac: String,
    val imei: String,
    val iccid: String,
    val deviceBrand: String,
    val deviceModel: String,
    val deviceId: String,
    val oaid: String
)
