/*
 * Builds one shared Retrofit client for the API base URL, with Gson conversion, 60-second timeouts
 * and a fixed set of device headers. The singleton holder creates the instance on first access,
 * and its constructor stores the Retrofit object in the companion, where create() reads it.
 */
package com.talrivel.chihirotelephone.http

import com.aleyn.mvvm.network.interceptor.BaseInterceptor
import com.aleyn.mvvm.network.interceptor.LoggingInterceptor
import com.talrivel.chihirotelephone.cache.androidId
import com.talrivel.chihirotelephone.utils.MD5Util
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClientUpdateFile{
    /**
     * Used in seconds for the connect, read and write timeouts.
     */
    private val DEFAULT_TIMEOUT: Long = 60
    //缓存
    private val CACHE_TIMEOUT = (1024 * 1024 * 10).toLong()

    companion object {

        // Lets Java callers read the singleton as instance(); getInstance() below returns the same
        // object.
        @get:JvmName("instance")
        val instance: RetrofitClientUpdateFile
            get() = SingletonHolder.INSTANCE
        fun getInstance() = instance
        // Assigned only by the constructor, so it stays uninitialised until the singleton has been
        // created.
        private lateinit var retrofit: Retrofit
    }

    private object SingletonHolder {
        val INSTANCE = RetrofitClientUpdateFile()
    }

    constructor() {
        retrofit = Retrofit.Builder()
            .client(getOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(Constant.API_URL)
            .build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        val headers = HashMap<String, String>()
        headers["Accept-Encoding"] = "identity"

        // Signed device headers attached to every request
        val udid: String = androidId
        val timestamp = System.currentTimeMillis()
        // The headers map is built once per client, so every request sends the same timestamp and
        // signature until a new client is built.
        val sign: String = MD5Util.toMD5("udid=" + udid + "&timestamp=" + timestamp + "&SIGN_SECRET_PLACEHOLDER")
        headers["u_udid"] = udid
        headers["u_timestamp"] = timestamp.toString()
        headers["e_efrom"] = "mobile"
        headers["u_sysos"] = "android"
        headers["u_sign"] = sign
        headers["u_sysOS"] = "android"

        return OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(BaseInterceptor(headers))
            .addInterceptor(LoggingInterceptor())
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
            .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
            .build()
    }

    fun <T> create(service: Class<T>): T {
        return retrofit.create(service) ?: throw RuntimeException("Api service is null!")
    }

}
