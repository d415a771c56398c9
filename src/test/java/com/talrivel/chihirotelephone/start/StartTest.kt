/*
 * Drives the app's launch path under Robolectric. Each test seeds the default preferences or the
 * stored user, starts the launcher screen from the package's launch intent, and follows the chain
 * of started intents through next(). Every screen built with launch() is recorded in started, so
 * that end() tears it down after the test; tests that relaunch within one method remove and
 * destroy the earlier controller themselves. Logged-in users come from logIn, which asks for a
 * code and then logs in with the code Backend.server reports for that phone.
 */
package com.talrivel.chihirotelephone.start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.preference.PreferenceManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.cache.clickCall
import com.talrivel.chihirotelephone.cache.getAndroidId
import com.talrivel.chihirotelephone.cache.setCloseIndividuation
import com.talrivel.chihirotelephone.cache.showMainPermission
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.settle
import com.talrivel.chihirotelephone.showingDialog
import com.talrivel.chihirotelephone.texts
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.activity.RegisterActivity
import com.talrivel.chihirotelephone.ui.fragment.HomeFragment
import com.talrivel.chihirotelephone.ui.guide.GuideActivity
import com.talrivel.chihirotelephone.ui.guide.WelcomeActivity
import com.talrivel.chihirotelephone.ui.web.NativeWebActivity
import com.talrivel.chihirotelephone.utils.InjectorUtil
import com.talrivel.chihirotelephone.view.CommonTipsDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Issue 9: the launcher flow (agreement, start-up config, splash, guide) and the main screen's entry. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Getters, not stored values: each access reads the current test application and its default
     * preferences.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Controllers of every screen launched in this test, in launch order; the removeAt(0) calls
     * below rely on that order.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Reads Backend.server only for the side effect of that access, before any test body runs.
     */
    @Before
    fun server() {
        Backend.server
    }

    /** Destroys the screens a test started, so that they leave the event bus. */
    @After
    fun end() {
        // runCatching keeps a failure in one controller's teardown from skipping the rest.
        started.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /**
     * setup() takes the screen through create, start, resume and visible; the controller is
     * recorded before setup, so end() tears it down even if setup or a later assertion fails.
     */
    private fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { started.add(it) }.setup().get()

    /** The intent of the next screen the app starts. */
    private fun next(): Intent? {
        var intent: Intent? = null
        // The lambda keeps the first non-null started intent and ends the wait; if no screen was
        // started, intent stays null and null is returned.
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    private fun launcher(agreed: Boolean, first: Boolean): WelcomeActivity {
        // Sets the two flags the welcome screen's path depends on: agreed=false brings up the
        // agreement dialog, and first=true leads on to the guide.
        prefs.edit().putBoolean("isShowAgreement", agreed).putBoolean("is_first", first).commit()
        // Checks that the manifest's launcher entry is WelcomeActivity, then starts it with that
        // same intent.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, launch.component!!.className)
        return launch(WelcomeActivity::class.java, launch)
    }

    /**
     * ShadowDialog keeps dialogs that were already dismissed, hence the isShowing filter; the
     * match is on any text in the dialog's view tree containing the string.
     */
    private fun shown(text: String): Dialog? = ShadowDialog.getShownDialogs()
        .firstOrNull { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }

    /**
     * runBlocking because the repository calls suspend; getCode must come first so the server has
     * a code to hand back through smsCode, which the !! requires.
     */
    private fun logIn(phone: String): UserBean = runBlocking {
        val repo = InjectorUtil.getMeRepository()
        repo.getCode(phone)
        repo.login(getAndroidId(), phone, Backend.server.smsCode(phone)!!, "android").data
    }

    @Test
    fun agreementLinksOpenTheAgreementsAgreeInitsAndCancelCloses() {
        // First pass: cancelling the agreement finishes the welcome screen and leaves
        // isShowAgreement false.
        val declined = launcher(agreed = false, first = true)
        showingDialog()!!.findViewById<TextView>(R.id.tv_cancel).performClick()
        assertTrue(declined.isFinishing)
        assertFalse(prefs.getBoolean("isShowAgreement", false))
        // Removing it from started also keeps end() from tearing this controller down a second
        // time.
        started.removeAt(0).pause().stop().destroy() // the system destroys the finished screen

        // Second pass on a fresh welcome screen: the title is checked, then the content's
        // clickable spans are tapped one by one.
        launcher(agreed = false, first = true)
        val dialog = showingDialog()!!
        assertEquals("服务协议和隐私政策", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        // getSpans returns the spans in text order; index 0 is expected to open the privacy page
        // and index 1 the user agreement.
        val links = (content.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        links[0].onClick(content)
        // Robolectric only records the start, so the web screen is launched by hand from the
        // recorded intent.
        val privacy = next()!!
        assertEquals(NativeWebActivity::class.java.name, privacy.component!!.className)
        val web = launch(NativeWebActivity::class.java, privacy)
        assertEquals("隐私协议", web.findViewById<TextView>(R.id.title).text.toString())
        // shadowOf on the web view gives the last URL passed to loadUrl.
        assertEquals(KeyConstants.privateAgreeUrl, shadowOf(web.mBinding.webView).lastLoadedUrl)
        settle(600) // a second tap on the text comes after the screen's 500 ms double-tap guard
        links[1].onClick(content)
        val user = next()!!
        assertEquals("用户协议", user.getStringExtra("title"))
        assertEquals("http://cdn.vendor.example/phone/agreement/userAgree.html", user.getStringExtra("url"))

        // Agreeing dismisses the dialog and stores the consent; because is_first was true, the
        // next screen expected is the guide.
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("isShowAgreement", false))
        // MyApplication.init() starts the ad SDK, whose "adLoad" lets the welcome screen fetch the config and move on.
        assertEquals(GuideActivity::class.java.name, next()?.component?.className)
        // The guide path also sets is_first to false, so a later launch skips the guide.
        assertFalse(prefs.getBoolean("is_first", true))
    }

    @Test
    fun startUpFetchesTheConfigAndRestoresTheStoredUser() {
        // A real login result is stored as JSON under USER_INFO and the in-memory user cleared, so
        // any user seen after launch must come from the stored copy.
        val user = logIn("13900910001")
        SPUtils.getInstance().put(KeyConstants.USER_INFO, Gson().toJson(user))
        UserBean.setUserInfo(null)
        // Set true beforehand, so the later wait can only pass if the start-up membership check
        // turns it false.
        Constant.isMember = true
        launcher(agreed = true, first = false)
        // With first=false and a stored user, the welcome screen leads straight to the main
        // screen.
        assertEquals(MainActivity::class.java.name, next()?.component?.className)
        assertEquals(user.userId, UserBean.getInstance().userId)
        assertTrue(prefs.getBoolean("is_login", false))
        val config = AppinfoHelper.getAppInfo()!!
        // The config's user agreement link must sit under the test server's base URL, showing that
        // the config came from that server's answer.
        assertEquals(Backend.server.baseUrl() + "phone/agreement/userAgree.html", config.dataDictionary.userAgree)
        assertTrue(idleUntil { !Constant.isMember }) // /user/gettime: the user holds no membership
        // Waits until the server has recorded an event whose text contains the given word.
        assertTrue(idleUntil { Backend.server.events().any { "启动" in it } })
    }

    @Test
    fun splashShowsWhenTheConfigSaysSoThenMovesOn() {
        // No stored user, so both launches below end at registration.
        SPUtils.getInstance().remove(KeyConstants.USER_INFO)
        Backend.server.showAd = true
        // try/finally turns showAd back off, so later tests run without the splash ad.
        try {
            setCloseIndividuation(true) // personalisation closed: no splash even when the config asks for one
            val plain = launcher(agreed = true, first = false)
            assertEquals(RegisterActivity::class.java.name, next()?.component?.className)
            assertEquals(View.GONE, plain.mBinding.groupAd.visibility)
            // Tears down the first welcome screen before the second one starts, and drops it from
            // started.
            started.removeAt(0).pause().stop().destroy()
            setCloseIndividuation(false)
            val welcome = launcher(agreed = true, first = false)
            assertEquals(RegisterActivity::class.java.name, next()?.component?.className)
            assertEquals(View.VISIBLE, welcome.mBinding.groupAd.visibility)
            // The splash ad view was added to layoutAd as its only child, and the screen still
            // moves on and finishes.
            assertEquals(1, welcome.mBinding.layoutAd.childCount)
            assertTrue(welcome.isFinishing)
        } finally {
            Backend.server.showAd = false
        }
    }

    @Test
    fun guidePagesAdvanceAndTheLastLeadsToRegistration() {
        // Started without an intent, so none of the launcher flags play a part.
        val guide = launch(GuideActivity::class.java)
        val pager = guide.mBinding.xbanner.getViewPager()
        // The pager's first child is taken as its RecyclerView; holders exist only for laid-out
        // positions, hence the wait inside tap.
        val pages = pager.getChildAt(0) as RecyclerView
        fun tap(position: Int) {
            idleUntil { pages.findViewHolderForAdapterPosition(position) != null }
            pages.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.image).performClick()
        }
        // Four guide pages: tapping the first moves to the second and starts no screen.
        assertEquals(4, pager.adapter!!.itemCount)
        tap(0)
        assertTrue(idleUntil { pager.currentItem == 1 })
        assertNull(shadowOf(app).peekNextStartedActivity())
        // Jumps without animation to the last page, whose tap starts registration and finishes the
        // guide.
        pager.setCurrentItem(3, false)
        tap(3)
        assertEquals(RegisterActivity::class.java.name, next()?.component?.className)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun mainShowsTheTipSwitchesTabsAndPromptsForTheMicrophoneOnce() {
        UserBean.setUserInfo(logIn("13900910002"))
        // Both flags start false, so the assertions below show that this screen set them.
        showMainPermission = false
        clickCall = false
        // The pushMsg extra must come back as a tip dialog with neither a confirm nor a cancel
        // button.
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("pushMsg", "会员将于12-31到期"))
        settle(500)
        val tip = main.supportFragmentManager.fragments.filterIsInstance<CommonTipsDialog>().single()
        val tipTexts = texts(tip.dialog!!.window!!.decorView)
        assertTrue(tipTexts.contains("会员将于12-31到期"))
        assertFalse(tipTexts.contains("确定") || tipTexts.contains("取消"))

        val bar = main.mBinding
        // Each tab is paired with the one fragment tag, out of 0 to 3, expected to be visible
        // after its tap; jianpan comes last and returns to the home tab.
        for ((tab, tag) in listOf(bar.tongxunlu to "1", bar.faxian to "2", bar.wo to "3", bar.jianpan to "0")) {
            tab.performClick()
            settle(200)
            val shownTabs = main.supportFragmentManager.fragments.filter { it.tag in listOf("0", "1", "2", "3") && it.isVisible }
            assertEquals(listOf(tag), shownTabs.map { it.tag })
        }
        // After the tab round the microphone prompt is showing and showMainPermission is set.
        assertNotNull(shown("拨打电话需要开启您的麦克风(录音)权限"))
        assertTrue(showMainPermission)
        // The permission is granted before the confirm tap so that the screen's permission check
        // passes.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        shown("拨打电话需要开启您的麦克风(录音)权限")!!.findViewById<View>(R.id.commit).performClick()
        settle(600)
        // Tag 0 is the home fragment; after the confirm, clickCall is set and its number keyboard
        // is showing.
        val home = main.supportFragmentManager.findFragmentByTag("0") as HomeFragment
        assertTrue(clickCall)
        assertTrue(home.getNumberKeyboardShow())

        // A further tap on jianpan brings no second prompt, and the tab shows the label asserted
        // below.
        bar.jianpan.performClick()
        settle(200)
        assertNull(shown("拨打电话需要开启您的麦克风(录音)权限"))
        assertEquals("拨打电话", bar.tvJianpan.text.toString())
    }
}
