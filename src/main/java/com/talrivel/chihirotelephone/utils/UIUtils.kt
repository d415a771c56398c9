package com.talrivel.chihirotelephone.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object UIUtils {
    /** Screen width in dp. */
    fun getScreenWidthDp(context: Context): Float =
        context.resources.displayMetrics.run { widthPixels / density }

    /** Screen height in dp. */
    fun getHeight(context: Context): Float =
        context.resources.displayMetrics.run { heightPixels / density }

    /** Hides the soft keyboard of the view that has focus. */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
