/*
 * Gives page JavaScript native calls: two getters that return user and device data as JSON, and
 * navigation calls that open the main or register screens or close the hosting activity. The
 * getters answer only while pageUrl has the same host as the starting URL. NativeWebActivity's
 * client updates pageUrl, and @Volatile makes each new value visible to the thread on which
 * WebView runs these methods.
 */
package com.talrivel.chihirotelephone.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface

import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.bean.EventJson
import com.talrivel.chihirotelephone.bean.UserInfo
import com.talrivel.chihirotelephone.cache.androidId
import com.talrivel.chihirotelephone.cache.deviceBrand
import com.talrivel.chihirotelephone.cache.deviceModel
import com.talrivel.chihirotelephone.cache.imei
import com.talrivel.chihirotelephone.cache.mac
import com.talrivel.chihirotelephone.cache.systemVersion
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.activity.RegisterActivity

import org.greenrobot.eventbus.EventBus

/**
 * 作用：用于与js交互开放给js调用的方法
 */
class AndroidXunJS(var mActivity: Activity, startUrl: String?) {

    /** The page shown now; the screen's WebViewClient sets it as each page starts. */
    @Volatile var pageUrl: String? = startUrl
    private val ownHost = startUrl?.let { Uri.parse(it).host }

    /** User and device data go only to a page on the host that the screen was opened with. */
    private fun isOwnPage() = ownHost != null && Uri.parse(pageUrl ?: "").host == ownHost

    /**
     * Read and written through the Preference delegate under key "phone", defaulting to "".
     */
    var phone:String by Preference("phone","")
    @JavascriptInterface
    fun getUserInfo(): String {
        // A page on another host gets "" instead of JSON; with no UserBean instance, uid stays ""
        // and the JSON carries an empty uid.
        if (!isOwnPage()) return ""
        val androidId = androidId
        var uid: String? = ""
        if (UserBean.getInstance() != null) uid =
            UserBean.getInstance().userId
        val userInfo = UserInfo("", uid, androidId)
        return GsonUtils.toJson(userInfo)
    }
    @JavascriptInterface
    fun getEventData(): String? {
        // A foreign page gets null here, unlike getUserInfo's "", and userId defaults to "0"
        // instead of "".
        if (!isOwnPage()) return null
        val androidId = androidId
        var userId = "0"
        if (UserBean.getInstance() != null) userId = UserBean.getInstance().userId
        val channelCode =  AppUtils.getChannel(MyApplication.CONTEXT)
        val ntype = NetworkUtils.getNetworkType().name
        val osVerion = systemVersion
        // The current time in milliseconds, so each call yields a new id.
        val id = System.currentTimeMillis().toString()
        val macAddress = mac
        val Imei = imei
        val cellid = androidId
        val oaid = SPUtils.getInstance().getString("oaid")
        val eventJson = EventJson(phone, androidId, userId, "h5", "", "支付"
            , "click", "支付", "首頁",
            "","", channelCode, ntype, osVerion, "1.2.6", id, "", "",
            "", "", "", macAddress, Imei, "",
            cellid, deviceBrand, deviceModel, "com.talrivel.chihirotelephone",oaid)
        // A serialization failure is printed and also returns null, so JavaScript cannot tell it
        // apart from a foreign page.
        var userInfo: String? = null
        try {
            userInfo = GsonUtils.toJson(eventJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userInfo
    }
    /**
     * 打开主页中的“我的”页面
     */
    @JavascriptInterface
    fun goMine() {
        try {
            val intent = Intent(mActivity, MainActivity::class.java)
            intent.putExtra("type","mine")
            // NEW_TASK with CLEAR_TASK removes the task's existing activities, leaving
            // MainActivity with the "mine" type extra as the only one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @JavascriptInterface
    fun toMainPage() {
        try {
            // Starts MainActivity in the current task, then finishes the hosting screen; none of
            // the navigation calls check the page host.
            mActivity.startActivity(Intent(mActivity, MainActivity::class.java))
            mActivity.finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @JavascriptInterface
    fun toLoginPage() {
        try {
            // The hosting screen stays open beneath the register screen.
            val intent = Intent(mActivity, RegisterActivity::class.java)
            mActivity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    @JavascriptInterface
    fun closePage() {
        try {
            // The screen finishes first, then EventBus subscribers receive Message(5).
            mActivity.finish()
            //发消息
            EventBus.getDefault()
                .post(Message(5))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
