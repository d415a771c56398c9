/*
 * Binds each EarnInfo to one rv_earn_option_item row, copying its task name, task description and
 * detail description into three text views with no formatting.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.EarnInfo

class EarnOptionAdapter(private val ctx: Context, dates: MutableList<EarnInfo>) : BaseQuickAdapter<EarnInfo, BaseViewHolder>(R.layout.rv_earn_option_item, dates) {

    override fun convert(holder: BaseViewHolder, info: EarnInfo) {
        val title = holder.getView<TextView>(R.id.title)
        val num = holder.getView<TextView>(R.id.num)
        val msg = holder.getView<TextView>(R.id.msg)

        title.text = info.taskName
        // The num view gets taskDesc as plain text, so it shows whatever that field holds, number
        // or not.
        num.text = info.taskDesc
        msg.text = info.detailDesc

    }
}
