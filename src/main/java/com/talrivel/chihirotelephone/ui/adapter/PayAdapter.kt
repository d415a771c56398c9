/*
 * Fills an item_lv_pay row with a Member's message and describ texts through CommonAdapter's
 * holder.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.widget.TextView

import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.Member

class PayAdapter(ctx: Context, datas: MutableList<Member>) : CommonAdapter<Member>(ctx, datas, R.layout.item_lv_pay) {

    override fun convert(holder: ViewHolder?,item: Member?) {
         // The !! operators throw if the holder or the item arrives null.
         holder?.getView<TextView>(R.id.message)!!.text = item!!.message
         holder?.getView<TextView>(R.id.describ)!!.text = item.describ


    }
}
