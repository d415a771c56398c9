/*
 * Holds one bundle of app configuration values as a single mutable, Serializable data class:
 * agreement and page addresses, lock flags kept as strings, sharing text, a version string, nested
 * payment and report objects, and three string lists. Several address fields, the version string
 * and two Boolean flags have defaults, so callers must supply only the remaining fields when
 * constructing it.
 */
package com.talrivel.chihirotelephone.bean

import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if each nested object type and each list it
 * holds is itself serializable; otherwise writing it throws NotSerializableException.
 */
data class DataDictionary(
    var userAgree: String = "https://app.vendor.example/shitu/dist/agreement/userAgree.html",// 用户协议地址
    var paymentAgree: String = "https://app.vendor.example/shitu/dist/agreement/memberAgree.html", // 支付协议地址
    var unlockurl: String = "https://app.vendor.example/shitu/dist/pay.html", // 解锁url
    var shareContent: String, //分享内容
    var privateAgree: String = "https://app.vendor.example/shitu/dist/agreement/privateAgree.html",// 隐私协议地址
    var shareTitle: String, // 分享标题
    var startlockurl: String, //开屏页lock对应的url
    var downloadUrl: String = "https://www.baidu.com", // 立即下载
    var shareUrl: String, //分享地址
    var startlock: String,//开屏页lock
    var toolslock: String,//功能lock
    var memberlock: String,//会员lock
    var appDomainUrl: String = "https://app.vendor.example/", // 域名
    var useHelp: String = "https://app.vendor.example/",// 使用帮助
    var versionCode: String = "101", // 版本号
    var popText: String,
    var stime: Long,
    var paylock: String,//付费lock
    var shitu: Shitu,
    var jingzhun: Jingzhun,
    var pay: Pay,
    var stResultDesc: String,
    var sampleReport: SampleReport,
    var isshow: String,
    var memberTitle: String,
    var startupPay: StartUpPay,
    var isSanQi: Boolean = true, //是否为三期版本
    var showHead: Boolean = true,
    var memberList: MutableList<String>,
    var hideType: MutableList<String>,
    var payList:MutableList<String>
) : Serializable
