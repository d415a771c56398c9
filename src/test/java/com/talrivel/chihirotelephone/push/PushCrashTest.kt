/*
 * Covers push registration, notification taps, vendor notification relays, the crash handler and
 * event tracking, with the test backend recording what the app sends. Some tests replace
 * process-wide state: the default uncaught exception handler, the security manager and Constant's
 * call fields. They put these back in @After or finally blocks so later tests start from the
 * defaults. Server-side records are awaited with idleUntil, since the app uploads them
 * asynchronously.
 */
package com.talrivel.chihirotelephone.push

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.aleyn.mvvm.network.UserBean
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.CrashHandler
import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.loginAs
import com.talrivel.chihirotelephone.nextActivity
import com.talrivel.chihirotelephone.showingDialog
import com.talrivel.chihirotelephone.ui.activity.SettingActivity
import com.talrivel.chihirotelephone.ui.guide.WelcomeActivity
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class PushCrashTest {
    /**
     * Cast to MyApplication so l2 can call init() directly.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Read when the test instance is built, before any test installs the crash handler.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()

    /** init() makes the crash handler the JVM's default handler; the other tests must not inherit it. */
    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(defaultHandler)

    /** The activities started since the last call, oldest first. */
    private fun started(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.toList().reversed().map { it.component!!.className + " " + it.getStringExtra("url") }

    @Test
    fun l1_acceptingTheAgreementRegistersForPushAndUploadsTheToken() {
        Backend.server
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // Welcome shows the agreement dialog first; tv_confirm accepts it.
        showingDialog()!!.findViewById<View>(R.id.tv_confirm).performClick()
        var handed: String? = null // the device token the push service hands this install
        // A second register call, made only to learn the token the push service hands out, so it
        // can be compared with the one the server stored.
        PushAgent.getInstance(app).register(object : UPushRegisterCallback {
            override fun onSuccess(deviceToken: String) { handed = deviceToken }
            override fun onFailure(errCode: String, errDesc: String) {}
        })
        val token = { handed }
        // The udid the app's requests carry, as the server recorded it with the start-up event.
        val udid = { Backend.server.events().lastOrNull { it.contains("\"title\":\"启动\"") }?.substringBefore(" ") }
        // token and udid are lambdas, so each idle pass reads them again; all three conditions
        // must hold in the same pass.
        assertTrue(idleUntil { token() != null && udid() != null && Backend.server.pushToken(udid()!!) == token() })
    }

    @Test
    fun l2_notificationWithCustomActionOpensItsPage() {
        Backend.server
        // Called by hand, since no agreement dialog is confirmed in this test.
        app.init()
        val url = Backend.server.baseUrl() + "h5/help"
        // Calls the click handler the app installed on PushAgent, as the SDK would when a
        // notification is tapped.
        PushAgent.getInstance(app).notificationClickHandler.dealWithCustomAction(app, UMessage().apply { custom = url; raw = "{}" })
        val page = nextActivity() as WebActivity
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun l3_vendorNotificationOpensWelcomeThenTheTarget() {
        val url = Backend.server.baseUrl() + "h5/help"
        // Each tap builds MfrMessageActivity with a message in the vendor JSON shape. Its inner
        // body's after_open chooses go_url or go_activity.
        fun tap(body: String) = Robolectric.buildActivity(MfrMessageActivity::class.java,
            Intent().putExtra("body", """{"display_type":"notification","msg_id":"m1","body":$body}""")).setup().get()
        // For go_url, the relay finishes after starting Welcome and then WebActivity with the url.
        assertTrue(tap("""{"after_open":"go_url","url":"$url"}""").isFinishing)
        assertEquals(listOf(WelcomeActivity::class.java.name + " null", WebActivity::class.java.name + " " + url), started())
        tap("""{"after_open":"go_activity","activity":"${SettingActivity::class.java.name}"}""")
        assertEquals(listOf(WelcomeActivity::class.java.name, SettingActivity::class.java.name), started().map { it.substringBefore(" ") })
        // An activity class that does not exist leads to Welcome alone, and the relay still
        // finishes.
        assertTrue(tap("""{"after_open":"go_activity","activity":"com.talrivel.chihirotelephone.Gone"}""").isFinishing)
        assertEquals(listOf(WelcomeActivity::class.java.name), started().map { it.substringBefore(" ") })
    }

    /**
     * Thrown from checkExit so that System.exit unwinds to the catch below and the test JVM keeps
     * running.
     */
    private class Exit(val status: Int) : SecurityException()

    @Test
    fun m1_crashMidCallReportsTheCallAndEndsTheProcess() {
        loginAs("13800139121")
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        /**
         * The call fields the handler reports: room id, called number, and a start time 90 seconds
         * ago.
         */
        Constant.mRoomID = "crash-room-139121"; Constant.phoneNumber = "13900139121"
        Constant.startTime = (System.currentTimeMillis() - 90_000).toString()
        CrashHandler.getInstance().initCrashHandler(app)
        System.setSecurityManager(object : SecurityManager() {
            // Left empty so every other permission check passes, including resetting the manager
            // to null in finally.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw Exit(status)
        })
        try {
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("crash"))
            fail("the process was not ended")
        } catch (e: Exit) {
            // 0 is the status the handler passes to System.exit.
            assertEquals(0, e.status)
        } finally {
            System.setSecurityManager(null)
            Constant.mRoomID = ""; Constant.phoneNumber = ""
        }
        /**
         * The handler finishes open activities before it exits.
         */
        assertTrue(screen.isFinishing)
        /**
         * The crash reaches the server as a call log keyed by the room id, with state "7".
         */
        assertTrue(idleUntil { Backend.server.callLogs().any { it.msgId() == "crash-room-139121" && it.state() == "7" } })
    }

    @Test
    fun n1_tapsAreTrackedWithTheEventFields() {
        loginAs("13800139131")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // rl_gy is the About entry. Its event must carry the logged-in user's id, etype view and
        // appVersion 1.2.6.
        settings.findViewById<View>(R.id.rl_gy).performClick()
        val userId = UserBean.getInstance().userId
        assertTrue(idleUntil {
            Backend.server.events().any { it.contains("\"title\":\"点击设置-关于\"") && it.contains("\"userId\":\"$userId\"")
                    && it.contains("\"etype\":\"view\"") && it.contains("\"appVersion\":\"1.2.6\"") }
        })
    }
}
