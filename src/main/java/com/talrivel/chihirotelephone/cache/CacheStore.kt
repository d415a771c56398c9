package com.talrivel.chihirotelephone.cache

import android.icu.text.Transliterator
import android.os.Build
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.blankj.utilcode.util.DeviceUtils
import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.bean.CallDatas
import com.talrivel.chihirotelephone.contacts.ShareContactsBean
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.helper.CallRecordsHelper
import com.talrivel.chihirotelephone.helper.PermissionHelper
import com.talrivel.chihirotelephone.utils.Preference
import java.util.UUID

/*
 * 本地缓存。调用方既用属性形式也用函数形式（isClickOpenContacts / isClickOpenContacts()），
 * 属性的 JVM 访问器改名，避免与同名函数冲突。
 */

// 拨号横幅已点击过（录音权限弹框已回答）
@set:JvmName("setClickCallProp")
var clickCall: Boolean by Preference("clickCall", false)
fun isClickCall(): Boolean = clickCall
fun setClickCall(click: Boolean) { clickCall = click }

// 用户拒绝过通话记录权限
private var clickOpenCallFlag: Boolean by Preference("clickOpenCall", false)
fun isClickOpenCall(): Boolean = clickOpenCallFlag
fun setClickOpenCall(click: Boolean) { clickOpenCallFlag = click }

// 通讯录权限弹框已回答
@get:JvmName("isClickOpenContactsProp")
@set:JvmName("setClickOpenContactsProp")
var isClickOpenContacts: Boolean by Preference("isClickOpenContacts", false)
fun isClickOpenContacts(): Boolean = isClickOpenContacts
fun setClickOpenContacts(click: Boolean) { isClickOpenContacts = click }

// 个性化推荐已关闭
@get:JvmName("isCloseIndividuationProp")
@set:JvmName("setCloseIndividuationProp")
var isCloseIndividuation: Boolean by Preference(Preference.IS_CLOSE_INDIVIDUATION, false)
fun isCloseIndividuation(): Boolean = isCloseIndividuation
fun setCloseIndividuation(close: Boolean) { isCloseIndividuation = close }

// 第一次打开通话页
private var firstOpenCallFlag: Boolean by Preference("firstOpenCall", true)
fun isFirstOpenCall(): Boolean = firstOpenCallFlag
fun setFirstOpenCall(first: Boolean) { firstOpenCallFlag = first }

// 主页录音权限弹框已显示过
var showMainPermission: Boolean by Preference(Preference.SHOW_MAIN_PERMISSION, false)

// 登录方式：手机号登录/微信登录/QQ登录，退出后为空
@set:JvmName("setLoginModeProp")
var loginMode: String by Preference(Preference.LOGIN_MODE, "")
fun setLoginMode(mode: String) { loginMode = mode }
@JvmName("setLoginModeExt")
fun String.setLoginMode() { loginMode = this }

// 设备标识：Android ID，取不到时生成一个并保存
private var udid: String by Preference(Preference.UDID, "")
val androidId: String
    @JvmName("androidIdProp") get() {
        if (udid.isEmpty()) udid = DeviceUtils.getAndroidID().ifEmpty { UUID.randomUUID().toString().replace("-", "").substring(0, 16) }
        return udid
    }
fun getAndroidId(): String = androidId

// Android 10 起应用无法读取 IMEI
val imei: String
    @JvmName("imeiProp") get() = ""
fun getImei(): String = imei

val mac: String
    @JvmName("macProp") get() = DeviceUtils.getMacAddress()
fun getMac(): String = mac

val deviceBrand: String
    @JvmName("deviceBrandProp") get() = Build.BRAND
fun getDeviceBrand(): String = deviceBrand

val deviceModel: String
    @JvmName("deviceModelProp") get() = Build.MODEL
fun getDeviceModel(): String = deviceModel

val systemVersion: String
    @JvmName("systemVersionProp") get() = Build.VERSION.RELEASE
fun getSystemVersion(): String = systemVersion

// 本地呼叫：服务端开启时隐藏免费电话
val localCall: Boolean
    @JvmName("localCallProp") get() = AppinfoHelper.getAppInfo()?.localcall ?: false
fun getLocalCall(): Boolean = localCall

// 显示赚话费入口
val showZhf: Boolean
    @JvmName("showZhfProp") get() = AppinfoHelper.getAppInfo()?.dataDictionary?.showzhf ?: false
fun getShowZhf(): Boolean = showZhf

// 缓存的通讯录，按首字母排序；第一次读取时从手机通讯录加载
private var contacts: MutableList<ShareContactsBean>? = null
val contactsList: MutableList<ShareContactsBean>
    @JvmName("contactsListProp") get() = contacts ?: loadContactsList()
fun getContactsList(): MutableList<ShareContactsBean> = contactsList

/**
 * 从手机通讯录重新读取并缓存，没有通讯录权限时为空且不缓存
 */
fun loadContactsList(): MutableList<ShareContactsBean> {
    val list = mutableListOf<ShareContactsBean>()
    if (!PermissionHelper.hasConantPermission()) return list
    MyApplication.CONTEXT.contentResolver.query(
        Phone.CONTENT_URI, arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID), null, null, null
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            val phone = cursor.getString(1) ?: continue
            val name = cursor.getString(0) ?: phone
            list.add(ShareContactsBean(name, phone, cursor.getString(2), initialOf(name)))
        }
    }
    // 字母在前，其他（#）在后
    list.sortWith(compareBy({ it.initial == "#" }, { it.initial }))
    contacts = list
    return list
}

// 姓名首字母（汉字取拼音首字母），不是字母时为 #
private fun initialOf(name: String): String {
    val first = try {
        Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(name.take(1))
    } catch (e: Throwable) {
        name.take(1)
    }.firstOrNull()?.uppercaseChar()
    return if (first != null && first in 'A'..'Z') first.toString() else "#"
}

// 缓存的通话记录；第一次读取时从系统通话记录加载
private var callRecords: List<CallDatas>? = null
fun getCallRecords(): List<CallDatas> = callRecords ?: loadCallRecords()

/**
 * 从系统通话记录重新读取并缓存，没有通话记录权限时为空且不缓存
 */
fun loadCallRecords(): List<CallDatas> {
    if (!PermissionHelper.hasCallPermission()) return emptyList()
    return CallRecordsHelper.getCallHistoryList(MyApplication.CONTEXT).also { callRecords = it }
}
