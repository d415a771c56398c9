/*
 * Gson helpers: parse a JSON array string into a list of T, and turn any object into JSON.
 */
package com.talrivel.chihirotelephone.utils.gson

import com.google.gson.Gson

/**
 * 描述: 扩展方法
 */

inline fun <reified T> String.jsonToList():ArrayList<T>{
    val gson = Gson()
    return  gson.fromJson(this,ParameterizedTypeImpl(T::class.java))
}


fun Any.toJson(): String {
    return Gson().toJson(this)
}
