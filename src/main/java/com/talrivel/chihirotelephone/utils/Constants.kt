/*
 * Passes dp-to-pixel conversion on to the package-level dip2px.
 */
package com.talrivel.chihirotelephone.utils

import android.content.Context

object Constants {
    fun dip2px(context: Context, dpValue: Float): Int = com.talrivel.chihirotelephone.utils.dip2px(context, dpValue)
}
