/*
 * Shows help entries as expandable rows. Each row's arrow icon and content visibility follow the
 * entry's isOpen flag. Tapping the title flips that flag and asks the list to bind the row again.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.HelpInfo

class FeedBackAdapter(private val ctx: Context, datas: ArrayList<HelpInfo>) : BaseQuickAdapter<HelpInfo, BaseViewHolder>(R.layout.rv_feed_back, datas),LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: HelpInfo) {

        var
                llTitle = holder.getView<LinearLayout>(R.id.ll_title)
        var
                title = holder.getView<TextView>(R.id.title)
        title.text = item.title
        var
                lvArrow = holder.getView<ImageView>(R.id.lv_arrow)
        var
                content = holder.getView<TextView>(R.id.content)
        // Open state is read from the item, not from the view, so a recycled row shows the state
        // of the entry it now holds.
        if ( item.isOpen ) {
            lvArrow.setImageResource(R.mipmap.up_arrow)
            content.visibility = View.VISIBLE
        } else {
            lvArrow.setImageResource(R.mipmap.down_arrow)
            content.visibility = View.GONE
        }
        content.setText(item.content)

        llTitle.setOnClickListener {

            item.isOpen = !item.isOpen
            // notifyItemChanged reruns convert for this position, which redraws the arrow and
            // content from the flipped flag.
            notifyItemChanged(holder.layoutPosition)

        }

    }
}
