package com.talrivel.chihirotelephone.utils

import com.blankj.utilcode.util.NetworkUtils

object NetworkUtil {
    /** Whether the device has a connected network (read through the application context). */
    fun isConnected(): Boolean = NetworkUtils.isConnected()
}
