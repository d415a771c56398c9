/*
 * Companion helpers that substitute fallbacks for null or empty text, format doubles and reformat
 * date strings.
 */
package com.talrivel.chihirotelephone.utils

import android.text.TextUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class StringUtils {

    companion object {
        /**
         * Returns a String, not a Boolean: "" for null or empty, otherwise the text.
         */
        fun isEmpty(str: CharSequence?): String {
            if (TextUtils.isEmpty(str))
                return ""
            return "$str"
        }

        /**
         * Returns the fallback when str is null or empty.
         */
        fun isEmpty(str: CharSequence?, fallback: CharSequence?): CharSequence? {
            if (TextUtils.isEmpty(str))
                return fallback
            return "$str"
        }

        fun isEmptyReturn0(str: CharSequence?): String {
            if (TextUtils.isEmpty(str))
                return "0"
            return "$str"
        }


        fun doubleToString(value: Double?): String {
            // '#' digits drop trailing zeros and keep at most 11 decimals, so 2.50 gives "2.5" and
            // 3.0 gives "3".
            val df = DecimalFormat("###################.###########")
            return df.format(value)
        }


        //!-- 年月日格式化
        fun getTime(date: Date): String {
            val format = SimpleDateFormat("yyyy-MM-dd")
            return format.format(date)
        }

        fun getMonth(date: String): String {
            // Takes characters 5 to 9, the "MM-dd" part of a "yyyy-MM-dd" string; shorter input
            // throws StringIndexOutOfBoundsException.
            return date.substring(5,10)
        }


        fun stringToDouble(str: String): Double {
            // Throws NumberFormatException on non-numeric text.
            return str.toDouble()
        }

    }

}
