/*
 * Lists share targets, each row showing an icon from the item's imgId resource and a name;
 * LoadMoreModule gives the host a load-more footer.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.ShareInfo

import java.util.ArrayList

class ShareAdapter(private val ctx: Context, datas: ArrayList<ShareInfo>) : BaseQuickAdapter<ShareInfo, BaseViewHolder>(R.layout.rv_item_share, datas),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ShareInfo) {
        // setImageResource resolves imgId directly, so it must be a valid drawable or mipmap
        // resource id.
        holder.getView<ImageView>(R.id.lv).setImageResource(item.imgId)
        holder.getView<TextView>(R.id.name).text = item.name
    }
}
