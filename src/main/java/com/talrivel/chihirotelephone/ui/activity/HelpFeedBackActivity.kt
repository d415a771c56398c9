/*
 * Builds the help page. It shows a help text whose action phrase is coloured, underlined and
 * clickable, and a list of question entries from FeedBackHelper bound through BqaManager. The help
 * image popup opens once after the list is posted and again each time the phrase is tapped. Both
 * paths build the same popup, which ignores outside taps and the back key. The back button in the
 * head bar closes the page through onClick.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.aleyn.mvvm.base.BaseActivity
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.databinding.ActivityHelpFeedbackBinding
import com.talrivel.chihirotelephone.helper.FeedBackHelper
import com.talrivel.chihirotelephone.manager.BqaManager
import com.talrivel.chihirotelephone.ui.adapter.FeedBackAdapter
import com.talrivel.chihirotelephone.ui.dialog.HelpImagePopupView
import com.talrivel.chihirotelephone.viewmodel.HelpViewModel
import com.lxj.xpopup.XPopup

/**
 * 使用帮助与反馈页面
 */
class HelpFeedBackActivity : BaseActivity<HelpViewModel, ActivityHelpFeedbackBinding>(),View.OnClickListener{
    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
    }

    override fun initData() {
        setUnderLine()
        setRv()

        //列表布局完成后弹出帮助图片
        mBinding.rv.post {
            val image = HelpImagePopupView(this, R.mipmap.image_qiye_help)
            XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(image).show()
        }


    }

    private fun setUnderLine() {
        val helpStr = resources.getString(R.string.help_str)
        val helped = resources.getString(R.string.action_str)
        val builder = SpannableStringBuilder()
        builder.append(helpStr)

        // The span runs from start up to, but not including, end. If the phrase sits at index 4
        // with length 2, the span covers [4, 6). indexOf gives -1 when the phrase is absent, so
        // the action string must occur inside the help string.
        val start = helpStr.indexOf(helped)

        val end=start+ helped.length

        builder.setSpan(object:ClickableSpan(){
            override fun onClick(widget: View) {
                val image = HelpImagePopupView(this@HelpFeedBackActivity, R.mipmap.image_qiye_help)
                XPopup.Builder(this@HelpFeedBackActivity).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(image).show()
            }
        }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)


        // Colour and underline use the same range as the click span, so exactly the clickable
        // phrase looks like a link.
        builder.setSpan(ForegroundColorSpan(Color.parseColor("#FFD500")),start,end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        builder.setSpan(UnderlineSpan(),start,end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        mBinding.helpInfo.text=builder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        mBinding.helpInfo.movementMethod= LinkMovementMethod.getInstance()
    }

    private fun setTitle() {
        mBinding.headBar.title.text = "使用帮助"
        mBinding.headBar.back.setOnClickListener(this)
    }

    /**
     * [获取问题帮助信息]
     */
    private fun setRv() {
        // The adapter's rows come from FeedBackHelper.getData, and BqaManager attaches it to the
        // list view.
        BqaManager.setRv(null,this, FeedBackAdapter(this, FeedBackHelper.getData(this)),mBinding.rv)
    }

    override fun layoutId(): Int {
        return R.layout.activity_help_feedback
    }

    override fun onClick(v: View?) {
        // Taps that isDoubleClick flags are ignored, and only the back button id is handled.
        if (!isDoubleClick(v!!)){
            when(v.id){
                R.id.back->{
                    finish()
                }
            }
        }
    }


}
