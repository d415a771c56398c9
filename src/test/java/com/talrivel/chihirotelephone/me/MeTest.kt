/*
 * Tests the Me tab and the recharge pages against the test backend. meTab logs in, caches the
 * start-up config, opens Main and switches to the fragment tagged "3". It waits until the content
 * and menu have loaded, then clears the queued starts so each test sees only its own. The
 * popupTexts and tap helpers lay views out on a fixed 1080 by 1920 area before reading them. A
 * RecyclerView that has not been laid out has no children or view holders to inspect.
 */
package com.talrivel.chihirotelephone.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aleyn.mvvm.event.Message
import com.blankj.utilcode.util.SPUtils
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.bean.TimeInfo
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.home.contact
import com.talrivel.chihirotelephone.home.contacts
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.loginAs
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.nextActivity
import com.talrivel.chihirotelephone.settle
import com.talrivel.chihirotelephone.texts
import com.talrivel.chihirotelephone.ui.activity.CommonWebViewActivity
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.activity.MinuteRecordActivity
import com.talrivel.chihirotelephone.ui.activity.PaymentActivity
import com.talrivel.chihirotelephone.ui.activity.RechargeRulesActivity
import com.talrivel.chihirotelephone.ui.fragment.MeFragment
import com.talrivel.chihirotelephone.utils.GsonUtil
import com.talrivel.chihirotelephone.utils.InjectorUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/** The start-up config (/start/up) cached as WelcomeActivity caches it; share and pay pages read it. */
fun cacheAppInfo() {
    // Blocks until the repository call answers. Only its data field is serialised, so readers get
    // the config object, not the response wrapper.
    val info = runBlocking { InjectorUtil.getMeRepository().getAppInfo() }.data
    SPUtils.getInstance().put(KeyConstants.APP_DATA_INFO, GsonUtil.objectToJson(info))
}

/** Issue 15: the Me tab (account, menu, invite, tips, records) and recharge. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** Logs [phone] in and opens Main▸Me, waiting for the account and sign-in state to show. */
    private fun meTab(phone: String): MeFragment {
        loginAs(phone)
        cacheAppInfo()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.wo).performClick()
        // idleUntil only waits for the tag, and its result is dropped. The fragment is looked up
        // again for the cast, which throws if it never appeared.
        val me = idleUntil { main.supportFragmentManager.findFragmentByTag("3") != null }
            .let { main.supportFragmentManager.findFragmentByTag("3") as MeFragment }
        // Visible content plus menu items means the fragment's requests have answered.
        assertTrue(idleUntil { me.mBinding.llContent.visibility == View.VISIBLE && me.adapter.itemCount > 0 })
        // Drops the starts that logging in and opening Main queued.
        shadowOf(app).clearNextStartedActivities()
        return me
    }

    /**
     * Null when the popup is closed; the invite test uses this to see that a choice dismissed the
     * sheet.
     */
    private fun popupTexts() = PopUpManager.popupWindow.takeIf { it.isShowing }?.contentView?.let {
        it.measure(1080, 1920); it.layout(0, 0, 1080, 1920); texts(it)
    }

    private fun RecyclerView.tap(position: Int) {
        // A RecyclerView only creates view holders during layout. Without it,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun accountShowsPhoneLoginModeMinutesAndSignState() {
        val me = meTab("13588150001")
        // the account, minutes and sign state come from separate requests: let them all answer
        idleUntil { with(me.mBinding) { tvTel.text.isNotEmpty() && tvMinute.text == "10" && tvSign.text == "今日未签到" } }
        with(me.mBinding) {
            assertEquals("13588150001", tvTel.text)
            assertEquals("手机号登录", tvName.text)
            assertEquals("升级会员,包月使用", tvMember.text)
            assertEquals("10", tvMinute.text)
            // A new account starts with 10 on both the minutes and the gold labels.
            assertEquals("10", tvGold.text)
            assertEquals("今日未签到", tvSign.text)
        }
        // After loading, Constant's membership flag and overTime match what the tab shows.
        assertFalse(Constant.isMember)
        assertEquals(10, Constant.overTime)
        // Signs in through the repository; onResume then makes the tab fetch again. One sign-in
        // day adds a minute, 10 to 11, and the sign label moves to the lottery state.
        runBlocking { InjectorUtil.getMeRepository().saveSign() }
        me.onResume()
        // the sign state and the minutes come from two requests: wait for both
        assertTrue(idleUntil { me.mBinding.tvSign.text == "今日可抽奖" && me.mBinding.tvMinute.text == "11" })
    }

    @Test
    fun membershipLabelDecidesTipsAndUpgradeTap() {
        val me = meTab("13588150002")
        // no membership: the tips explain the minutes left, the label opens recharge
        me.mBinding.ivTips.performClick()
        assertEquals(listOf("温馨提示", "剩余可用的通话分钟数!"), popupTexts()!!.takeLast(2))
        PopUpManager.dismiss()
        me.mBinding.tvMember.performClick()
        assertEquals(PaymentActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // an active membership: its end date, minutes kept for after it, and no recharge from the label
        settle(2_000) // the tab's own requests answer first
        // 30 days in milliseconds: 30 × 86,400,000 = 2,592,000,000 added to now.
        val until = System.currentTimeMillis() + 30 * 86_400_000L
        // The event is handed to handleEvent directly. Of the TimeInfo values, the first, 7, is
        // what tvMinute shows, and the third gives the end date on the label.
        me.handleEvent(Message(0, obj = TimeInfo(7, 20, until)))
        assertEquals("会员截止" + SimpleDateFormat("yyyy年MM月dd日").format(Date(until)), me.mBinding.tvMember.text)
        assertEquals("7", me.mBinding.tvMinute.text)
        settle(600)
        me.mBinding.ivTips.performClick()
        assertEquals("会员时间到期后可继续使用的通话分钟数!", popupTexts()!!.last())
        PopUpManager.dismiss()
        settle(600)
        me.mBinding.tvMember.performClick()
        // While a membership is shown, tapping the label starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        // the server's answer for a lapsed or absent membership (-1) brings the upgrade label back
        me.onResume()
        assertTrue(idleUntil { me.mBinding.tvMember.text == "升级会员,包月使用" })
    }

    @Test
    fun menuItemOpensItsPage() {
        val me = meTab("13588150003")
        // The first entry of the server's menu list.
        assertEquals("使用帮助", (me.adapter.getItem(0)).useWord)
        me.mBinding.recyclerView.tap(0)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        // The page URL is built on the backend's base URL.
        assertEquals(Backend.server.baseUrl() + "h5/help", page.getStringExtra("url"))
        assertEquals("使用帮助", page.getStringExtra("title"))
    }

    @Test
    fun inviteFriendsSharesAndClosesTheSheet() {
        val me = meTab("13588150004")
        me.mBinding.rlTj.performClick()
        // The invite sheet has a cancel row that the settings share popup does not have.
        assertEquals(listOf("微信好友", "微信朋友圈", "取消"), popupTexts())
        PopUpManager.popupWindow.contentView.findViewById<RecyclerView>(R.id.rv).tap(0)
        // The pause lets the sheet close before popupTexts checks it.
        settle(300)
        assertNull(popupTexts())
    }

    @Test
    fun minuteRecordsListTheLedgerNewestFirst() {
        val me = meTab("13588150005")
        // Adds a sign-in on the server before the records page opens. That gives three rows:
        // header, the sign-in, and the registration bonus.
        runBlocking { InjectorUtil.getMeRepository().saveSign() }
        me.mBinding.llMinute.performClick()
        val records = nextActivity() as MinuteRecordActivity
        val rv = records.mBinding.rv
        assertTrue(idleUntil { rv.adapter!!.itemCount == 3 })
        rv.measure(1080, 1920); rv.layout(0, 0, 1080, 1920)
        // Row 0 is the column header. drop(1) below skips each row's time column, which changes
        // from run to run.
        assertEquals(listOf("时间", "来源", "分钟"), texts(rv.getChildAt(0)))
        assertEquals(listOf("签到第1天", "1分钟"), texts(rv.getChildAt(1)).drop(1))
        assertEquals(listOf("注册赠送", "10分钟"), texts(rv.getChildAt(2)).drop(1))
    }

    @Test
    fun rechargeOpensThePayPageWhichStaysUnpaid() {
        val me = meTab("13588150006")
        me.mBinding.rlQcz.performClick()
        val pay = nextActivity() as PaymentActivity
        // The pay page shows its content only once its data has loaded.
        assertTrue(idleUntil { pay.mBinding.llContent.visibility == View.VISIBLE })
        assertEquals("13588150006", pay.mBinding.telNumber.text)
        assertEquals("开通会员,通话不限时长", pay.mBinding.memberDesc.text)
        val month = pay.mBinding.lvMonth
        month.measure(1080, 1920); month.layout(0, 0, 1080, 1920)
        assertEquals(listOf("30天不限时长", "每天约1元"), texts(month.getChildAt(0)))
        // Tapping the 30-day plan opens WebActivity at the pay URL, with kind, paymentId and
        // rechargeType in the query.
        month.performItemClick(month.getChildAt(0), 0, 0)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals("支付", page.getStringExtra("title"))
        val url = page.getStringExtra("url")!!
        assertEquals(Backend.server.baseUrl() + "h5/pay?kind=member&paymentId=1&rechargeType=1", url)
        // Fetching that URL returns the server's page, which reports the order as unpaid.
        assertTrue(URL(url).readText().contains("未支付"))
        // nothing is granted: still no membership, minutes unchanged
        assertEquals(10, Backend.server.minutes("13588150006"))
        me.onResume()
        // Gives the refetch time to answer before the label is read.
        settle(500)
        assertEquals("升级会员,包月使用", me.mBinding.tvMember.text)
        assertFalse(Constant.isMember)
    }

    @Test
    fun rechargeRulesAndPaymentAgreement() {
        loginAs("13588150007")
        cacheAppInfo()
        val pay = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        pay.mBinding.tvBaoyue.performClick()
        val rules = nextActivity() as RechargeRulesActivity
        assertTrue(texts(rules.mBinding.root).any { it.startsWith("包月：会员有效期内不限分钟拨打。") })
        // A single ACTION_DOWN on llOut is enough to finish the rules screen.
        rules.mBinding.llOut.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(rules.isFinishing)
        pay.mBinding.tvUserAgree.performClick()
        val agree = shadowOf(app).nextStartedActivity
        // The payment agreement opens in CommonWebViewActivity, not WebActivity.
        assertEquals(CommonWebViewActivity::class.java.name, agree.component!!.className)
        assertEquals("用户付费协议", agree.getStringExtra("title"))
        assertEquals(Backend.server.baseUrl() + "phone/agreement/paymentAgree.html", agree.getStringExtra("url"))
    }

    @Test
    fun otherNumberPicksAContactAndPaymentProblemDoesNothing() {
        loginAs("13588150008")
        cacheAppInfo()
        // The one contact whose number the pick should bring back.
        contacts().contact("Anna", "13900139008")
        val pay = Robolectric.buildActivity(PaymentActivity::class.java).setup().get()
        pay.mBinding.upaccount.performClick()
        val pick = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, pick.data)
        // tvPostError starts nothing and leaves the number as the logged-in phone.
        pay.mBinding.tvPostError.performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("13588150008", pay.mBinding.telNumber.text)
        // Delivers the pick result as the contacts app would: row 1 under the phone content URI,
        // which resolves to the contact added above and replaces the number.
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.withAppendedPath(pick.data, "1")))
        assertEquals("13900139008", pay.mBinding.telNumber.text)
    }
}
