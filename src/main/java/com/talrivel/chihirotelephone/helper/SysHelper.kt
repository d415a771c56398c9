package com.talrivel.chihirotelephone.helper

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract

/**
 * The system screens the app hands over to: dialer, SMS, clipboard and new contact.
 */
object SysHelper {

    /** Places a normal call through the system (callers hold CALL_PHONE). */
    fun call(context: Context, number: String?) {
        val intent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + (number ?: "")))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the SMS app addressed to number. */
    fun sendMsg(context: Context, number: String?) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number ?: "")))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Copies text to the clipboard. */
    fun copy(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    /** Opens the system "new contact" screen with the number filled in; the result comes back with requestCode. */
    fun goSysNewContact(activity: Activity?, requestCode: Int, phone: String) {
        val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
        activity?.startActivityForResult(intent, requestCode)
    }
}
