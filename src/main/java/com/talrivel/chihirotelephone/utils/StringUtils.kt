package com.talrivel.chihirotelephone.utils

import android.text.TextUtils
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class StringUtils {

    companion object {
        /**
         * Despite the name, this returns the text itself, or "" for null or empty input.
         */
        fun isEmpty(str: CharSequence?): String {
            if (TextUtils.isEmpty(str))
                return ""
            return "$str"
        }

        /**
         * Returns the fallback str1 when str is null or empty.
         */
        fun isEmpty(str: CharSequence?, str1: CharSequence?): CharSequence? {
            if (TextUtils.isEmpty(str))
                return str1
            return "$str"
        }

        fun isEmptyReturn0(str: CharSequence?): String {
            if (TextUtils.isEmpty(str))
                return "0"
            return "$str"
        }


        fun doubleToString(str: Double?): String {
            // '#' digits print no grouping and no trailing zeros, up to 11 fraction digits: 2.50
            // gives "2.5", 3.0 gives "3".
            val df = DecimalFormat("###################.###########")
            return df.format(str)
        }


        //!-- 年月日格式化
        fun getTime(date: Date): String {
            val format = SimpleDateFormat("yyyy-MM-dd")
            return format.format(date)
        }

        fun getMonth(date: String): String {
            // Expects yyyy-MM-dd text and returns its MM-dd part; input shorter than 10 chars
            // throws StringIndexOutOfBoundsException.
            return date.substring(5,10)
        }


        fun stringToDouble(str: String): Double {
            return str.toDouble()
        }

    }

}
