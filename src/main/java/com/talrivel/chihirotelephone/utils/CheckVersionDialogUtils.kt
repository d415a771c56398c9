/*
 * Shows an update dialog tied to a download helper for the app's upgrade URL. The first listener
 * runs the download flow based on the clicked label: 确定 starts the download and relabels the
 * button 正在下载, and 立即安装 installs. When the download succeeds, the helper's callback sets the label
 * to 立即安装, so the next tap installs. The second listener maps 跳过 to success and 取消 to logout, and
 * isMust goes to the dialog unchanged.
 */
package com.talrivel.chihirotelephone.utils

import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.ui.dialog.UpdataDialog

class CheckVersionDialogUtils {


    companion object {
        /**
         * AppinfoHelper.appInfo must be set before this call; the !! throws otherwise, and only
         * NameNotFoundException is caught here.
         */
        fun checkVersion(
                context: Context,
                fragmentManager: FragmentManager,
                isMust: Boolean,
                success: () -> Unit = {},
                logout: () -> Unit = {}
        ) {
            try {
                val util =
                        DownloadUtils(
                                context,
                                AppinfoHelper.appInfo!!.upgrade.updateUrl,
                                context.getString(R.string.app_name) + ".apk",
                                "发现新版本。"
                        )
                val dialog = UpdataDialog(
                        View.OnClickListener { v: View? ->
                            val tv_update = v as TextView
                            // Actions are chosen by comparing the visible label, so these strings
                            // must match the text the dialog and the success callback set.
                            if (tv_update.text.toString() == "确定") {
                                tv_update.text = "正在下载"
                                // The current time in milliseconds is appended to the download
                                // file name, so each tap uses a new name, unlike the name given to
                                // the constructor.
                                util.downloadAPK(
                                        AppinfoHelper.appInfo!!.upgrade.updateUrl,
                                        context.getString(R.string.app_name) + System.currentTimeMillis() + ".apk", ""
                                )
                            } else if (tv_update.text.toString() == "立即安装") {
                                util.installAPK()
                            }
                        }, View.OnClickListener {
                    val tv_update = it as TextView
                    if (tv_update.text.toString() == "跳过") {
                        success()
                    } else if (tv_update.text.toString() == "取消") {
                        logout()
                    }
                }, isMust)
                util.setOnDownLoadSuccessListener { dialog.setNowText("立即安装") }
                dialog.show(fragmentManager, "")
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
