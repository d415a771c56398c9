/*
 * Reads phone entries from the contacts provider into ContactsInfo lists. One form gives only the
 * name and number; the other also attaches a photo bitmap to each entry. Both query every row of
 * the phone data table with no selection or sort order. As a result, a contact with several
 * numbers produces several entries, in provider order, and nothing removes duplicates. Both need
 * READ_CONTACTS to have been granted before they are called.
 */
package com.talrivel.chihirotelephone.helper

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.ContactsContract
import android.text.TextUtils
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.ContactsInfo
import java.io.InputStream

object ContactsHelper {
    /**
     * Raw column names: data1 is the column where the Phone kind stores the number, and
     * display_name holds the contact's name.
     */
    val NUM = "data1"
    val NAME = "display_name"
    val phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI

    /**
     * Returns an empty list when the provider has no phone rows.
     */
    fun getContactsList(ctx: Context): ArrayList<ContactsInfo> {
        val list = ArrayList<ContactsInfo>()
        val resolver: ContentResolver = ctx.contentResolver
        // 使用ContentResolver查询联系人数据
        val cursor: Cursor? = resolver.query(
            phoneUri, arrayOf(NUM, NAME),
            null, null, null
        )

        // 遍历查询结果，获取用户数据
        while (cursor?.moveToNext()!!) {
            // A row without a number is skipped; one without a name shows its number.
            val number: String =
                cursor.getString(cursor.getColumnIndex(NUM)) ?: continue
            val name: String =
                cursor.getString(cursor.getColumnIndex(NAME)) ?: number
            list.add(ContactsInfo(name, number, null))
        }
        cursor.close()
        return list
    }

    /**
     * Columns are read by position, so indices 0 to 3 below must keep matching the projection
     * order: name, number, photo id, contact id.
     */
    fun getPhoneContacts(mContext: Context): ArrayList<ContactsInfo> {
        val list = ArrayList<ContactsInfo>()
        //得到ContentResolver对象
        val resolver = mContext.contentResolver
        //取得电话本中开始一项的光标
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
        )
        val phoneCursor = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            null
        )
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                //得到手机号码
                val phoneNumber: String = phoneCursor.getString(1) ?: continue
                //当手机号码为空的或者为空字段 跳过当前循环
                if (TextUtils.isEmpty(phoneNumber)) continue

                // A contact without a display name shows its number.
                val name: String = phoneCursor.getString(0) ?: phoneNumber
                // Contacts.CONTENT_URI expects the contact id, not the phone row id, which is why
                // the photo lookup below appends this value.
                val contactid = phoneCursor.getLong(3)
                var photo: Bitmap? = null
                //Photo的ID
                val photoId = phoneCursor.getLong(2)
                // A positive photo id means the contact has a stored photo. Zero, or a missing
                // value read as zero, means the default tab icon is decoded instead. If the photo
                // stream cannot be opened, photo stays null.
                if (photoId > 0) {
                    val uri: Uri = ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        contactid
                    )
                    val input: InputStream? = ContactsContract.Contacts.openContactPhotoInputStream(
                        resolver, uri
                    )
                    // Closed once decoded, so no stream stays open per contact.
                    photo = input?.use { BitmapFactory.decodeStream(it) }
                } else photo = BitmapFactory.decodeResource(
                    mContext.getResources(),
                    R.drawable.tab_address_icon
                )

                // The default icon is decoded again for each entry that has no photo, so every
                // such entry holds its own bitmap.
                list.add(ContactsInfo(name, phoneNumber, photo))
            }
            phoneCursor.close()
            return list
        }
        // Reached only when the query returned no cursor, so the list is empty.
        return list
    }
}
