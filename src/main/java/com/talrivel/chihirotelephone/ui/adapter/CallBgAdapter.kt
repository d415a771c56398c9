/*
 * Binds the list of call backgrounds into rows, and what each row shows depends only on its
 * position in the same list the adapter was built with. The last position is an add tile.
 * Positions 0 to 2 show bundled drawables by resource id, and later positions load an image from a
 * stored path. A check mark appears on whichever items have isChoosed set.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.CallBgInfo
import com.talrivel.chihirotelephone.utils.ImageUtil
import com.makeramen.roundedimageview.RoundedImageView

class CallBgAdapter(private val ctx: Context, private val dates: ArrayList<CallBgInfo>) :
    BaseQuickAdapter<CallBgInfo, BaseViewHolder>(R.layout.rv_item_call_bg, dates) {
    override fun convert(holder: BaseViewHolder, item: CallBgInfo) {
        val outView = holder.getView<RelativeLayout>(R.id.rl_out)
        val bgView = holder.getView<RoundedImageView>(R.id.lv_bg)
        val addView = holder.getView<ImageView>(R.id.lv_add)
        val chooseView = holder.getView<ImageView>(R.id.lv_choose)
        // The check mark follows isChoosed alone; convert never changes that flag, so callers must
        // update it and rebind.
        if (item.isChoosed) {
            chooseView.visibility = View.VISIBLE
        } else {
            chooseView.visibility = View.GONE
        }

        // The last item shows the "add" entry instead of a background
        if (holder.layoutPosition == (dates.size - 1)) {
            outView.setBackgroundResource(R.drawable.bg_fff7f7f9)
            bgView.visibility = View.GONE
            addView.visibility = View.VISIBLE
        } else {
            bgView.visibility = View.VISIBLE
            addView.visibility = View.GONE
            outView.setBackgroundResource(R.drawable.bg_transparency)
            // The first three backgrounds are bundled resources, the rest are image paths
            if (holder.layoutPosition < 3) {
                bgView.setImageResource(item.srcId)
            }else{
                ImageUtil.displayImage(ctx, item.srcPath, bgView)
            }
        }
    }
}
