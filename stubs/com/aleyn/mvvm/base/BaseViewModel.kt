// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.event.SingleLiveEvent
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

/** The events a view model sends to the screen that observes it. */
class UiEvents {
    val showDialog = SingleLiveEvent<Void?>()
    val dismissDialog = SingleLiveEvent<Void?>()
    val toastEvent = SingleLiveEvent<String>()
    val msgEvent = SingleLiveEvent<Message>()
}

/** A failed request: the server's code and message, or a readable text for an exception. */
class RequestError(val code: Int, val errMsg: String)

open class BaseViewModel : ViewModel() {

    @get:JvmName("defUI")
    val defUI = UiEvents()

    fun getDefUI(): UiEvents = defUI

    /** Logs and swallows what a coroutine throws. */
    val exceptionHandler = CoroutineExceptionHandler { _, e -> Log.e("BaseViewModel", "request failed", e) }

    /**
     * Runs the request on Dispatchers.IO; on the main thread, success(data) when isSuccess(), otherwise
     * the error callback (also for any exception), then complete. The loading dialog follows isShowDialog.
     */
    fun <T> launchOnlyresult(
        block: suspend CoroutineScope.() -> IBaseResponse<T>,
        success: (T) -> Unit,
        error: ((RequestError) -> Unit)? = null,
        complete: (() -> Unit)? = null,
        isShowDialog: Boolean = true,
        needLogin: Boolean = false,
        errBLock: (RequestError) -> Unit = error ?: {},
        cmpBlock: () -> Unit = complete ?: {},
    ) {
        launchStart({
            val resp = block()
            withContext(Dispatchers.Main) {
                if (resp.isSuccess()) success(resp.data()) else errBLock(RequestError(resp.code(), resp.msg()))
            }
        }, errBLock, cmpBlock, isShowDialog)
    }

    /** Runs block on Dispatchers.IO; any exception goes to error on the main thread, then complete. */
    fun launchStart(
        block: suspend CoroutineScope.() -> Unit,
        error: (RequestError) -> Unit = {},
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ) {
        viewModelScope.launch {
            if (isShowDialog) defUI.showDialog.call()
            try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Log.e("BaseViewModel", "request failed", e)
                error(toError(e))
            } finally {
                if (isShowDialog) defUI.dismissDialog.call()
            }
            complete()
        }
    }

    private fun toError(e: Throwable) = when (e) {
        is HttpException -> RequestError(e.code(), "服务器错误(${e.code()})")
        is SocketTimeoutException -> RequestError(-1, "网络连接超时")
        is IOException -> RequestError(-1, "网络连接失败，请检查网络")
        is JsonParseException -> RequestError(-2, "数据解析错误")
        else -> RequestError(-3, "请求失败")
    }
}
