/*
 * Asks the user for the fragment's permission list and updates the home screen to match the
 * answer. The fragment calls it as a plain function, which starts the request. When everything is
 * granted, it loads the call history or shows the keypad with a notice. On refusal, it names the
 * first missing permission, checking recording before call log.
 */
package com.talrivel.chihirotelephone.ui.fragment

import android.widget.TextView
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.cache.setClickOpenCall
import com.permissionx.guolindev.PermissionX
import unnamed.BannerTipsVpAdapter

internal class BannerPermissionRequest(
    private val fragment: HomeFragment,
    private val view: TextView?,
    private val adapter: BannerTipsVpAdapter
) : () -> Unit {
    override fun invoke() {
        requestPermission()
    }

    private fun requestPermission() {
        PermissionX.init(fragment)
            .permissions(fragment.getPermission())
            .request { allGranted, _, _ ->
                if (allGranted) {
                    // The recording permission is present but the call permission is not, so a
                    // notice replaces the history and the keypad is shown instead.
                    if (fragment.hasRecordPermission() && !fragment.hasCallPermission()) {
                        view?.text = "暂时无法查看通话记录，\n可能是您的通话记录权限被禁止"
                        fragment.showNumberKeyboard()
                    } else if (fragment.hasRecordPermission() && fragment.hasCallPermission()) {
                        fragment.viewModel.getCallHistoryList()
                    }
                } else {
                    if (!fragment.hasRecordPermission()) {
                        SmartToast.show("您拒绝了麦克风(录音)权限")
                    } else if (!fragment.hasCallPermission()) {
                        // Stores the click-to-open-call flag and redraws the banner pages so they
                        // can show it.
                        setClickOpenCall(true)
                        adapter.notifyDataSetChanged()
                        SmartToast.show("您拒绝了通话记录权限")
                    }
                }
            }
    }
}
