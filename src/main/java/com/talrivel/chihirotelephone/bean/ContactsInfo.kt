package com.talrivel.chihirotelephone.bean

import android.graphics.Bitmap

/**
 * 联系人信息类。
 * 1、使用data类，否则会比较不了对象
 *
 */
data class ContactsInfo(val name: String, val num: String, var headBitmap: Bitmap?)
