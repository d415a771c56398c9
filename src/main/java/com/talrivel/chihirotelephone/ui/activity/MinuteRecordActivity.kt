/*
 * Shows task detail records in a list under a fixed header view, with a titled head bar whose back
 * button closes the screen. setRv builds an empty adapter before viewModel.taskdetail is
 * requested, and a result delivered to handleEvent with code 0 replaces the adapter's contents.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.os.Bundle
import android.view.View
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.event.Message
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.TaskDetailBean
import com.talrivel.chihirotelephone.databinding.ActivityMinuteRecordBinding
import com.talrivel.chihirotelephone.manager.BqaManager
import com.talrivel.chihirotelephone.ui.adapter.MinuteRecordAdapter
import com.talrivel.chihirotelephone.viewmodel.RecordViewModel

class MinuteRecordActivity : BaseActivity<RecordViewModel, ActivityMinuteRecordBinding>(),
    View.OnClickListener {

    private var adapter: MinuteRecordAdapter? = null
    private var datas: ArrayList<TaskDetailBean>? = null

    override fun layoutId(): Int {
        return R.layout.activity_minute_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
    }

    override fun initData() {
        setRv()
        viewModel.taskdetail()
    }

    private fun setTitle() {
        mBinding.headBar.title.text = "分钟记录"
        mBinding.headBar.back.setOnClickListener(this)
    }

    private fun setRv() {
        datas = ArrayList()
        // The adapter starts on this empty list; handleEvent later swaps in a new list rather than
        // filling this one.
        adapter = MinuteRecordAdapter(this, datas!!)
        val view: View = View.inflate(this, R.layout.head_rv_minute_record, null)
        adapter?.addHeaderView(view)
        BqaManager.setRv(null, this, adapter, mBinding.rv)
    }

    override fun handleEvent(msg: Message) {
        super.handleEvent(msg)
        // Only code 0 is handled here. obj is cast to a list of TaskDetailBean and copied into a
        // mutable list for the adapter.
        if (msg.code == 0) {
            val list = msg.obj as List<TaskDetailBean>
            adapter!!.setNewInstance(list.toMutableList())
        }
    }

    override fun onClick(v: View?) {
        if (isDoubleClick(v!!)) {
            return
        }
        when (v.id) {
            R.id.back -> {
                finish()
            }

        }
    }
}
