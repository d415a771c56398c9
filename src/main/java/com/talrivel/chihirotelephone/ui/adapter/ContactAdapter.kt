/*
 * Binds the phone numbers of one contact into expandable rows. Each row shows the address and
 * number. Tapping the toggle flips the item's isShow and rebinds the row, which shows or hides its
 * bottom action bar. The send-message and copy actions are handled inline through SysHelper. Four
 * other buttons are registered as child-click ids, so the screen that owns the adapter handles
 * them through the adapter's child-click listener.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coder.zzq.smartshow.toast.SmartToast
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo
import com.talrivel.chihirotelephone.cache.localCall
import com.talrivel.chihirotelephone.helper.SysHelper
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.ui.activity.CallingActivity
import com.talrivel.chihirotelephone.ui.activity.PaymentActivity
import java.util.Calendar

class ContactAdapter(private val ctx: Context, datas: MutableList<ContactDetailsInfo.PhoneInfo>) :
    BaseQuickAdapter<ContactDetailsInfo.PhoneInfo, BaseViewHolder>(
        R.layout.rv_item_contact_detail, datas
    ), LoadMoreModule {
    /**
     * Minimum gap in milliseconds between two accepted taps on one view.
     */
    private val NO_DOUBLE_CLICK_TIME: Long = 500

    init {
        // Taps on these four views reach the owner's child-click listener rather than any handler
        // in this class.
        addChildClickViewIds(R.id.ll_mfdh, R.id.lv_xtdh, R.id.ll_fenxiang, R.id.ll_bjzb)
    }

    override fun convert(holder: BaseViewHolder, item: ContactDetailsInfo.PhoneInfo) {
        holder.getView<TextView>(R.id.address).text = item.address
        holder.getView<TextView>(R.id.number).text = item.number
        // This button is shown only while localCall is false.
        holder.getView<View>(R.id.ll_mfdh).visibility =
            if (!localCall) View.VISIBLE else View.GONE

        // isShow lives on the item itself, so the expanded state survives recycling;
        // notifyItemChanged makes convert run again and apply it below.
        holder.getView<ImageView>(R.id.lv_open_bom).setOnClickListener {
            if (!isDoubleClick(it)) {
                item.isShow = !item.isShow
                notifyItemChanged(holder.layoutPosition)
            }
        }
        if (item.isShow) {
            holder.getView<LinearLayout>(R.id.ll_bom).visibility = View.VISIBLE
        } else {
            holder.getView<LinearLayout>(R.id.ll_bom).visibility = View.GONE
        }
        holder.getView<LinearLayout>(R.id.ll_fsdx).setOnClickListener {
            if (!isDoubleClick(it)) {
                SysHelper.sendMsg(ctx, item.number)
            }
        }
        holder.getView<LinearLayout>(R.id.ll_kaobei).setOnClickListener {
            if (!isDoubleClick(it)) {
                SysHelper.copy(ctx, item.number)
                SmartToast.success("复制号码成功")
            }
        }
    }

    /**
     * Each view keeps its own tag, so a tap on one button never blocks a different button; two
     * taps on the same view 300 ms apart give 300 < 500, and the second is ignored.
     */
    private fun isDoubleClick(v: View): Boolean {
        val lastClick = v.getTag(v.id) as Long? ?: 0L
        val trigger = Calendar.getInstance().timeInMillis
        v.setTag(v.id, trigger)
        return trigger - lastClick < NO_DOUBLE_CLICK_TIME
    }

    private fun showFreeCallPop(item: ContactDetailsInfo.PhoneInfo) {
        PopUpManager.showPopByMatchParent(
            ctx, R.layout.pop_remaining_time_tips, 0.3f, ctx as Activity
        ) { view: View, h: Int ->
            view.findViewById<RelativeLayout>(R.id.close).setOnClickListener {
                if (!isDoubleClick(it!!)) {
                    PopUpManager.dismiss()
                }
            }
            view.findViewById<TextView>(R.id.tv_chongzhi).setOnClickListener {
                if (!isDoubleClick(it!!)) {
                    PopUpManager.dismiss()
                    ctx.startActivity(Intent(ctx, PaymentActivity::class.java))
                }
            }

            view.findViewById<TextView>(R.id.tv_hujiao).setOnClickListener {
                if (!isDoubleClick(it!!)) {
                    PopUpManager.dismiss()
                    ctx.startActivity(Intent(context, CallingActivity::class.java))
                }
            }
        }
    }

    private fun showSharePop(item: ContactDetailsInfo.PhoneInfo, activity: Activity) {
    }
}
