/*
 * Collects feedback text from an input field and passes it to the view model on submit. A tap with
 * empty input only shows a toast. Otherwise the text, a user id and the device's Android id go to
 * upFeel. handleEvent closes the page when a message with code 1 arrives.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.cache.getAndroidId
import com.talrivel.chihirotelephone.databinding.ActivityFellBackBinding
import com.talrivel.chihirotelephone.viewmodel.FeelBackModel

/**
 * 意见反馈
 */
class FeelBackActivity : BaseActivity<FeelBackModel, ActivityFellBackBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        //返回按钮添加点击事件，点击后返回上一级页面
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        //更新标题控件文本内容
        val title = findViewById<TextView>(R.id.title)
        title.text = "意见反馈"
    }

    override fun initData() {

        mBinding.tvSubmit.setOnClickListener {
            //判断反馈内容是否为空
            if (mBinding.edit.text.toString().isEmpty()){
                SmartToast.show("请输入反馈内容！")
                return@setOnClickListener
            }
            val content = mBinding.edit.text.toString()
            //获取用户id
            val userId = if (UserBean.getInstance()==null) "0" else UserBean.getInstance().userId
            val udId = getAndroidId()
            //上传用户反馈信息
            viewModel.upFeel(userId,udId,content)
        }


    }

    /**
     * 处理事件
     * [msg] 消息
     */
    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        when(msg.code){
            // Code 1 closes the page, and every other code is left to the base class handling
            // above.
            1->{
                //关闭页面
                finish()
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_fell_back
    }
}
