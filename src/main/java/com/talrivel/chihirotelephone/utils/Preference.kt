/*
 * A property delegate that reads and writes one SharedPreferences key, name, in the default
 * preferences of MyApplication.CONTEXT. Long, String, Int, Boolean and Float use the typed
 * accessors. Any other value is Java-serialized, its bytes are turned into a string through
 * ISO-8859-1, that string is URL-encoded, and the result is stored as a string; reads undo these
 * steps in reverse. Reads pick the accessor from the type of the default, while writes pick it
 * from the value's runtime type. The companion holds string constants.
 */
package com.talrivel.chihirotelephone.utils

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.talrivel.chihirotelephone.MyApplication
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * android sharedPreference 委托封装
 */
class Preference<T>(val name: String, private val default_: T) : ReadWriteProperty<Any?, T> {

    /**
     * Lazy, so MyApplication.CONTEXT is first read on first use, not when the delegate is created.
     */
    private val prefs: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(MyApplication.CONTEXT) }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = getValue(name, default_)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = putValue(name, value)

    /**
     * apply() commits asynchronously; a null value matches no type check and goes through
     * serialize.
     */
    private fun <T> putValue(name: String, value: T) = with(prefs.edit()) {
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> putString(name, serialize(value))
        }.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(name: String, default: T): T = with(prefs) {
        // For other types the default is serialized as the fallback and then deserialized, so a
        // missing key yields a copy of the default, not the same object.
        val res: Any? = when (default) {
            is Long -> getLong(name, default)
            is String -> getString(name, default)
            is Int -> getInt(name, default)
            is Boolean -> getBoolean(name, default)
            is Float -> getFloat(name, default)
            else -> deSerialization(getString(name, serialize(default))!!)
        }
        // Unchecked because of erasure; a mismatch with the caller's expected type only fails
        // where the result is used.
        return res as T
    }

    // clear value
    fun clearPreference() = prefs.edit().clear().apply()

    /**
     * Removes any key given, not only this delegate's name.
     */
    fun clearPreference(key: String) = prefs.edit().remove(key).apply()

    // 序列化
    @Throws(IOException::class)
    private fun <A> serialize(obj: A): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(obj)
        val serStr = byteArrayOutputStream.toString("ISO-8859-1")
        val encodedStr = URLEncoder.encode(serStr, "UTF-8")
        objectOutputStream.close()
        byteArrayOutputStream.close()
        return encodedStr
    }

    //反序列化
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun <A> deSerialization(str: String): A {
        // Reverses serialize: URL-decode, then each char back to one byte via ISO-8859-1, then
        // readObject.
        val redStr = URLDecoder.decode(str, "UTF-8")
        val byteArrayInputStream = ByteArrayInputStream(redStr.toByteArray(Charset.forName("ISO-8859-1")))
        val objectInputStream = ObjectInputStream(byteArrayInputStream)
        val obj = objectInputStream.readObject() as A
        objectInputStream.close()
        byteArrayInputStream.close()
        return obj
    }

    /**
     * Checks any key, independent of this delegate's name.
     */
    fun contains(key: String): Boolean = prefs.contains(key)

    // map
    fun getAll(): Map<String, *> = prefs.all


    companion object {
        const val PDF = "pdf"
        const val EXCEL = "excel"
        const val WORD = "word"
        const val MORE = "more"
        const val WECHAT = "wechat"
        const val WECHAT_CIRCLE = "wechat_circle"
        const val QQ = "qq"

        const val UMENGPID = "umengPid"
        const val UDID = "udid"

        const val IS_FIRST = "is_first" // 第一次进入软件读取广告操作
        const val IS_LOGIN = "is_login" // 记录用户是否成功登录
        const val LOGIN_MODE = "loginMode"
        const val SHOW_AD = "showAd" // 显示的广告
        const val SHOW_MAIN_PERMISSION = "showMainPermission" // 是否显示主页权限弹框
        const val STIME = "stime" // 服务器版本号
        const val HEADIMAGE = "headImage" // 头像
        const val TOKEN = "token" // token
        const val PHONE = "phone" // 手机签号
        const val Sign = "noResult"
        const val USER_NAME = "user_name" // 用户名
        const val IMAGE = "img" // 图片
        const val ISSHOWAGREEMENT = "isShowAgreement" // 是否显示过协议
        const val HASPERMISSION = "hasPermission" // 是否拥有权限
        const val MEMBERSTATUS = "memberStatus" // 会员状态
        const val IS_CLOSE_INDIVIDUATION = "isCloseIndividuation"
        const val IS_FIRST_IMAGE = "is_first_image" // 广告
        const val IS_TIPS = "is_Tips"
    }


}
