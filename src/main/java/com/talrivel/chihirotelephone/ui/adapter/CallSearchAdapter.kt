/*
 * Shows single-call search results and opens a contact details screen when the right-hand area of
 * a row is tapped. Binding mirrors the call-log rows, except there is no call counter because each
 * CallInfo is one call. The debounced click handler branches on item.flag. Flag 1 sends a
 * one-record history, a phone entry and a contact id from the cached contact list to
 * ContactDetailsActivity. Flag 2 sends the name, number and record to
 * ContactDetailsNotExistActivity.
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
import com.talrivel.chihirotelephone.bean.CallInfo
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo
import com.talrivel.chihirotelephone.bean.QueryInfo
import com.talrivel.chihirotelephone.cache.getContactsList
import com.talrivel.chihirotelephone.ui.activity.ContactDetailsActivity
import com.talrivel.chihirotelephone.ui.activity.ContactDetailsNotExistActivity
import com.talrivel.chihirotelephone.utils.PhoneUtil
import java.util.Calendar

class CallSearchAdapter(private var ctx: Context, callDatas: MutableList<CallInfo>) :
    BaseQuickAdapter<CallInfo, BaseViewHolder>(R.layout.item_call_search, callDatas), LoadMoreModule {
    /**
     * Minimum gap in milliseconds between two accepted taps on the same view.
     */
    private val NO_DOUBLE_CLICK_TIME: Long = 500

    override fun convert(holder: BaseViewHolder, item: CallInfo) {
        val lv = holder.getView<ImageView>(R.id.iv)
        // Types other than "0", "1" and "2" set no icon, so the row keeps whatever image the
        // reused view already had.
        when (item.type) {
            "0" -> lv.setImageResource(R.mipmap.tel_come)
            "1" -> lv.setImageResource(R.mipmap.tel_out)
            "2" -> lv.setImageResource(R.mipmap.tel_weijie)
        }
        holder.getView<TextView>(R.id.tv_name).text = item.name
        val numberTv = holder.getView<TextView>(R.id.tv_number_address)
        // The number is shown before the address only when PhoneUtil accepts it; otherwise the
        // address stands alone.
        if (PhoneUtil.checkPhoneNumber(item.number)) {
            numberTv.text = item.number + item.address
        } else {
            numberTv.text = item.address
        }
        holder.getView<TextView>(R.id.tv_md).text = item.mdInfo
        holder.getView<TextView>(R.id.tv_hm).text = item.hmInfo

        // Reassigned on each bind so a recycled row never opens the result it showed before.
        holder.getView<RelativeLayout>(R.id.rl_right).setOnClickListener {
            if (!isDoubleClick(it)) {
                var detailsInfo = ContactDetailsInfo()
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
     * Returns true when this tap comes within 500 ms of the tap stored in the view's tag; the tag
     * is refreshed on every call, accepted or not.
     */
    private fun isDoubleClick(v: View): Boolean {
        val lastClick = v.getTag(v.id) as Long? ?: 0L
        val trigger = Calendar.getInstance().timeInMillis
        v.setTag(v.id, trigger)
        return trigger - lastClick < NO_DOUBLE_CLICK_TIME
    }

    /**
     * Always returns a one-element list built from the row's own call; item.type must parse as an
     * integer.
     */
    private fun crateCallDatas(item: CallInfo): MutableList<ContactDetailsInfo.CallRecordInfo> {
        var list = mutableListOf<ContactDetailsInfo.CallRecordInfo>()

        var callRecordInfo = ContactDetailsInfo().CallRecordInfo()
        callRecordInfo.type = item.type.toInt()
        callRecordInfo.contactId = item.contactId
        callRecordInfo.callSource = item.type
        callRecordInfo.callTime = item.callDate
        callRecordInfo.totalTime = item.callDurationStr
        list.add(callRecordInfo)
        return list
    }

    /**
     * Produces one PhoneInfo for the row's number with isShow true, and an empty contactId when no
     * cached contact has that phone.
     */
    private fun createPhoneDatas(item: CallInfo): QueryInfo {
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
