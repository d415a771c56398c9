/*
 * Adds View extensions that mark a view selected when its own id equals the given id, and click
 * listeners that drop taps arriving within ignoreTime milliseconds of the last accepted tap.
 */
package com.talrivel.chihirotelephone.expand

import android.view.View

fun View.setSelected(resId:Int) {
    this.isSelected = id == resId
}

fun View.setSingleClick(ignoreTime: Int = 1000, onclick: (View) -> Unit) {
    // Each listener captures its own timestamp, so in the list variant every view throttles on its
    // own.
    var mLastClickMills: Long = 0
    setOnClickListener { v ->
        val nowTime = System.currentTimeMillis()
        if (nowTime - mLastClickMills >= ignoreTime) {
            mLastClickMills = nowTime
            onclick(this)
        }
    }
}


fun List<View>.setSingleClick(ignoreTime: Int = 1000, onclick: (View) -> Unit) {
    this.forEach {
        it.setSingleClick(ignoreTime, onclick)
    }
}
