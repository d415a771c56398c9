/*
 * Converts to and from JSON with one shared Gson; a null json gives null.
 */
package com.talrivel.chihirotelephone.utils

import com.google.gson.Gson

object GsonUtil {
    private val gson = Gson()

    fun objectToJson(obj: Any?): String = gson.toJson(obj)

    fun <T> jsonToBean(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)
}
