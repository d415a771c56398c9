/*
 * Keeps a Context in a lateinit field and reads strings, colors, drawables and dimensions from its
 * resources. init ignores null, so until it gets a non-null context, every getter throws
 * UninitializedPropertyAccessException.
 */
package com.talrivel.chihirotelephone.utils

import android.content.Context
import android.graphics.drawable.Drawable

object Res {


    lateinit var mContext: Context


    //初始化资源工具类
    fun init(context: Context?) {
        if (null != context) {
            mContext = context
        }
    }

    fun getContext(): Context = mContext

    fun getString(id: Int): String = mContext.resources.getString(id)

    fun getColor(id: Int): Int = mContext.resources.getColor(id)

    fun getString(id: Int, vararg formatArgs: Any): String = mContext.resources.getString(id, *formatArgs)

    fun getDrawable(id: Int): Drawable {
        return mContext.resources.getDrawable(id)
    }

    fun getDimen(dimenId: Int): Float {
        return mContext.resources.getDimension(dimenId)
    }

}
