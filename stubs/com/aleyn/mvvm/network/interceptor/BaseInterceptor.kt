// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Adds every given header to every request (added, not replaced, so names differing in case all go out). */
class BaseInterceptor(private val headers: Map<String, String>?) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headers?.forEach { (name, value) -> builder.addHeader(name, value) }
        return chain.proceed(builder.build())
    }
}
