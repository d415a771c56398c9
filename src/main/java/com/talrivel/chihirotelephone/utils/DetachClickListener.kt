package com.talrivel.chihirotelephone.utils

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewTreeObserver

/**
 * Wraps a dialog button listener and drops it when the dialog's window detaches, so the dialog
 * no longer holds the listener (and the activity it refers to).
 */
class DetachClickListener private constructor(private var delegate: DialogInterface.OnClickListener?) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        delegate?.onClick(dialog, which)
    }

    fun clearOnDetach(dialog: Dialog) {
        dialog.window?.decorView?.viewTreeObserver?.addOnWindowAttachListener(
            object : ViewTreeObserver.OnWindowAttachListener {
                override fun onWindowAttached() {}
                override fun onWindowDetached() {
                    delegate = null
                }
            })
    }

    companion object {
        fun wrap(delegate: DialogInterface.OnClickListener) = DetachClickListener(delegate)
    }
}
