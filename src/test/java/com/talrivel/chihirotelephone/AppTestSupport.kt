package com.talrivel.chihirotelephone

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.io.File

/** Shared by the tests and the start command: the stub backend on 127.0.0.1 and the app's main-thread helpers. */
object Backend {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("api.base.url", it.baseUrl()) }
    }
}

/** Runs the main looper until [done] holds, letting background requests to the stub server finish. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** Lets delayed work and background requests settle for [ms]. */
fun settle(ms: Long = 1_000) {
    idleUntil(ms) { false }
}

/** The activity that [from] (or anything before it) started last, created and resumed as the system would. */
fun nextActivity(timeoutMs: Long = 10_000): Activity? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var intent: Intent? = null
    idleUntil(timeoutMs) { app.nextStartedActivity?.also { intent = it } != null }
    val started = intent ?: return null
    val cls = Class.forName(started.component!!.className).asSubclass(Activity::class.java)
    return Robolectric.buildActivity(cls, started).setup().get()
}

fun showingDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** The texts a person sees in [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun savePng(view: View, file: File) {
    val width = view.width.takeIf { it > 0 } ?: 1080
    val height = view.height.takeIf { it > 0 } ?: 1920
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    file.parentFile?.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/**
 * Logs [phone] in through the app's own requests (/user/vcode, then /user/vlogin with the code the stub server sent)
 * and stores the user as LoginActivity.saveLoginInfo does. Use a phone no other test uses.
 */
fun loginAs(phone: String) {
    Backend.server
    val repo = com.talrivel.chihirotelephone.utils.InjectorUtil.getMeRepository()
    val user = kotlinx.coroutines.runBlocking {
        repo.getCode(phone)
        repo.login(com.talrivel.chihirotelephone.cache.getAndroidId(), phone, Backend.server.smsCode(phone)!!, "android")
            .also { check(it.isSuccess()) { it.message } }.data
    }
    com.aleyn.mvvm.network.UserBean.setUserInfo(user)
    com.blankj.utilcode.util.SPUtils.getInstance().put(com.talrivel.chihirotelephone.constant.KeyConstants.USER_INFO,
        com.talrivel.chihirotelephone.utils.GsonUtil.objectToJson(user))
    var hasLogin by com.talrivel.chihirotelephone.utils.Preference("is_login", false)
    hasLogin = true
    com.talrivel.chihirotelephone.cache.setLoginMode("手机号登录")
}
