package com.talrivel.chihirotelephone.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * App and device facts sent with the requests: channel, version code, package name and brand.
 */
object AppUtils {

    /** Distribution channel from the UMENG_CHANNEL meta-data; "" when unset. */
    @JvmStatic
    fun getChannel(context: Context?): String {
        if (context == null) return ""
        return try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.get("UMENG_CHANNEL")?.toString() ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun getAppVersionCode(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()

    @JvmStatic
    fun getPackageName(context: Context): String = context.packageName

    @JvmStatic
    fun isVivo(context: Context): Boolean = brandIs("vivo")

    /** Huawei, including its Honor brand. */
    @JvmStatic
    fun isHuaWei(context: Context): Boolean = brandIs("huawei") || brandIs("honor")

    private fun brandIs(name: String): Boolean =
        Build.MANUFACTURER.equals(name, true) || Build.BRAND.equals(name, true)
}
