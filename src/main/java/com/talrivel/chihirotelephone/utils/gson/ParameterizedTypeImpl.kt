package com.talrivel.chihirotelephone.utils.gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Describes the type List<clz> so Gson can deserialize a generic list.
 */
class ParameterizedTypeImpl(val clz: Class<*>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf<Type>(clz)
    }

    override fun getRawType(): Type {
        // MutableList compiles to java.util.List, so Gson sees the type as List<clz>.
        return MutableList::class.java
    }

    override fun getOwnerType(): Type? {
        // List is top-level, so it has no owner type.
        return null
    }
}
