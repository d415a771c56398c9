/*
 * Screen for setting a new password. It sets the title by id, and both back and the commit button
 * go to onClick. onClick ignores double taps and finishes the activity only when back is tapped.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.aleyn.mvvm.base.BaseActivity
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.databinding.ActivityUpdatePwdBinding
import com.talrivel.chihirotelephone.viewmodel.SetPwdViewModel

class UpdatePwdActivity : BaseActivity<SetPwdViewModel, ActivityUpdatePwdBinding>(), View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.title).text = "设置新密码"
        findViewById<RelativeLayout>(R.id.back).setOnClickListener(this)
        mBinding.btCommit.setOnClickListener(this)

    }

    override fun layoutId(): Int {
        return R.layout.activity_update_pwd
    }

    override fun initData() {

    }

    override fun onClick(v: View) {
        if (!isDoubleClick(v)) {
            when (v.id) {
                R.id.back -> finish()


            }

        }

    }
}
