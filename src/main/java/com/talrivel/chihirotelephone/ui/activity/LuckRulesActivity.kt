/*
 * Shows the activity_luck_rules layout as a screen that closes when llOut is touched. It loads no
 * data and wires no click targets, so the empty when in onClick never matches anything.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.aleyn.mvvm.base.BaseActivity
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.databinding.ActivityLuckRulesBinding
import com.talrivel.chihirotelephone.viewmodel.LuckRulesViewModel

class LuckRulesActivity : BaseActivity<LuckRulesViewModel, ActivityLuckRulesBinding>(),View.OnClickListener,View.OnTouchListener{

    override fun layoutId() = R.layout.activity_luck_rules

    override fun initView(savedInstanceState: Bundle?) {
        initLinstener()
    }

    override fun initData() {

    }

    private fun initLinstener(){
        mBinding.llOut.setOnTouchListener(this)
    }

    override fun onClick(v: View) {
        if (isDoubleClick(v)) return
        when (v.id){

        }
    }

    /**
     * Returning true consumes the touch. finish() runs on the first event delivered, so the screen
     * closes as soon as the finger lands.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        finish()
        return true
    }

}
