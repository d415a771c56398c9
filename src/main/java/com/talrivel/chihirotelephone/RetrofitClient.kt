/*
 * Builds one shared Retrofit instance whose OkHttp client adds a fixed set of device and signature
 * headers to every request through BaseInterceptor, ahead of LoggingInterceptor. Reading instance
 * loads SingletonHolder, which constructs the client once; the init block then stores the built
 * Retrofit in the companion's lateinit field. create needs a RetrofitClient to be called on, so
 * reaching it through instance means that field is already set.
 */
package com.talrivel.chihirotelephone

import com.aleyn.mvvm.network.interceptor.BaseInterceptor
import com.aleyn.mvvm.network.interceptor.LoggingInterceptor
import com.talrivel.chihirotelephone.cache.androidId
import com.talrivel.chihirotelephone.http.Constant

import com.talrivel.chihirotelephone.utils.MD5Util
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络请求框架管理类
 *
 */
class RetrofitClient {
    private val DEFAULT_TIMEOUT: Long = 60

    private val CACHE_TIMEOUT = (1024 * 1024 * 10).toLong()

    companion object {
        // Kept in the companion, so every constructed RetrofitClient overwrites it; through
        // SingletonHolder it is assigned only once.
        private lateinit var retrofit: Retrofit

    @get:JvmName("instance")
    val instance: RetrofitClient
        get() {
            return SingletonHolder.instance
        }
    fun getInstance() = instance
    }
    init {
        //初始化Retrofit
        retrofit = Retrofit.Builder().client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Constant.API_URL)
                .build()
    }
    /**
     * The JVM initialises this holder on the first read of its instance, so construction is lazy
     * and happens once.
     */
    private object SingletonHolder{
        val instance = RetrofitClient()
    }


    /**
     * 获取OkHttp
     */
    private fun getOkHttpClient(): OkHttpClient {
        //添加公共heads 注意要设置在日志拦截器之前，不然Log中查看不到信息
        val headers: MutableMap<String, String> = HashMap()
        headers["Accept-Encoding"] = "identity"
        // The sign is the MD5 of the device id and timestamp joined into a query-like string with
        // a fixed tail. All of these are computed once, when the client is built, so every request
        // from this client reuses the same values.
        val uDid=androidId
        val uTimeStamp=System.currentTimeMillis()
        val sign = MD5Util.toMD5("udid=${uDid}&timestamp=${uTimeStamp}&SIGN_SECRET_PLACEHOLDER")
        headers["u_udid"] = uDid
        headers["u_timestamp"] = uTimeStamp.toString()
        headers["e_efrom"] = "mobile"
        headers["u_sysos"] = "android"
        headers["u_sign"] = sign
        headers["u_sysOS"] = "android"
        // The pool keeps at most 8 idle connections, each evicted after 15 idle seconds.
        return OkHttpClient.Builder() //超时时间设置，默认60秒
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS) //网络超时
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS) //写入超时
            .addInterceptor(BaseInterceptor(headers))
            .apply {
                addInterceptor(LoggingInterceptor())
            }
            //设置连接池，传输频繁可以适当加大
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .connectionPool(
                ConnectionPool(
                    8,
                    15,
                    TimeUnit.SECONDS
                )
            )
            .build()
    }

    /**
     * 获取ApiService接口
     */
    fun <T> create(service: Class<T>): T {
        return retrofit.create(service) ?: throw RuntimeException("Api service is null!")
    }
}
