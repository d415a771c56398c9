/*
 * Deletes the contact's call-log entries one by one, passing each record's contactId as the row
 * _id.
 */
package com.talrivel.chihirotelephone.utils

import android.provider.CallLog

import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo

object CallLogUtil {
    fun deleteCallLogByNumber(data: ContactDetailsInfo) {
        for (record in data.callRecords) {
            val contentResolver = MyApplication.instance.contentResolver
            contentResolver.delete(CallLog.Calls.CONTENT_URI, "_id=?", arrayOf(record.contactId))
        }
    }

}
