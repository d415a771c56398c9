/*
 * Gathers permission checks for a fixed list of location, storage, phone-state, keyguard, boot and
 * contacts permissions. Some checks test the current grant state of given permissions. One reads
 * the grant results returned after a request. Another picks out which permissions still need to be
 * requested.
 */
package com.talrivel.chihirotelephone.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

object PermissonHelper {
    val needPermissions: Array<String> = arrayOf( // 定位精确位置
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,  // 存储权限
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,  // 手机状态
        Manifest.permission.READ_PHONE_STATE,  //锁屏
        Manifest.permission.DISABLE_KEYGUARD,
        Manifest.permission.RECEIVE_BOOT_COMPLETED,  //获取ContentResolver
        Manifest.permission.READ_CONTACTS
    )

    /**
     * checkCallingOrSelfPermission also counts the calling process's grant during an IPC call, not
     * only this app's own grant.
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        return context.checkCallingOrSelfPermission(
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * An empty array counts as fully granted and returns true.
     */
    fun verifyPermissions(grantResults: Array<Int>): Boolean {
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                // 只要有一个权限没有被授予, 则直接返回 false
                return false
            }
        }
        return true
    }

    fun findDeniedPermissions(ctx: Context, permissions: Array<String>): ArrayList<String> {
        val denyPermissions = ArrayList<String>()
        for (perm in permissions) {
            // ctx must be an Activity, or the cast throws ClassCastException. A permission is
            // listed when it is not granted, or when the system says a rationale should be shown.
            if (ContextCompat.checkSelfPermission(ctx, perm) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.shouldShowRequestPermissionRationale(ctx as Activity, perm)
            ) {
                denyPermissions.add(perm)
            }
        }
        return denyPermissions
    }

    /**
     * Returns true as soon as one permission is denied; an empty array returns false.
     */
    fun lacksPermissions(permissions: Array<String>, ctx: Context): Boolean {
        for (permission in permissions) {
            if (lacksPermission(permission, ctx)) {
                return true
            }
        }
        return false
    }

    private fun lacksPermission(permission: String, ctx: Context): Boolean {
        return ContextCompat.checkSelfPermission(ctx, permission) ==
                PackageManager.PERMISSION_DENIED
    }
}
