/*
 * Settings sub-screen with two rows, and both open the same confirmation popup. The type argument,
 * 0 or 1, picks the popup's message and its confirm action. For type 0, confirming requests
 * WRITE_CALL_LOG through PermissionX; if it is granted, every row under CallLog.Calls.CONTENT_URI
 * is deleted, and if it is denied a toast lists the refused permissions. Confirming always
 * dismisses the popup right after the request starts.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.Manifest
import android.os.Bundle
import android.provider.CallLog
import android.view.View
import android.widget.TextView

import com.aleyn.mvvm.base.BaseActivity
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.databinding.ActivitySettingClearBinding
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.viewmodel.SettingClearViewModel
import com.permissionx.guolindev.PermissionX

class SettingClearActivity : BaseActivity<SettingClearViewModel, ActivitySettingClearBinding>(),
    View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
    }

    /**
     * Reaches the header views through mBinding.headBar, and routes back and both rows to onClick.
     */
    fun setTitle() {
        mBinding.headBar.title.text = "设置"
        mBinding.headBar.back.setOnClickListener(this)
        mBinding.rlQcthju.setOnClickListener(this)
        mBinding.rlQcfxpdsc.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (!isDoubleClick(v)) {
            when (v.id) {
                R.id.back -> finish()

                R.id.rl_qcthju -> showPop(0)
                R.id.rl_qcfxpdsc -> showPop(1)

            }
        }

    }

    /**
     * type is 0 for the call-log row and 1 for the other row. Both the confirm handler and the
     * message text read the type captured here.
     */
    private fun showPop(type: Int) {
        PopUpManager.showPopByMatchParent(
            this,
            R.layout.pop_clear_msg,
            0.3f,
            this
        ) { view, _ ->
            view.findViewById<TextView>(R.id.cancel).setOnClickListener {
                if (!isDoubleClick(it)) {
                    PopUpManager.dismiss()
                }

            }

            view.findViewById<TextView>(R.id.commit).setOnClickListener {
                if (!isDoubleClick(it)) {
                    when (type) {
                        0 -> {
                            PermissionX.init(this)
                                .permissions(Manifest.permission.WRITE_CALL_LOG)
                                .request { allGranted, grantedList, deniedList ->
                                    if (allGranted) {
                                        // A null selection and null arguments delete every
                                        // call-log row the provider exposes. This runs in the
                                        // PermissionX callback, which may fire after the popup is
                                        // gone.
                                        contentResolver.delete(CallLog.Calls.CONTENT_URI, null, null)
                                    } else {
                                        SmartToast.show("您拒绝了如下权限：$deniedList")
                                    }
                                }
                        }
                    }

                    // Runs straight after the permission request starts, not after its result, so
                    // the popup closes while the system permission prompt may still be showing.
                    PopUpManager.dismiss()
                }

            }
            // The message is set after the listeners are wired. A type other than 0 or 1 leaves
            // the layout's default text.
            var tv_msg = view.findViewById<TextView>(R.id.tv_msg)
            when (type) {
                0 -> {
                    tv_msg.text = "确认清除所有通话记录吗?"
                }
                1 -> {
                    tv_msg.text = "确认清除所有发现频道收藏吗?"
                }

            }
        }
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_setting_clear
    }
}
