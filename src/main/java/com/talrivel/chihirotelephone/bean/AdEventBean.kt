package com.talrivel.chihirotelephone.bean

/**
 * 广告曝光/点击事件，以 JSON 提交到 /event/save。字段顺序即 HomeNetWork.adSave/adErrorSave 的传参顺序。
 */
data class AdEventBean(
    val uid: String,
    val userId: String,
    val url: String,
    val sourceType: String,
    val etype: String,
    val title: String,
    val mode: String,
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
    val oaid: String,
    val innerMedia: String,
    val outerMedia: String,
    val referer: String,
    val power: String
)
