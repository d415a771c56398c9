/*
 * Shows contact search results. Tapping a row builds a ContactDetailsInfo from the contact's name,
 * id and phone entries and opens ContactDetailsAddressActivity with it. A repeat tap on the same
 * view within 500 ms is dropped.
 */
package com.talrivel.chihirotelephone.ui.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo
import com.talrivel.chihirotelephone.contacts.ShareContactsBean
import com.talrivel.chihirotelephone.ui.activity.ContactDetailsAddressActivity
import com.talrivel.chihirotelephone.utils.PhoneUtil

import java.util.ArrayList
import java.util.Calendar

/**
 * 搜索联系人适配器
 */
class SearchContactsAdapter(private var ctx: Context, var datas: MutableList<ShareContactsBean>) : BaseQuickAdapter<ShareContactsBean, BaseViewHolder>(R.layout.rv_item_contact, datas), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ShareContactsBean) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
        // The number is followed directly by PhoneUtil.getPhoneAddress's text for it, with no
        // separator.
        holder.getView<TextView>(R.id.tv_num_address).text = item.phone + PhoneUtil
            .getPhoneAddress(item.phone)
        holder.getView<RelativeLayout>(R.id.rl_details).setOnClickListener({ view: View ->
            if (!isDoubleClick(view)) {

                val info = ContactDetailsInfo()
                info.name = item.name
                info.contactId = item.contactId
                info.phoneDatas = createPhoneDatas(item)
                // The local copy of the adapter's context is null-checked; if it is null, nothing
                // opens.
                var context: Context? = context
                if (context != null) {
                    ContactDetailsAddressActivity.goActicity(context,info)
                }
            }


        })
    }

    private val NO_DOUBLE_CLICK_TIME = 500L

    /**
     * Keeps the last tap time in the view's tag under its own id, and returns true when this tap
     * comes less than 500 ms after it. The first tap finds no tag, measures from 0 and passes. The
     * time is stored on every call, so taps at 1000, 1300 and 1700 ms let only the first one
     * through.
     */
    private fun isDoubleClick(v: View): Boolean {
        val tag = v.getTag(v.id)

        var lastTime = if (tag != null) tag as Long else 0L

        val currentTime = Calendar.getInstance().timeInMillis
        v.setTag(v.id, currentTime)
        return currentTime - lastTime < NO_DOUBLE_CLICK_TIME
    }


    /**
     * Makes one PhoneInfo per distinct number, in order, each with its place text, and flags only
     * the first as isShow. Here the input holds just bean.phone, so one shown entry results.
     */
    private fun createPhoneDatas(bean: ShareContactsBean): List<ContactDetailsInfo.PhoneInfo> {
        val phoneDatas: MutableList<ContactDetailsInfo.PhoneInfo> = ArrayList<ContactDetailsInfo.PhoneInfo>()
        val phoneList = mutableListOf(bean.phone)

// 去除重复数字号码
        val list: MutableList<String> = ArrayList<String>()
        if (phoneList.size > 0) {
            for (phone in phoneList) {
                if (!list.contains(phone)) {
                    list.add(phone)
                }
            }
        }
        var i = 0
        for (num in list) {
            val phoneInfo: ContactDetailsInfo.PhoneInfo = ContactDetailsInfo().PhoneInfo()
            phoneInfo.number = num
            phoneInfo.address = PhoneUtil.getPhoneAddress(num)
            phoneInfo.isShow = i == 0
            phoneDatas.add(phoneInfo)
            i++
        }
        return phoneDatas
    }

}
