/*
 * Exercises the settings screen and the pages it opens: the server-driven menu, sharing, private
 * settings, the agreements and About page, help, and feedback. started() here waits for an intent
 * and returns it whole, failing the test if nothing starts. Pages that read URLs from the start-up
 * config get it from storeAppInfo, which caches it the way the welcome flow does. The
 * recommendation switch is a persistent flag, so that test resets it in a finally block.
 */
package com.talrivel.chihirotelephone.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aleyn.mvvm.network.UserBean
import com.blankj.utilcode.util.SPUtils
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.cache.isCloseIndividuation
import com.talrivel.chihirotelephone.cache.setCloseIndividuation
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.helper.AppinfoHelper
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.loginAs
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.nextActivity
import com.talrivel.chihirotelephone.showingDialog
import com.talrivel.chihirotelephone.texts
import com.talrivel.chihirotelephone.ui.activity.AboutActivity
import com.talrivel.chihirotelephone.ui.activity.CommonWebViewActivity
import com.talrivel.chihirotelephone.ui.activity.FeelBackActivity
import com.talrivel.chihirotelephone.ui.activity.HelpFeedBackActivity
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.activity.PrivateSettingActivity
import com.talrivel.chihirotelephone.ui.activity.SettingActivity
import com.talrivel.chihirotelephone.utils.GsonUtil
import com.talrivel.chihirotelephone.utils.InjectorUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Issue 17: the settings menu and its pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // Only reads Backend.server, so whatever that access sets up happens before the screens
        // send requests.
        Backend.server
    }

    private fun started(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so it is captured on its first
        // appearance; the !! below fails the test when nothing starts.
        idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    private fun settings() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /** The start-up config, cached as WelcomeModel caches it. */
    private fun storeAppInfo() = runBlocking {
        // Blocks until the repository answers and stores only its data as JSON.
        SPUtils.getInstance().put(KeyConstants.APP_DATA_INFO, GsonUtil.objectToJson(InjectorUtil.getMeRepository().getAppInfo().data))
    }

    @Test
    fun theServersMenuIsListedAndEachItemOpensItsPage() {
        loginAs("13700750101")
        val list = settings().mBinding.rlv
        // The menu rows come from the server; three children means it has answered.
        assertTrue(idleUntil { list.childCount == 3 })
        assertEquals(listOf("通话记录", "用户协议", "隐私协议"), texts(list))
        // started() takes each click's intent before the next row is clicked, so row i's text is
        // checked against page i's title.
        for (i in 0 until 3) {
            list.getChildAt(i).performClick()
            val page = started()
            assertEquals(WebActivity::class.java.name, page.component!!.className)
            assertEquals(texts(list)[i], page.getStringExtra("title"))
            assertTrue(page.getStringExtra("url")!!.startsWith(Backend.server.baseUrl()))
        }
    }

    @Test
    fun sharingOffersWeChatAndClosesOnceShared() {
        storeAppInfo()
        settings().mBinding.rlFx.performClick()
        val pop = PopUpManager.popupWindow
        val choices = pop.contentView.findViewById<RecyclerView>(R.id.rv)
        // The popup fills its list after showing; two rows, with no cancel row.
        assertTrue(idleUntil { choices.childCount == 2 })
        assertEquals(listOf("微信好友", "微信朋友圈"), texts(choices))
        choices.getChildAt(0).performClick()
        assertFalse(pop.isShowing)
    }

    @Test
    fun privateSettingsOpenThePermissionPageAndSwitchRecommendationsWithARestart() {
        settings().mBinding.rlPrivate.performClick()
        val screen = nextActivity() as PrivateSettingActivity
        assertEquals("关闭个性化推荐", screen.mBinding.tvProvate7.text.toString())
        // btnPrivate1 opens the system app-details settings page.
        screen.mBinding.btnPrivate1.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().action)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
        try {
            // Turning recommendations off asks for confirmation. Accepting sets the flag and
            // restarts the app from its launcher activity.
            screen.mBinding.btnPrivate7.performClick()
            (showingDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(idleUntil { isCloseIndividuation() })
            assertEquals(launcher, started().component!!.className)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // Once the flag is set, a new Main hides faxian.
            assertEquals(View.GONE, main.mBinding.faxian.visibility)
            val again = Robolectric.buildActivity(PrivateSettingActivity::class.java).setup().get()
            assertEquals("个性化推荐已关闭，点击打开", again.mBinding.tvProvate7.text.toString())
            // Turning recommendations back on has no dialog: the flag clears at once and the app
            // restarts again.
            again.mBinding.btnPrivate7.performClick()
            assertFalse(isCloseIndividuation())
            assertEquals(launcher, started().component!!.className)
        } finally {
            // The flag outlives the test, so it is reset whether or not the asserts passed.
            setCloseIndividuation(false)
        }
    }

    @Test
    fun theAgreementsAndAboutOpenTheServersPages() {
        storeAppInfo()
        // The cached config's URLs that the opened pages must use.
        val info = AppinfoHelper.getAppInfo()!!.dataDictionary
        val settings = settings()
        settings.mBinding.rlYsxy.performClick()
        val privacy = started()
        assertEquals(CommonWebViewActivity::class.java.name, privacy.component!!.className)
        assertEquals("隐私协议", privacy.getStringExtra("title"))
        assertEquals(info.privateAgree, privacy.getStringExtra("url"))
        settings.mBinding.rlGy.performClick()
        val about = nextActivity() as AboutActivity
        assertTrue(texts(about.window.decorView).contains("关于"))
        about.mBinding.tvUser.performClick()
        assertEquals(info.userAgree, started().getStringExtra("url"))
        about.mBinding.tvPrivate.performClick()
        assertEquals(info.privateAgree, started().getStringExtra("url"))
    }

    @Test
    fun helpListsTheQuestionsAndShowsAnAnswerAndTheImage() {
        val help = Robolectric.buildActivity(HelpFeedBackActivity::class.java).setup().get()
        // The help screen opens an image dialog by itself; tapping iv closes it.
        assertTrue(idleUntil { showingDialog() != null })
        val image = showingDialog()!!
        image.findViewById<View>(R.id.iv).performClick()
        assertFalse(image.isShowing)
        val list = help.mBinding.rv
        assertTrue(idleUntil { list.childCount == 4 })
        val titles = listOf(R.string.questiontitle1, R.string.questiontitle2, R.string.questiontitle3, R.string.questiontitle4)
        assertEquals(titles.map { app.getString(it) }, texts(list))
        // Tapping ll_title expands the first question so its answer appears in the list.
        list.getChildAt(0).findViewById<View>(R.id.ll_title).performClick()
        assertTrue(idleUntil { texts(list).contains(app.getString(R.string.questioncontent1)) })
        (help.mBinding.helpInfo.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single() }
            .onClick(help.mBinding.helpInfo)
        // helpInfo holds exactly one ClickableSpan, and single() fails otherwise. Clicking it
        // shows a new image dialog, distinct from the one closed above.
        assertTrue(idleUntil { showingDialog()?.findViewById<View>(R.id.iv) != null && showingDialog() !== image })
    }

    @Test
    fun feedbackRefusesAnEmptyMessageAndTheServerStoresASentOne() {
        loginAs("13700750107")
        val screen = Robolectric.buildActivity(FeelBackActivity::class.java).setup().get()
        // An empty message is refused with a toast before anything is sent.
        screen.mBinding.tvSubmit.performClick()
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast())
        screen.mBinding.edit.setText("通话有回声 0107")
        screen.mBinding.tvSubmit.performClick()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "反馈成功" })
        assertTrue(screen.isFinishing)
        // single() also checks that the message was stored exactly once, under the logged-in
        // user's id.
        assertEquals(UserBean.getInstance().userId, Backend.server.feedback().single { it.content == "通话有回声 0107" }.userId)
    }
}
