/*
 * Shows the new-version update prompt as a fixed-size, centered dialog that the user can only
 * leave through its buttons. onCreateView inflates the layout and calls init, which wires the two
 * buttons and fills the title, body and cancel label from AppinfoHelper's upgrade data.
 * onActivityCreated then installs that view as the dialog's content, and onStart sizes the window
 * each time the fragment starts. The caller supplies both click listeners; only the cancel button
 * dismisses the dialog itself.
 */
package com.talrivel.chihirotelephone.ui.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.SizeUtils
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.helper.AppinfoHelper

/**
 * desc: 新版本更新
 */
class UpdataDialog(
    var listener: View.OnClickListener,
    var canclelistener: View.OnClickListener,
    isMust: Boolean
) : DialogFragment() {

    private lateinit var rootView: View
    private val SAVED_DIALOG_STATE_TAG = "android:savedDialogState"

    /**
     * Hides showsDialog during super so the base class skips its own dialog setup, then does that
     * setup here with the inflated root view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (showsDialog) {
            showsDialog = false
        }
        super.onActivityCreated(savedInstanceState)
        showsDialog = true
        val root = view
        if (root != null) {
            if (root.parent != null) {
                throw IllegalStateException("DialogFragment can not be attached to a container view")
            }
            //自定义dialog布局view
            dialog!!.setContentView(root)
        }
        val activity = activity
        if (activity != null) {
            dialog!!.setOwnerActivity(activity)
        }
        if (savedInstanceState != null) {
            // This key is where the base class stores the dialog's saved state, so restoring it
            // brings back the dialog's contents after recreation.
            val dialogState = savedInstanceState.getBundle(SAVED_DIALOG_STATE_TAG)
            if (dialogState != null) {
                dialog!!.onRestoreInstanceState(dialogState)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, data: Bundle?): View {
        rootView = inflater.inflate(R.layout.layout_update_dialog,container)
        this.init()
        return rootView
    }


    /**
     * Only valid after onCreateView, because rootView is lateinit and reading it earlier throws.
     */
    fun setNowText(text:String) {
        this.rootView.findViewById<TextView>(R.id.tv_confirm).text = text
    }

    private fun init() {
        this.rootView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(
            listener
        )

        // Confirm leaves dismissal to the caller's listener, but cancel runs its listener first
        // and then always dismisses.
        this.rootView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            this.canclelistener.onClick(it)
            this.dismiss()
        }

        val contentTv = this.rootView.findViewById<TextView>(R.id.tv_content)

        // Throws if the app info is null; if upgrade is null, the layout's own texts stay.
        AppinfoHelper.getAppInfo()!!.run {
            upgrade?.also {
                contentTv.text = it.updateDesc
                this@UpdataDialog.rootView.findViewById<TextView>(R.id.tv_title).text = it.updateTitle
                // A required update labels this button "取消", an optional one "跳过".
                this@UpdataDialog.rootView.findViewById<TextView>(R.id.tv_cancel).text = if (it.isMust) "取消" else "跳过"
            }
        }

        contentTv.movementMethod = ScrollingMovementMethod() // 设置可滚动

        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        // Returning true consumes the back key, so together with the two calls above, only the
        // buttons or the caller can close the dialog.
        dialog!!.setOnKeyListener { dialog, keyCode, event -> keyCode == KeyEvent.KEYCODE_BACK }
    }

    override fun onStart() {
        super.onStart()
        //拿到Dialog
        val dialog = dialog!!
        val dialogWindow = dialog.window
        if (dialogWindow == null) return
        //拿到窗口的属性
        val lp = dialogWindow.attributes
        lp.gravity = Gravity.CENTER
        activity!!.windowManager.defaultDisplay
        //宽度
        lp.width = SizeUtils.dp2px(236f)
        //高度
        lp.height = SizeUtils.dp2px(171f)
        dialogWindow.setBackgroundDrawableResource(R.drawable._xpopup_round3_bg)
        dialogWindow.attributes = lp
    }
}
