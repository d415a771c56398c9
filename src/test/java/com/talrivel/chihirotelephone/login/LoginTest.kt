/*
 * Drives the login screens under Robolectric against the test backend: the phone check on
 * registration, the SMS code request and its countdown, code login, the WeChat and QQ callbacks,
 * and the settings actions that change the password, log out and cancel the account. Each test
 * builds its activities directly and acts through their view bindings. It then checks toasts, the
 * next started activity, the stored user and loginMode, and what the server recorded. Started
 * activities pile up in the application shadow, so helpers and drains keep each assertion to the
 * starts the step under test caused.
 */
package com.talrivel.chihirotelephone.login

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.MyApplication
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.cache.loginMode
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.loginAs
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.nextActivity
import com.talrivel.chihirotelephone.settle
import com.talrivel.chihirotelephone.showingDialog
import com.talrivel.chihirotelephone.texts
import com.talrivel.chihirotelephone.ui.activity.LoginActivity
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.activity.RegisterActivity
import com.talrivel.chihirotelephone.ui.activity.SettingActivity
import com.talrivel.chihirotelephone.ui.activity.UpdatePwdActivity
import com.talrivel.chihirotelephone.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.tauth.Tencent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Issue 10: register, log in by SMS code, WeChat and QQ, change-password screen, log out, cancel the account. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class LoginTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only reads Backend.server and drops the value, so whatever that access sets up happens
     * before any screen sends a request.
     */
    @Before
    fun server() {
        Backend.server
    }

    /**
     * Null until a toast has been shown in this test; each new toast replaces the text.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The class name of the next activity the app starts. */
    private fun started(): String? {
        // nextStartedActivity removes the intent it returns, so the first one to appear is kept
        // here; reading it a second time would lose it. The result is null when idleUntil gives up
        // with nothing started.
        var intent: Intent? = null
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent?.component?.className
    }

    /**
     * The account goes in as the "account" extra. With a number set, the server gets a code for it
     * without a tap, which the code login test below relies on.
     */
    private fun loginScreen(account: String? = null) = Robolectric.buildActivity(LoginActivity::class.java,
        Intent(app, LoginActivity::class.java).putExtra("account", account)).setup().get()

    @Test
    fun registerChecksTheNumberThenOpensLogin() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // An empty number is refused first. 1370075 has seven digits and fails the format check,
        // while eleven digits pass and hand the number to LoginActivity.
        screen.mBinding.btnNext.performClick()
        assertEquals("请先输入您的手机号", toast())
        screen.mBinding.account.setText("1370075")
        screen.mBinding.btnNext.performClick()
        assertEquals("输入的手机号非法", toast())
        screen.mBinding.account.setText("13700750001")
        screen.mBinding.btnNext.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertEquals("13700750001", next.getStringExtra("account"))
    }

    @Test
    fun codeRequestCountsDownAndTheServerRefusesAResendTooSoon() {
        val phone = "13700750002"
        val b = loginScreen().mBinding
        // Without an account the request is refused with a toast, before anything is sent.
        b.tvYzm.performClick()
        assertEquals("请先输入账号", toast())
        b.account.setText(phone)
        settle(600)
        b.tvYzm.performClick()
        // The confirmation appears in a dialog, not a toast, so its text is read from the dialog's
        // decor view.
        assertTrue(idleUntil { showingDialog()?.let { texts(it.window!!.decorView) }?.contains("验证码已发送到手机，请注意查收") == true })
        // Kept to show below that the refused resend leaves the server's code as it was.
        val code = Backend.server.smsCode(phone)
        assertTrue(b.tvYzm.text.startsWith("重新获取(") && !b.tvYzm.isEnabled)
        // Advances the main looper's clock by 61 seconds so the countdown's delayed ticks run at
        // once. The button then shows its plain label and is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("重新获取", b.tvYzm.text.toString())
        assertTrue(b.tvYzm.isEnabled)
        settle(600)
        // The client allows the second request now, but the server refuses it and keeps the first
        // code.
        b.tvYzm.performClick()
        assertTrue(idleUntil { toast() == "获取验证码失败,请稍后重试" })
        assertEquals(code, Backend.server.smsCode(phone))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheRightOneStoresTheUserAndOpensMain() {
        val phone = "13700750003"
        val screen = loginScreen(phone)
        // The account extra alone makes a code exist on the server; waiting for it keeps the !!
        // below from failing.
        assertTrue(idleUntil { Backend.server.smsCode(phone) != null })
        screen.mBinding.btLogin.performClick()
        assertEquals("请先输入验证码", toast())
        val code = Backend.server.smsCode(phone)!!
        // A six-digit code that cannot match: 123456 becomes 123457, and 999999 wraps to 0, which
        // %06d pads to 000000.
        screen.mBinding.yzm.setText("%06d".format((code.toInt() + 1) % 1_000_000))
        settle(600)
        screen.mBinding.btLogin.performClick()
        assertTrue(idleUntil { toast() == "验证码错误或已过期" })
        // A refused code leaves the login screen open.
        assertFalse(screen.isFinishing)
        screen.mBinding.yzm.setText(code)
        settle(600)
        screen.mBinding.btLogin.performClick()
        assertEquals(MainActivity::class.java.name, started())
        assertTrue(screen.isFinishing)
        // A successful login persists the user in memory, as JSON under USER_INFO, and as the
        // login mode.
        assertEquals(phone, UserBean.getInstance().userName)
        assertTrue(SPUtils.getInstance().getString(KeyConstants.USER_INFO).contains(phone))
        assertEquals("手机号登录", loginMode)
    }

    @Test
    fun weChatLoginSaysTheAppIsMissingAndItsCallbackLogsIn() {
        val screen = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        // No WeChat app is installed under Robolectric, so the button only toasts. The login
        // itself is driven by calling the callback activity's onResp directly.
        screen.mBinding.btnWxLogin.performClick()
        assertEquals("检测到您未安装微信,无法登录", toast())
        val callback = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // errCode 0 is the WeChat SDK's success code; the auth code is what the app exchanges with
        // the backend.
        callback.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-0075" })
        assertTrue(callback.isFinishing)
        assertEquals(MainActivity::class.java.name, started())
        assertEquals("微信用户0075", UserBean.getInstance().userName)
        assertEquals("微信登录", loginMode)
    }

    @Test
    fun qqLoginOpensMain() {
        // MyApplication.init() makes this instance once the agreement is accepted
        MyApplication.tencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", app, app.packageName + ".fileprovider")
        val screen = loginScreen()
        // With MyApplication.tencent set, the QQ button reaches Main with no further step. Only
        // the user name's QQ prefix is fixed, so only the prefix is checked.
        screen.mBinding.btnQqLogin.performClick()
        assertEquals(MainActivity::class.java.name, started())
        assertTrue(UserBean.getInstance().userName.startsWith("QQ用户"))
        assertEquals("QQ登录", loginMode)
    }

    @Test
    fun changePasswordOpensFromSettingsAndGoesBack() {
        loginAs("13700750006")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mBinding.rlXgmm.performClick()
        // The screen that the rlXgmm tap started, cast to check its type.
        val screen = nextActivity() as UpdatePwdActivity
        assertTrue(texts(screen.window.decorView).contains("设置新密码"))
        // The shared back view finishes the screen.
        screen.findViewById<View>(R.id.back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun logOutClearsTheStoredUserAndReturnsToRegistration() {
        loginAs("13700750007")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // btOut only shows a popup; the logout runs when its tv_out view is tapped.
        settings.mBinding.btOut.performClick()
        PopUpManager.popupWindow.contentView.findViewById<View>(R.id.tv_out).performClick()
        assertEquals(RegisterActivity::class.java.name, started())
        // Empty strings show that the stored user entry and the login mode were cleared.
        assertEquals("", SPUtils.getInstance().getString(KeyConstants.USER_INFO))
        assertEquals("", loginMode)
    }

    @Test
    fun cancellingTheAccountIsStoredByTheServerAndLeavesTheApp() {
        val phone = "13700750008"
        loginAs(phone)
        // A positive balance shows the server holds the account before it is cancelled; -1
        // afterwards shows it is gone.
        assertTrue(Backend.server.minutes(phone) > 0)
        val main = Intent(app, MainActivity::class.java).putExtra("pushMsg", "-")
        Robolectric.buildActivity(MainActivity::class.java, main).setup().pause().stop().destroy() // one a restart replaced
        Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Empties the queue of starts made by the Mains and Settings above, so started() below
        // sees only what cancelling causes.
        while (shadowOf(app).nextStartedActivity != null) continue
        // rlZx opens a confirmation dialog, and its positive button sends the cancellation.
        settings.mBinding.rlZx.performClick()
        (showingDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The success toast comes after the server's answer, so the checks below only make sense
        // once it shows.
        assertTrue(idleUntil { toast() == "注销成功" })
        assertEquals(-1, Backend.server.minutes(phone))
        assertNull(UserBean.getInstance())
        assertEquals("", SPUtils.getInstance().getString(KeyConstants.USER_INFO))
        assertEquals(LoginActivity::class.java.name, started())
        assertNull(shadowOf(app).nextStartedActivity) // once, by the Main that is still there
    }
}
