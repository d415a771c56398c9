package com.talrivel.chihirotelephone

import com.aleyn.mvvm.base.IBaseResponse

data class MyResult<T>(val message: String, val code: Int, val data: T) : IBaseResponse<T> {
    override fun code(): Int {
        return code
    }

    override fun msg(): String {
        return message
    }

    override fun data(): T {
        return data
    }

    override fun isSuccess(): Boolean {
        return code == 200
    }

    fun isError(): Boolean {
        return code != 200
    }

}
