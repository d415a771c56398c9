/*
 * Lists minute records, one row per TaskDetailBean showing its creation date, task name and minute
 * count; LoadMoreModule gives the host a load-more footer for paging.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.TaskDetailBean

/**
 * 分钟数记录适配器
 */
class MinuteRecordAdapter(private val ctx: Context, datas: ArrayList<TaskDetailBean>) : BaseQuickAdapter<TaskDetailBean, BaseViewHolder>(R.layout.rv_item_minute_record, datas),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TaskDetailBean) {
        holder.getView<TextView>(R.id.tv_time).text = item.createDate
        holder.getView<TextView>(R.id.tv_source).text = item.taskName
        // The count gets a 分钟 suffix, so a time of 30 shows as "30分钟".
        holder.getView<TextView>(R.id.tv_minute).text = item.time.toString() + "分钟"
    }

}
