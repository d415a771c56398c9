/*
 * Lists the current user's saved recordings and lets the user delete them. The list is stored in
 * SharedPreferences as JSON under "record" plus the user id. initData reads that JSON into datas
 * and then builds the RecordAdapter from it. A child click asks for confirmation in a popup.
 * Confirming removes the item from the adapter and writes the adapter's remaining list back under
 * the same key.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.aleyn.mvvm.base.BaseActivity
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.MyRecordInfo
import com.talrivel.chihirotelephone.databinding.ActivityMyRecordBinding
import com.talrivel.chihirotelephone.manager.BqaManager
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.manager.SrfManager
import com.talrivel.chihirotelephone.ui.adapter.RecordAdapter
import com.talrivel.chihirotelephone.utils.gson.ParameterizedTypeImpl
import com.talrivel.chihirotelephone.viewmodel.MyRecordViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MyRecordActivity  : BaseActivity<MyRecordViewModel, ActivityMyRecordBinding>(), View.OnClickListener, SrfManager.OnPullRefreshListener {

    /**
     * Replaced, not appended to, by the parsed list. It stays empty when nothing is stored, so the
     * adapter shows its empty view.
     */
    private var datas = ArrayList<MyRecordInfo>()
    private var adapter: RecordAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
        initSrf()
    }

    override fun initData() {
        initPageData()
        initRv()
    }

    private fun initPageData(){
        // The key is per user, so each account sees only its own recordings. An absent or empty
        // value leaves datas as it was.
        val recordStr = SPUtils.getInstance().getString("record" + UserBean.getInstance().userId)
        if (!recordStr.isNullOrEmpty()){
            // Gson throws on a malformed stored string.
            datas = Gson().fromJson(recordStr, ParameterizedTypeImpl(MyRecordInfo::class.java))
        }
    }

    private fun initRv() {
        adapter = RecordAdapter(this, datas).apply recordAdapter@{
            // position is captured when the item is clicked and is read again only when the user
            // confirms.
            setOnItemChildClickListener { _, view, position ->
                PopUpManager.showPopByMatchParent(this@MyRecordActivity, R.layout.pop_no_contacts, 0.3f, this@MyRecordActivity) { view: View, _ ->
                    view.apply {
                        findViewById<TextView>(R.id.tv_content).text = "确定删除此录音吗?"
                        findViewById<TextView>(R.id.open).text = "立即删除"
                        findViewById<RelativeLayout>(R.id.close).setOnClickListener { v -> if (!isDoubleClick(v)) PopUpManager.dismiss() }
                        findViewById<TextView>(R.id.cancel).setOnClickListener { v -> if (!isDoubleClick(v)) PopUpManager.dismiss() }
                        findViewById<TextView>(R.id.open).setOnClickListener { v ->
                            if (!isDoubleClick(v)){
                                PopUpManager.dismiss()
                                // The item is looked up from adapter.data at confirm time, then
                                // removed.
                                this@recordAdapter.remove(this@MyRecordActivity.adapter!!.data[position])
                                // The whole remaining list is rewritten so storage matches the
                                // screen. Deleting position 1 of 3 records stores JSON with the
                                // other 2, and deleting the last one stores an empty JSON array.
                                SPUtils.getInstance().put("record" + UserBean.getInstance().userId, Gson().toJson(this@recordAdapter.data))
                            }
                        }
                    }
                }
            }
        }
        BqaManager.setRv(null, this, adapter, mBinding.optionRv)
        // Set after the adapter is attached. The layout_record_not view shows whenever the
        // adapter's data is empty.
        adapter!!.setEmptyView(R.layout.layout_record_not)
    }

    private fun setTitle() {
        mBinding.headBar.title.text = "我的录音"
        mBinding.headBar.back.setOnClickListener(this)
    }

    private fun initSrf() {
        // Registers this activity as the pull listener for mBinding.srf.
        SrfManager.setSmartByPullListener(mBinding.srf, this)
    }

    override fun onClick(v: View) {
        if (!isDoubleClick(v)){
            when (v.id){
                R.id.back -> finish()
                else ->{}
            }
        }
    }

    override fun layoutId() = R.layout.activity_my_record

    override fun onRefresh(refreshLayout: RefreshLayout) {

    }

}
