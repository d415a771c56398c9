/*
 * Lists a contact's call history as rows showing the call time, the duration, and a direction icon
 * with a label chosen from the record's integer type.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo

class ContactHeadViewAdapter(datas: MutableList<ContactDetailsInfo.CallRecordInfo>) :
    BaseQuickAdapter<ContactDetailsInfo.CallRecordInfo, BaseViewHolder>(
        R.layout.rv_item_contact_detail_headview, datas
    ), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ContactDetailsInfo.CallRecordInfo) {
        val lv = holder.getView<ImageView>(R.id.lv)
        holder.getView<TextView>(R.id.callTime).text = item.callTime
        val callSourceTv = holder.getView<TextView>(R.id.callSource)
        // Types 0, 1 and 2 set the icon and the incoming, outgoing or missed label; any other
        // value leaves both as the reused view had them.
        when (item.type) {
            0 -> {
                lv.setImageResource(R.mipmap.tel_come)
                callSourceTv.text = "呼入电话"
            }
            1 -> {
                lv.setImageResource(R.mipmap.tel_out)
                callSourceTv.text = "外拨电话"
            }
            2 -> {
                lv.setImageResource(R.mipmap.tel_weijie)
                callSourceTv.text = "未接电话"
            }
        }
        holder.getView<TextView>(R.id.totalTime).text = item.totalTime
    }
}
