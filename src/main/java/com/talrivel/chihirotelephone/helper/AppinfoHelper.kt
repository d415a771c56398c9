/*
 * Reads the cached app data string from SPUtils under KeyConstants.APP_DATA_INFO and parses it
 * through GsonUtil into AllDataInfo, returning null when nothing is stored.
 */
package com.talrivel.chihirotelephone.helper

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.talrivel.chihirotelephone.bean.AllDataInfo
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.utils.GsonUtil

object AppinfoHelper {
    /**
     * Each read runs getAppInfo again, so the stored JSON is parsed anew every time.
     */
    val appInfo: AllDataInfo?
        @JvmName("appInfo") get() = getAppInfo()

    //获取app缓存的一些基本数据
    fun getAppInfo(): AllDataInfo? {
        return SPUtils.getInstance().getString(KeyConstants.APP_DATA_INFO).let {
            if (!TextUtils.isEmpty(it)) GsonUtil.jsonToBean(it, AllDataInfo::class.java)
            else null
        }
    }
}
