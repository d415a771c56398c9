/*
 * Shows grouped call-log entries and opens a details screen when the right-hand area of a row is
 * tapped. convert fills the icon, name, call count, number and time texts from a CallDatas group,
 * then installs a click handler guarded by isDoubleClick. On flag 1 the handler collects the
 * group's records, phone data and a contact id looked up in the cached contact list, then starts
 * ContactDetailsActivity. On flag 2 it passes the raw number to ContactDetailsNotExistActivity.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.CallDatas
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo
import com.talrivel.chihirotelephone.bean.QueryInfo
import com.talrivel.chihirotelephone.cache.getContactsList
import com.talrivel.chihirotelephone.ui.activity.ContactDetailsActivity
import com.talrivel.chihirotelephone.ui.activity.ContactDetailsNotExistActivity
import com.talrivel.chihirotelephone.utils.PhoneUtil
import java.util.Calendar

class CallLogAdapter(private var ctx: Context, callDatas: MutableList<CallDatas>) :
    BaseQuickAdapter<CallDatas, BaseViewHolder>(R.layout.item_calllog, callDatas), LoadMoreModule {
    /**
     * Minimum gap in milliseconds between two accepted taps on the same view.
     */
    private val NO_DOUBLE_CLICK_TIME: Long = 500

    override fun convert(holder: BaseViewHolder, item: CallDatas) {
        val lv = holder.getView<ImageView>(R.id.iv)
        when (item.type) {
            "0" -> lv.setImageResource(R.mipmap.tel_come)
            "1" -> lv.setImageResource(R.mipmap.tel_out)
            "2" -> lv.setImageResource(R.mipmap.tel_weijie)
        }
        holder.getView<TextView>(R.id.tv_name).text = item.name
        val numTv = holder.getView<TextView>(R.id.tv_num)
        // A group holding several calls shows its size, so three entries in callInfos render as
        // "(3)", while a single call hides the counter.
        if (item.callInfos.size > 1) {
            numTv.visibility = View.VISIBLE
            numTv.text = "(" + item.callInfos.size + ")"
        } else {
            numTv.visibility = View.GONE
        }
        val numberTv = holder.getView<TextView>(R.id.tv_number_address)
        // The number is put before the address only when PhoneUtil accepts it as a phone number;
        // otherwise only the address text is shown.
        if (PhoneUtil.checkPhoneNumber(item.number)) {
            numberTv.text = item.number + item.address
        } else {
            numberTv.text = item.address
        }
        holder.getView<TextView>(R.id.tv_md).text = item.mdInfo
        holder.getView<TextView>(R.id.tv_hm).text = item.hmInfo

        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        holder.getView<RelativeLayout>(R.id.rl_right).setOnClickListener {
            if (!isDoubleClick(it)) {
                var detailsInfo = ContactDetailsInfo()
                // Flags other than 1 and 2 fill nothing and open no screen.
                when (item.flag) {
                    1 -> {
                        detailsInfo.name = item.name
                        detailsInfo.callRecords = crateCallDatas(item)
                        var queryInfo = createPhoneDatas(item)
                        detailsInfo.contactId = queryInfo.contactId
                        detailsInfo.phoneDatas = queryInfo.phoneInfos
                        ContactDetailsActivity.goActicity(ctx, detailsInfo)
                    }
                    2 -> {
                        detailsInfo.name = item.name
                        detailsInfo.number = item.number
                        detailsInfo.callRecords = crateCallDatas(item)
                        ContactDetailsNotExistActivity.goActicity(ctx, detailsInfo)
                    }
                }
            }
        }
    }

    /**
     * Keeps the last tap time in the view's tag under the view's own id. A first tap finds no tag,
     * so lastClick is 0 and the result is false. A tap 300 ms later gives 300 < 500, so the result
     * is true. Rejected taps also refresh the tag.
     */
    private fun isDoubleClick(v: View): Boolean {
        val lastClick = v.getTag(v.id) as Long? ?: 0L
        val trigger = Calendar.getInstance().timeInMillis
        v.setTag(v.id, trigger)
        return trigger - lastClick < NO_DOUBLE_CLICK_TIME
    }

    /**
     * Maps every call of the group to a CallRecordInfo in order; type must hold a numeric string
     * for toInt, and the same string is kept as callSource.
     */
    private fun crateCallDatas(item: CallDatas): MutableList<ContactDetailsInfo.CallRecordInfo> {
        var list = mutableListOf<ContactDetailsInfo.CallRecordInfo>()

        item.callInfos.forEach {
            var callRecordInfo = ContactDetailsInfo().CallRecordInfo()
            callRecordInfo.type = it.type.toInt()
            callRecordInfo.contactId = it.contactId
            callRecordInfo.callSource = it.type
            callRecordInfo.callTime = it.callDate
            callRecordInfo.totalTime = it.callDurationStr
            list.add(callRecordInfo)
        }
        return list
    }

    /**
     * The dedup loop sees only the row's one number, so the result holds exactly one PhoneInfo
     * with isShow true; contactId falls back to an empty string when no cached contact has that
     * phone.
     */
    private fun createPhoneDatas(item: CallDatas): QueryInfo {
        var queryInfo = QueryInfo()
        var list = mutableListOf<ContactDetailsInfo.PhoneInfo>()
        var queryDatas = mutableListOf<String>()
        queryDatas.add(item.number)
        var tempList: MutableList<String> = arrayListOf()
        if (queryDatas!!.size > 0) {
            for (item in queryDatas!!) {
                if (!tempList.contains(item)) {
                    tempList.add(item)
                }
            }
        }

        tempList.forEachIndexed { index, s ->
            var phoneInfo = ContactDetailsInfo().PhoneInfo()
            phoneInfo.number = s
            phoneInfo.address = PhoneUtil.getPhoneAddress(s)
            phoneInfo.isShow = index == 0
            list.add(phoneInfo)
        }
        queryInfo.phoneInfos = list
        // 按号码从缓存的通讯录查出联系人 id
        queryInfo.contactId = getContactsList().lastOrNull { it.phone == item.number }?.contactId ?: ""
        return queryInfo
    }
}
