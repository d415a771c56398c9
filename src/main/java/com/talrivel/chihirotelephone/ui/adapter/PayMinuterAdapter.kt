/*
 * Fills the item_lv_pay layout with a Talk's message and describ texts, the same two views the
 * Member adapter uses.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.widget.TextView

import com.talrivel.chihirotelephone.bean.Talk

class PayMinuterAdapter(ctx: Context, datas: MutableList<Talk>) : CommonAdapter<Talk>(ctx, datas, com.talrivel.chihirotelephone.R.layout.item_lv_pay) {

    override fun convert(holder: ViewHolder?,item: Talk?) {
        // A null holder or item makes !! throw.
        holder?.getView<TextView>(com.talrivel.chihirotelephone.R.id.message)!!.text = item!!.message
        holder?.getView<TextView>(com.talrivel.chihirotelephone.R.id.describ)!!.text = item.describ


    }
}
