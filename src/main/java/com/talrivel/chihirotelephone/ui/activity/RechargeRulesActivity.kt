/*
 * Shows the recharge rules screen and closes it on the first touch anywhere on the outer
 * container. initView attaches this activity as the touch listener of llOut, and onTouch finishes
 * the activity for any event it receives.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import com.aleyn.mvvm.base.BaseActivity
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.databinding.ActivityRechargeRulesBinding
import com.talrivel.chihirotelephone.viewmodel.LuckRulesViewModel

class RechargeRulesActivity : BaseActivity<LuckRulesViewModel, ActivityRechargeRulesBinding>(), View.OnClickListener,
    View.OnTouchListener {

    override fun layoutId(): Int {
        return R.layout.activity_recharge_rules
    }

    override fun initView(savedInstanceState: Bundle?) {
        initLinstener()
    }

    private fun initLinstener() {
        mBinding.llOut.setOnTouchListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        if (isDoubleClick(v!!)) return
        when (v.id) {

        }
    }

    // 触摸外部区域即关闭页面
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        finish()
        // Returning true consumes the touch, so the event that closes the page is not passed on to
        // other views.
        return true
    }
}
