/*
 * Wraps each API response in a message, status code and payload, treating only code 200 as
 * success.
 */
package com.talrivel.chihirotelephone.http

import com.aleyn.mvvm.base.IBaseResponse

data class MyResult<T>(
    val message: String,
    val code: Int,
    val data: T
) : IBaseResponse<T> {

    override fun code() = code
    override fun msg() = message
    override fun data() = data

    fun isError() = code != 200
    override fun isSuccess() = code == 200
}
