package com.talrivel.chihirotelephone.utils

import android.content.Context

/** Screen size in pixels as Float, for ad slot sizes. */
object ScreenUtils {
    fun getScreenWidth(context: Context): Float = ScreenUtil.getScreenWidth(context).toFloat()

    fun getScreenHeight(context: Context): Float = ScreenUtil.getScreenHeight(context).toFloat()
}
