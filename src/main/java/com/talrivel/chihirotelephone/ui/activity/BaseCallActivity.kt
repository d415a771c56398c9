/*
 * Base for screens that start a phone call. A call can come from an event with code 66 or from a
 * direct callMonitor call. It then passes a record-permission dialog and a storage-permission
 * dialog in that order, logs the dial through the view model and opens CallingActivity.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.manager.DialogManager
import com.talrivel.chihirotelephone.viewmodel.BaseCallViewModel

abstract class BaseCallActivity<VM : BaseCallViewModel, DB : ViewBinding> : BaseActivity<VM, DB>() {
    override fun handleEvent(msg: Message) {
        when (msg.code) {
            // call with recording
            66 ->{
                // msg.msg is used as the number, and msg.obj must be an Int or the cast throws.
                callMonitor(msg.msg, code = msg.obj as Int)
            }
        }
    }

    fun callMonitor(phone:String,tips:String? = null,code:Int?= null){
        // The dialogs are built on the UI thread, so handleEvent may call this from any thread.
        runOnUiThread{
            DialogManager.showRecordPermissionDialog(this) { recordGranted ->
                if (recordGranted) {
                    // Storage is only asked for once recording is granted, and a denial at either
                    // step ends the flow without logging or starting a call.
                    DialogManager.showStoragePermissionDialog(this) { storageGranted ->
                        if (storageGranted) {
                            viewModel.save("", 0, "用户拨打号码$phone", "通讯录")
                            val intent = Intent(this, CallingActivity::class.java)
                            intent.putExtra("PHONENUMBER", phone)
                            tips?.run {
                                // The tips and code extras are only added when non-null, so
                                // CallingActivity must handle their absence.
                                intent.putExtra("tips",tips)
                            }
                            code?.run {
                                intent.putExtra("code",this)
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
