/*
 * Fills each item_setting row with the bean's useWord text, drawn in the color given by its color
 * string.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.graphics.Color

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.MineListBean

class SettingAdapter() : BaseQuickAdapter<MineListBean, BaseViewHolder>(R.layout.item_setting) {


    override fun convert(holder: BaseViewHolder, item: MineListBean) {
        holder.setText(R.id.tv, item.useWord)
        // Color.parseColor throws IllegalArgumentException on a color string it cannot parse.
        holder.setTextColor(R.id.tv, Color.parseColor(item.color))
    }

}
