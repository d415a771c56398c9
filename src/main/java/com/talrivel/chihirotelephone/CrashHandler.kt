/*
 * Installs itself as the process-wide default handler for uncaught exceptions and keeps the
 * handler that was there before. When a crash arrives, handleException may start a background
 * coroutine that sends three server requests about the current room and phone number, and it
 * always writes a custom crash log to UMCrash. uncaughtException then waits two seconds, closes
 * every activity and kills the process. initCrashHandler has to be called once, early, before any
 * crash can be caught.
 */
package com.talrivel.chihirotelephone

import android.annotation.SuppressLint
import com.aleyn.mvvm.utils.AppManager
import com.talrivel.chihirotelephone.api.MeService
import com.talrivel.chihirotelephone.http.Constant
import com.umeng.umcrash.UMCrash
import java.lang.Thread.UncaughtExceptionHandler
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 说明 程序 Crash 处理器，重写父类 UncaughtExceptionHandler 异常类处理方法，功能异常收集，友盟统计日志保存
 */

@SuppressLint("StaticFieldLeak")
class CrashHandler : UncaughtExceptionHandler {

    companion object {

        var mAppCrashHandler: CrashHandler? = null

        /**
         * Creates the shared instance on the first call and returns that same instance on every
         * later call.
         */
        fun getInstance(): CrashHandler {
            if (mAppCrashHandler == null)
                mAppCrashHandler = CrashHandler()
            return mAppCrashHandler!!
        }

    }

    // 系统默认异常处理类
    private var mDefaultHandler: UncaughtExceptionHandler? = null

    // Context 引用
    private var mAppContext: MyApplication? = null

    /**
     * 初始化 Crash 处理
     */
    fun initCrashHandler(application: MyApplication?) {
        // Stored here but not read anywhere in this class.
        mAppContext = application
        // 获取系统默认异常处理类
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // 将当前实例设为系统默认异常处理类
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        // ex is never null here, so handleException returns true and control always takes the else
        // branch, not the saved default handler.
        if (!handleException(ex) && mDefaultHandler != null)
            mDefaultHandler!!.uncaughtException(thread, ex)
        else {
            // 延迟 2 秒杀死进程
            try {
                // The pause gives the IO coroutine started in handleException time to send its
                // requests before the process is killed.
                Thread.sleep(2000)
            } catch (pE: InterruptedException) {
            }
            AppManager.finishAllActivity()
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(0)
        }
    }

    /**
     * 处理异常日志收集及友盟上传
     */
    private fun handleException(ex: Throwable?): Boolean {
        if (ex == null)
            return false
        // The server reports are sent only when both the room ID and the phone number are set; the
        // UMCrash log below is written either way.
        if (!Constant.mRoomID.isNullOrEmpty() && !Constant.phoneNumber.isNullOrEmpty()) {
            GlobalScope.launch(Dispatchers.IO) {
                // One timestamp in epoch milliseconds serves as the crash time for all three
                // requests.
                val strTime = System.currentTimeMillis().toString()
                try {
                    RetrofitClient.getInstance().create(MeService::class.java)
                        .savelog("7", Constant.mRoomID, "", Constant.phoneNumber, "", strTime)
                    RetrofitClient.getInstance().create(MeService::class.java)
                        .saveconsume("0", Constant.mRoomID, "", Constant.phoneNumber, "", strTime)
                    // Both times are epoch-millisecond values formatted as "yyyy-MM-dd HH:mm:ss".
                    // If startTime is not numeric, toLong throws and the catch below logs the
                    // error.
                    RetrofitClient.getInstance().create(MeService::class.java).callDetail(
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .format(Date(Constant.startTime.toLong())),
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(strTime.toLong())),
                        Constant.mRoomID
                    )
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }
        // The simple class name of the exception, such as "NullPointerException", is used as the
        // log's type.
        UMCrash.generateCustomLog(ex, ex.javaClass.simpleName)
        return true
    }

}
