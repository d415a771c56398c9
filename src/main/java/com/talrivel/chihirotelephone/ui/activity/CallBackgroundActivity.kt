/*
 * Lets the user pick the call screen background from a three-column grid. The list is loaded from
 * SPUtils JSON under CALLBG. If nothing is saved, it falls back to three built-in images plus a
 * trailing entry with resource -1, which acts as the add-picture tile. Selecting a tile marks it
 * as the only chosen entry and saves its index under CALLING_BG_INDEX right away. The whole list,
 * including picked pictures, is written back only in onDestroy.
 */
package com.talrivel.chihirotelephone.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.aleyn.mvvm.base.BaseActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.CallBgInfo
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.databinding.ActivityCallBgBinding
import com.talrivel.chihirotelephone.manager.PictureSelectorManager
import com.talrivel.chihirotelephone.ui.adapter.CallBgAdapter
import com.talrivel.chihirotelephone.utils.ScreenUtil
import com.talrivel.chihirotelephone.utils.gson.ParameterizedTypeImpl
import com.talrivel.chihirotelephone.view.GridSpaceItemDecoration
import com.talrivel.chihirotelephone.viewmodel.CallBgViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class CallBackgroundActivity :BaseActivity<CallBgViewModel, ActivityCallBgBinding>(),View.OnClickListener {
    /**
     * Its last element is always the add tile, because new pictures are inserted before it.
     */
    var datas:ArrayList<CallBgInfo>? = null
    private var adapter:CallBgAdapter? = null
    override fun initView(savedInstanceState: Bundle?) {
        setTitle()
    }

    override fun initData() {
        setData()
    }

    private fun setData(){
        val dataStr = SPUtils.getInstance().getString(KeyConstants.CALLBG)
        if(!TextUtils.isEmpty(dataStr)){
            datas = Gson().fromJson(dataStr,ParameterizedTypeImpl(CallBgInfo::class.java))
        }else{
            // None of the defaults starts chosen, so CALLING_BG_INDEX is untouched until the first
            // tap.
            datas = arrayListOf<CallBgInfo>().apply {
                add(CallBgInfo(R.mipmap.phone_bg1,"",false))
                add(CallBgInfo(R.mipmap.phone_bg2,"",false))
                add(CallBgInfo(R.mipmap.phone_bg1,"",false))
                add(CallBgInfo(-1,"",false))
            }
        }

        setRv()
    }

    private fun setRv(){
        mBinding.rv.layoutManager = GridLayoutManager(this,3)
        // Twelve dp of spacing is converted to pixels for the three-column decoration.
        mBinding.rv.addItemDecoration(GridSpaceItemDecoration(3,ScreenUtil.dip2pix(this,12f),false))
        adapter = CallBgAdapter(this,datas!!)
        mBinding.rv.adapter = adapter
        adapter?.setOnItemClickListener { adapter, view, position ->
            if(isDoubleClick(view)) return@setOnItemClickListener
            // the last item opens the picture selector
            if(datas!=null&&position == datas!!.size -1){
                PictureSelectorManager.goPictrueSelectorActivity(this,object : OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        result?.apply {
                            if(result.size>0){
                                // Only the first selected picture is used. It is inserted at
                                // size-1 so the add tile stays last; for example, with the four
                                // defaults it lands at index 3 and the list grows to 5.
                                datas!!.add(datas!!.size -1,CallBgInfo(-1,result.get(0).realPath,true))
                                // After the insert the new picture sits at size-2 (3 when the size
                                // is 5), so it becomes the single chosen entry.
                                datas!!.forEachIndexed { index, callBgInfo -> callBgInfo.isChoosed = (index==datas!!.size-2) }
                                SPUtils.getInstance().put(KeyConstants.CALLING_BG_INDEX,datas!!.size-2)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }

                    override fun onCancel() {
                    }

                })
            }else{
                // Tapping the already chosen tile does nothing, which avoids a needless save and
                // refresh.
                if(!datas!![position].isChoosed){
                    // Clearing every other flag keeps exactly one entry chosen, matching the
                    // stored index.
                    datas!!.forEachIndexed { index, _ -> datas!![index].isChoosed = (index==position) }
                    SPUtils.getInstance().put(KeyConstants.CALLING_BG_INDEX,position)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun setTitle(){
        mBinding.headBar.title.text = "背景设置"
        mBinding.headBar.back.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if(isDoubleClick(v!!)) return
        when (v.id) {
            R.id.back -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        // This save runs before super.onDestroy, so pictures added since the screen opened survive
        // only if this point is reached.
        SPUtils.getInstance().put(KeyConstants.CALLBG, GsonUtils.toJson(datas))
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.activity_call_bg
    }
}
