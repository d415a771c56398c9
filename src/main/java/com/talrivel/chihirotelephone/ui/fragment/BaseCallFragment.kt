/*
 * Base for fragments that place calls. It reacts to event code 66 and routes that event, like
 * direct callers, through callMonitor.
 */
package com.talrivel.chihirotelephone.ui.fragment

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.base.BaseFragment
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.manager.DialogManager
import com.talrivel.chihirotelephone.ui.activity.CallingActivity
import com.talrivel.chihirotelephone.viewmodel.BaseCallViewModel

abstract class BaseCallFragment<VM : BaseCallViewModel, DB : ViewBinding> : BaseFragment<VM, DB>() {


    override fun handleEvent(msg: Message) {
        if (msg.code == 66) {
            // The event's obj must be an Int, or the cast throws.
            callMonitor(msg.msg, code = msg.obj as Int)
        }
    }

    /**
     * Does nothing if the fragment has no activity. Once the storage dialog reports a grant, it
     * records the dial and opens CallingActivity. The tips and code extras are added only when
     * they are non-null. A refusal starts nothing.
     */
    fun callMonitor(phone: String, tips: String? = null, code: Int? = null) {
        activity?.let { act ->
            DialogManager.showStoragePermissionDialog(act) { granted ->
                if (granted) {
                    viewModel.save("", 0, "用户拨打号码${phone}", "通讯录")
                    val intent = Intent(requireContext(), CallingActivity::class.java)
                    intent.putExtra("PHONENUMBER", phone)
                    tips?.let {
                        intent.putExtra("tips", it)
                    }
                    code?.let {
                        intent.putExtra("code", it)
                    }
                    startActivity(intent)
                }
            }
        }
    }
}
