// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.network.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/** Logs each request (method, URL, headers, body) and its response (code, time, body) without consuming it. */
class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body
        val sent = if (body == null || body.isOneShot() || body.contentType()?.type == "multipart") ""
        else Buffer().also { body.writeTo(it) }.readUtf8()
        Log.d(TAG, "--> ${request.method} ${request.url}\n${request.headers}$sent")
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            Log.d(TAG, "<-- HTTP FAILED: ${request.url} $e")
            throw e
        }
        val ms = (System.nanoTime() - start) / 1_000_000
        Log.d(TAG, "<-- ${response.code} ${request.url} (${ms}ms)\n${response.peekBody(1024 * 1024).string()}")
        return response
    }

    private companion object {
        const val TAG = "LoggingInterceptor"
    }
}
