/*
 * A tip dialog with a title, optional HTML content and up to two buttons, set up through chained
 * setters. The setters only store values in fields; initView later copies them onto the binding,
 * and initListener wires the buttons. Each button runs its own callback and then dismisses. The
 * close icon dismisses without a callback. Every dismissal then reaches onDismiss, which runs the
 * dismiss callback.
 */
package com.talrivel.chihirotelephone.view

import android.content.DialogInterface
import androidx.core.view.isVisible
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.base.BaseDialogFragment
import com.talrivel.chihirotelephone.base.setHtmlText
import com.talrivel.chihirotelephone.databinding.DialogCommonTipsBinding
import com.talrivel.chihirotelephone.expand.dpToPx
import com.talrivel.chihirotelephone.expand.setSingleClick

class CommonTipsDialog : BaseDialogFragment<DialogCommonTipsBinding>() {
    /**
     * Default texts are used when no setter replaces them: a prompt title, with cancel on the left
     * button and confirm on the right.
     */
    private var title = "提示"
    private var content = ""
    private var leftText = "取消"
    private var rightText = "确定"
    private var showLeftBtn = true
    private var showRightBtn = true
    /**
     * Passed on through cancelable(); false makes the dialog not cancelable.
     */
    private var canCancelable = true

    private var leftCallback: (() -> Unit)? = null
    private var rightCallback: (() -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    override fun initView() {
        binding.tvTitle.text = title
        // Blank or whitespace-only content hides the content view, although setHtmlText still
        // receives the string.
        binding.tvContent.isVisible = content.isNotBlank()
        binding.tvContent.setHtmlText(content)
        binding.btnLeft.text = leftText
        binding.btnRight.text = rightText
        binding.btnLeft.isVisible = showLeftBtn
        binding.btnRight.isVisible = showRightBtn
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_common_tips
    }

    override fun cancelable(): Boolean {
        return canCancelable
    }

    override fun initListener() {
        // The callback runs before dismissal, so the dialog is still attached when it runs;
        // dismissAllowingStateLoss avoids an exception if state was already saved.
        binding.btnLeft.setSingleClick {
            leftCallback?.invoke()
            dismissAllowingStateLoss()
        }
        binding.btnRight.setSingleClick {
            rightCallback?.invoke()
            dismissAllowingStateLoss()
        }
        // The close icon skips both button callbacks, so only the dismiss callback fires.
        binding.ivClose.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each setter returns this so calls chain, for example
     * setTitle(t).setContent(c).setRightCallback { }.
     */
    fun setTitle(title: String): CommonTipsDialog {
        this.title = title
        return this;
    }

    fun setContent(content: String): CommonTipsDialog {
        this.content = content
        return this;
    }

    fun setLeftText(leftText: String): CommonTipsDialog {
        this.leftText = leftText
        return this;
    }

    fun setRightText(rightText: String): CommonTipsDialog {
        this.rightText = rightText
        return this;
    }

    fun setShowLeftBtn(showLeftBtn: Boolean): CommonTipsDialog {
        this.showLeftBtn = showLeftBtn
        return this;
    }

    fun setShowRightBtn(showRightBtn: Boolean): CommonTipsDialog {
        this.showRightBtn = showRightBtn
        return this;
    }

    fun setLeftCallback(leftCallback: () -> Unit): CommonTipsDialog {
        this.leftCallback = leftCallback
        return this;
    }

    fun setRightCallback(rightCallback: () -> Unit): CommonTipsDialog {
        this.rightCallback = rightCallback
        return this;
    }

    fun setDismiss(onDismiss: () -> Unit): CommonTipsDialog {
        this.onDismiss = onDismiss
        return this;
    }

    fun setCanCancelable(cancelable: Boolean): CommonTipsDialog {
        canCancelable = cancelable
        return this;
    }

    /** Every way the dialog closes (either button, the close icon, back) ends in the dismiss callback. */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        this.onDismiss?.invoke()
    }

    override fun getMargin(): Int {
        // Margin given to the base class: 60 dp converted to pixels.
        return 60.dpToPx()
    }
}
