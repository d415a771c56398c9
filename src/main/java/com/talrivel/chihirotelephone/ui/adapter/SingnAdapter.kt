/*
 * Draws the sign-in day strip. Each SingnInfo shows its 1-based day number and a "+" reward.
 * Signed entries get selected backgrounds and white text; unsigned ones get normal backgrounds and
 * grey text. The last entry gets a fixed color on its reward, but only while it is unsigned.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.SingnInfo

class SingnAdapter(private val ctx: Context, dates: MutableList<SingnInfo>) : BaseQuickAdapter<SingnInfo, BaseViewHolder>(R.layout.rv_earn_singn_item, dates) {

    override fun convert(holder: BaseViewHolder, info: SingnInfo) {
        val item = holder.getView<LinearLayout>(R.id.item)
        val topOut = holder.getView<RelativeLayout>(R.id.top_out)

        val tvAdd = holder.getView<TextView>(R.id.tv_add)
        val tvNumber = holder.getView<TextView>(R.id.tv_number)
        // getItemPosition gives the entry's index in data, and adding 1 makes the numbering
        // 1-based, so the third entry shows "3".
        val pos = getItemPosition(info) + 1
        tvNumber.text = pos.toString()
        val tvDay = holder.getView<TextView>(R.id.tv_day)
        // A num of 5 shows as "+5".
        tvDay.text = "+" + info.num

        if (info.hasSign) {
            item.background = ContextCompat.getDrawable(ctx, R.drawable.sign_selected)
            topOut.background = ContextCompat.getDrawable(ctx, R.drawable.sign_top_selected)

            tvAdd.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            tvNumber.setTextColor(ContextCompat.getColor(ctx, R.color.white))
            tvDay.setTextColor(ContextCompat.getColor(ctx, R.color.white))
        } else {

            // Both branches set every background and color, because a recycled row would otherwise
            // keep the look of the entry it showed before.
            item.background = ContextCompat.getDrawable(ctx, R.drawable.sign_normal)
            topOut.background = ContextCompat.getDrawable(ctx, R.drawable.sign_top_normal)

            tvAdd.setTextColor(ContextCompat.getColor(ctx, R.color.A7A7AF))
            tvNumber.setTextColor(ContextCompat.getColor(ctx, R.color.A7A7AF))
            tvDay.setTextColor(ContextCompat.getColor(ctx, R.color.A7A7AF))

            // Only the unsigned branch checks for the last position, so a signed last entry keeps
            // white reward text.
            if (holder.getPosition() == data.size - 1){
                tvDay.setTextColor(Color.parseColor("#1DD252"))

            }
        }
    }
}
