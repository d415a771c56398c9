/*
 * Puts each of three permission groups (contacts, microphone, storage) behind a rationale dialog.
 * Each method first asks PermissionHelper whether the grant is already held; if so it reports true
 * at once and shows nothing. Otherwise PermissionDialogManager shows the explanatory text, and
 * that dialog's action starts a PermissionX request. The optional callback gets true only when
 * every requested permission is granted, and false followed by a toast otherwise.
 */
package com.talrivel.chihirotelephone.manager

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.helper.PermissionHelper
import com.permissionx.guolindev.PermissionX

object DialogManager {

    //显示权限弹窗
    fun showContactsPermissionDialog(activity: FragmentActivity, callback: ((Boolean) -> Unit)? = null) {
        // hasConantPermission is used as it stands; when it reports the grant present, the else
        // branch skips both the dialog and the system request.
        if (!PermissionHelper.hasConantPermission()) {
            val permission = mutableListOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)

            PermissionDialogManager.showDialog(
                activity,
                "为了您方便的从通讯录拨打电话，将开启通讯录(读取/新建/修改)权限，通讯录仅本地使用"
            ) {
                // The request runs inside the dialog's action lambda, so the system prompt can
                // only appear after the rationale. The denied and forwarded lists are ignored, and
                // only allGranted decides the result.
                PermissionX.init(activity).permissions(permission).request { allGranted, _, _ ->
                    if (allGranted) { //同意
                        //点击接受
                        callback?.invoke(true)
                    } else {
                        // A partial grant, such as READ_CONTACTS allowed but WRITE_CONTACTS
                        // denied, ends up here because allGranted is false. The caller is told
                        // false before the toast appears.
                        callback?.invoke(false)
                        SmartToast.show("您拒绝了通讯录权限")
                    }
                }
            }

        } else {
            callback?.invoke(true)
        }
    }
    //显示录音权限弹窗
    fun showRecordPermissionDialog(activity: FragmentActivity, callback: ((Boolean) -> Unit)? = null){
        if (!PermissionHelper.hasRecordPermission()) {
            val permission = mutableListOf(Manifest.permission.RECORD_AUDIO)

            PermissionDialogManager.showDialog(
                activity,
                "拨打电话需要开启您的麦克风(录音)权限，实现语音通话功能，仅在语音通话期间开启您的麦克风功能"
            ) {
                // Only RECORD_AUDIO is requested, so allGranted reduces to that single
                // permission's outcome.
                PermissionX.init(activity).permissions(permission).request { allGranted, _, _ ->
                    if (allGranted) { //同意
                        //点击接受
                        callback?.invoke(true)
                    } else {
                        callback?.invoke(false)
                        SmartToast.show("您拒绝了麦克风(录音)权限")
                    }
                }
            }

        } else {
            callback?.invoke(true)
        }
    }

    //显示存储权限弹窗
    fun showStoragePermissionDialog(activity: FragmentActivity, callback: ((Boolean) -> Unit)? = null) {
        if (!PermissionHelper.hasStoragePermission()) {
            // From API 33 (TIRAMISU) the three media-read permissions replace the external-storage
            // pair. A device on API 34 is asked for video, images and audio, while one on API 30
            // is asked for read and write external storage.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mutableListOf(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                mutableListOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

            PermissionDialogManager.showDialog(activity, "拨打电话需要你授予读取权限(相册、媒体内容机文件权限)，读取权限是App运行必须的，仅在本地通话时使用") {
                PermissionX.init(activity).permissions(permissions).request { allGranted, _, _ ->
                    if (allGranted) { //同意
                        //点击接受
                        callback?.invoke(true)
                    } else {
                        callback?.invoke(false)
                        SmartToast.show("您拒绝了存储权限")
                    }
                }
            }
        } else {
            callback?.invoke(true)
        }
    }

}
