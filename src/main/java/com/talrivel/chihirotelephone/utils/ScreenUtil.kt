/*
 * Reads sizes from the context's display metrics and forwards dp conversion to the package-level
 * dip2px; the Int overload widens to Float first.
 */
package com.talrivel.chihirotelephone.utils

import android.content.Context

/** Screen sizes and dp conversion in whole pixels. */
object ScreenUtil {
    fun dip2pix(context: Context, dp: Float): Int = dip2px(context, dp)

    fun dip2pix(context: Context, dp: Int): Int = dip2px(context, dp.toFloat())

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
