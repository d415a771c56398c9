/*
 * Holds one bundle of app settings: an optional activity entry, a dictionary of links, agreement
 * texts and display switches, two payment ids and upgrade details. The nested types only carry
 * values and have no logic, and a few var fields can be changed after construction.
 */
package com.talrivel.chihirotelephone.bean

/**
 * Only activity has a default, so a caller may omit it and it stays null. Upgrade is an ordinary
 * class, so this data class's equality compares upgrades by reference.
 */
data class AllDataInfo(
    val activity: Activity? = null,
    val dataDictionary: DataDictionary,
    val memberPayId: Int,
    val talkPayId: Int,
    val bdcontent: String,
    var localcall: Boolean,
    val upgrade: Upgrade,
) {
    /**
     * 活动信息
     */
    data class Activity(
        val icon: String,
        val name: String,
        val url: String,
        val desc: String,

        )

    /**
     * 配置
     */
    data class DataDictionary(
        /* 域名 */
        val appDomainUrl: String,
        /* 下载页 */
        val downloadUrl: String,
        val memberlock: String,
        /*支付 协议*/
        val paymentAgree: String,
        /* 隐私协议*/
        val privateAgree: String,
        /* 分享链接*/
        val shareUrl: String,
        val shareTitle: String,
        val shareContent: String,
        /*通话限制*/
        val talklock: String,
        /*帮助url*/
        val useHelp: String,
        val invited_title: String,
        val invited_content: String,
        val showtip:String,
        val showad:Boolean,
       var  showzhf:Boolean,
        var pushmsg:String,
        val userAgree: String,
    )

    /**
     * 版本更新
     */
    class Upgrade(

        /*是否强制更新*/
        var isMust: Boolean,
        var updateUrl: String,
        var updateTitle: String,
        var updateDesc: String
    )

}
