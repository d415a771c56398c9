/*
 * Parses a JSON array string with Gson, using a ParameterizedTypeImpl built from T's class as the
 * list's target type.
 */
package com.talrivel.chihirotelephone.utils

import com.google.gson.Gson
import com.talrivel.chihirotelephone.utils.gson.ParameterizedTypeImpl

object KtGsonUtil {

    inline fun <reified T> jsonToList(str: String): List<T> {
        return Gson().fromJson<List<T>>(str, ParameterizedTypeImpl(T::class.java))
    }

}
