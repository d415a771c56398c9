/*
 * Answers permission questions for the rest of the app, mostly against the application context
 * from MyApplication. The has*Permission methods join single checks with AND. getPermissionTips
 * uses two of them to pick which prompt to show. findDeniedPermissions, lacksPermissions and
 * isGranted work on arrays that callers pass in. needPermissions holds a fixed list for callers to
 * check.
 */
package com.talrivel.chihirotelephone.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import com.talrivel.chihirotelephone.MyApplication

object PermissionHelper {
    fun hasPermission(context: Context, permission: String): Boolean {
        // checkCallingOrSelfPermission reports granted if either the current IPC caller or this
        // app holds the permission.
        val permissionStatus: Int = context.checkCallingOrSelfPermission(permission)
        return permissionStatus == PackageManager.PERMISSION_GRANTED
    }

    //是否具有麦克录音权限
    fun hasRecordPermission():Boolean{
        return hasPermission(MyApplication.getInstance(),Manifest.permission.RECORD_AUDIO)
    }

    //是否具有语音通信权限
    fun hasCallPermission():Boolean{
        // Reading and writing the call log must both be granted.
        return hasPermission(MyApplication.getInstance(),Manifest.permission.READ_CALL_LOG)&&hasPermission(MyApplication.getInstance(),Manifest.permission.WRITE_CALL_LOG)
    }

    //是否具有存储权限
    fun hasStoragePermission():Boolean{
        // From API 33 storage access is split into the three media permissions, so they replace
        // the external-storage pair.
        if(Build.VERSION.SDK_INT >= 33) {
            return PermissionHelper.isGranted(MyApplication.getInstance(),arrayOf(
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_AUDIO
            ))
        }
        return PermissionHelper.isGranted(MyApplication.getInstance(),arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE))
    }

    //是否具有联系人权限
    fun hasConantPermission():Boolean{
        return hasPermission(MyApplication.getInstance(),Manifest.permission.READ_CONTACTS)&&hasPermission(MyApplication.getInstance(),Manifest.permission.WRITE_CONTACTS)
    }


    //权限申请文案提示
    fun getPermissionTips():String{
        // Checks run in a fixed order, microphone first and then call log. Only the first missing
        // group's text is returned, and an empty string means both are held.
        if (!hasRecordPermission()){
            return "拨打电话需要开启您的麦克风(录音)权限，\n实现语音通话功能，仅在语音通话期间开启您的麦克风功能"
        }
        if (!hasCallPermission()){
            return "为了您方便的拨打电话和记录您的通话，将开启读取/新建通话记录的权限，通话记录仅本地使用"
        }
        return ""
    }

    /**
     * An empty array has nothing to fail and yields true.
     */
    fun verifyPermissions(grantResults: Array<Int>): Boolean {
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    //检查下这些权限中还有哪些权限没有同意
    fun findDeniedPermissions(ctx: Context,permissions: Array<String>): ArrayList<String> {
        val needRequestPermissionList: ArrayList<String> = ArrayList()
        permissions.forEach {
            // A permission is listed if it is not granted or if the system says a rationale should
            // be shown. ctx must be an Activity, or the cast throws ClassCastException.
            if (ContextCompat.checkSelfPermission(ctx, it) != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(ctx as Activity, it)) {
                needRequestPermissionList.add(it)
            }
        }
        return needRequestPermissionList
    }

    //权限list中是否有没有同意的权限
    fun lacksPermissions(permissions: Array<String>,ctx:Context): Boolean {
        // Returns true at the first permission reported as PERMISSION_DENIED. An empty array
        // yields false.
        permissions.forEach {
            if (lacksPermission(it,ctx)) {
                return true
            }
        }
        return false
    }

    private fun lacksPermission(permission: String,ctx:Context): Boolean {
        return ContextCompat.checkSelfPermission(ctx, permission) == PackageManager.PERMISSION_DENIED
    }

    //需要检测的所有权限
    val needPermissions = arrayOf(
        android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_PHONE_STATE,
        android.Manifest.permission.DISABLE_KEYGUARD,
        Manifest.permission.READ_CONTACTS
    )

    /**
     * A null or empty array counts as not granted. Below API 23 the loop checks nothing, so any
     * non-empty array returns true. PermissionChecker also treats app-op denials as not granted.
     */
    fun isGranted(ctx: Context, permissions: Array<String>?): Boolean {
        permissions?.run {
            if (isEmpty()) return false
            forEach {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionChecker.checkSelfPermission(ctx, it) != PermissionChecker.PERMISSION_GRANTED) {
                        return false
                    }
                }
            }
            return true
        } ?: return false
    }






}
