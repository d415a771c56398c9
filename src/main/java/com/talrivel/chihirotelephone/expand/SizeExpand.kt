/*
 * Adds an Int extension that passes the value and the application instance to ScreenUtil.dip2pix.
 */
package com.talrivel.chihirotelephone.expand

import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.utils.ScreenUtil

fun Int.dpToPx(): Int {
    return ScreenUtil.dip2pix(MyApplication.getInstance(),this)
}
