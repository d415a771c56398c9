/*
 * Shows the About screen: a header titled "关于" whose back button closes the activity, plus two
 * text rows that open the user agreement and the privacy agreement in CommonWebViewActivity. The
 * agreement links come from AppinfoHelper's data dictionary.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.aleyn.mvvm.base.BaseActivity
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.databinding.ActivityAboutBinding
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.viewmodel.AboutViewModel

class AboutActivity : BaseActivity<AboutViewModel, ActivityAboutBinding>(), View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        initLinstener()
    }

    fun setTitle(){
        findViewById<TextView>(R.id.title).text = "关于"
        // The back view is handled by this activity's onClick, which matches it by id.
        findViewById<RelativeLayout>(R.id.back).setOnClickListener(this)
    }

    private fun initLinstener(){
        // The URL is read from AppinfoHelper at tap time, and the !! throws if no app info has
        // been loaded by then; the privacy row below behaves the same way.
        mBinding.tvUser.setOnClickListener { CommonWebViewActivity.goActivity(this,"用户协议",AppinfoHelper.getAppInfo()!!.dataDictionary.userAgree)  }
        mBinding.tvPrivate.setOnClickListener {  CommonWebViewActivity.goActivity(this,"隐私协议",AppinfoHelper.getAppInfo()!!.dataDictionary.privateAgree) }
    }

    override fun onClick(v: View?) {
        // The !! makes a null view throw, and taps that isDoubleClick flags are ignored.
        if(isDoubleClick(v!!)) return
        when (v.id) {
            R.id.back -> {
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_about
    }
}
