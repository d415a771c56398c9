/*
 * Fills each item_mine row with an icon that Glide loads from the bean's icon field and a title
 * from its useWord text.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.MineListBean

class MineAdapter() : BaseQuickAdapter<MineListBean, BaseViewHolder>(R.layout.item_mine) {


    override fun convert(holder: BaseViewHolder, item: MineListBean) {
        // Glide is tied to the adapter's context.
        Glide.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.ivImg))
        holder.setText(R.id.tvTitle, item.useWord)

    }

}
