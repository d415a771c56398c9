/*
 * Robolectric tests of the earn-minutes screen and the lucky-draw wheel, run against
 * Backend.server. Each test logs in its own phone number, opens EarnMoneyActivity or
 * LackPanActivity through earn or draw, and waits for the content to show. It then taps tasks,
 * buttons and sheet rows. Results are checked three ways: the texts of showing dialogs and of the
 * PopUpManager sheet, the latest toast, and the minutes or sign-ins the server records for that
 * number. A new account holds 10 minutes, which gives the totals asserted below, such as 11 after
 * one sign-in.
 */
package com.talrivel.chihirotelephone.earn

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.aleyn.mvvm.event.Message
import com.aleyn.mvvm.network.UserBean
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.WebActivity
import com.talrivel.chihirotelephone.bean.SignObj
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.loginAs
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.me.cacheAppInfo
import com.talrivel.chihirotelephone.nextActivity
import com.talrivel.chihirotelephone.settle
import com.talrivel.chihirotelephone.texts
import com.talrivel.chihirotelephone.ui.activity.EarnMoneyActivity
import com.talrivel.chihirotelephone.ui.activity.LackPanActivity
import com.talrivel.chihirotelephone.ui.activity.LuckRulesActivity
import com.talrivel.chihirotelephone.ui.activity.PaymentActivity
import com.talrivel.chihirotelephone.utils.InjectorUtil
import com.talrivel.chihirotelephone.view.luckpan.RotatePan
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId

/** Issue 16: earn minutes (tasks, sign-in, video, share) and the lucky draw. */
@RunWith(RobolectricTestRunner::class)
class EarnDrawTest {
    /**
     * Getters, so each use reads the current application and repository.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Used to call the server directly, bypassing the screens.
     */
    private val repo get() = InjectorUtil.getMeRepository()

    /**
     * The app info is cached after login and before the activity is built. A visible llContent
     * marks that loading is done.
     */
    private fun earn(phone: String): EarnMoneyActivity {
        loginAs(phone)
        cacheAppInfo()
        val screen = Robolectric.buildActivity(EarnMoneyActivity::class.java).setup().get()
        assertTrue(idleUntil { screen.mBinding.llContent.visibility == View.VISIBLE })
        return screen
    }

    /**
     * With freeSpinUsed, today's free spin is spent directly on the server before the screen
     * opens, so it shows the video-spin state.
     */
    private fun draw(phone: String, freeSpinUsed: Boolean = false): LackPanActivity {
        loginAs(phone)
        if (freeSpinUsed) runBlocking { repo.getLuckResult() }
        cacheAppInfo()
        val screen = Robolectric.buildActivity(LackPanActivity::class.java).setup().get()
        assertTrue(idleUntil { screen.mBinding.content.visibility == View.VISIBLE })
        return screen
    }

    /**
     * Lays the list out at 1080×1920 so view holders exist. The !! throws if the position is not
     * laid out, including -1.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * An unknown task name gives index -1, which makes tap fail.
     */
    private fun EarnMoneyActivity.task(name: String) = mBinding.optionRv.tap(optionAdapter.data.indexOfFirst { it.taskName == name })

    /** Texts of the popups (dialogs) showing now. */
    private fun popups() = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    /**
     * Null unless the sheet is showing. Its content is laid out so that texts and list rows can be
     * read.
     */
    private fun sheet() = PopUpManager.popupWindow.takeIf { it.isShowing }?.contentView?.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }

    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /** Like idleUntil, letting the main looper's clock run on (the wheel's spin, delayed popups). */
    private fun runClockUntil(done: () -> Boolean) = idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Waits, with the clock moving, until a dialog shows either result text of the wheel.
     */
    private fun spin() = assertTrue(runClockUntil { popups().any { it.startsWith("中奖啦") || it.startsWith("很遗憾:") } })

    /**
     * The date in the Asia/Shanghai zone, compared with the server's sign-in dates below.
     */
    private fun today() = LocalDate.now(ZoneId.of("Asia/Shanghai"))

    /**
     * A fresh account shows six tasks, zero signed days and the seven-day reward cycle
     * 1,1,2,1,1,2,5, with no day marked.
     */
    @Test
    fun taskListAndThisWeeksSignCalendar() {
        val screen = earn("13588160001")
        assertEquals(listOf("看视频", "分享", "邀请", "月赠", "抽奖", "充值"), screen.optionAdapter.data.map { it.taskName })
        assertEquals("0", screen.mBinding.tvSignDay.text)
        assertEquals("视频签到得话费", screen.mBinding.btQiandao.text)
        assertEquals(listOf(1, 1, 2, 1, 1, 2, 5), screen.signAdapter.data.map { it.num })
        assertTrue(screen.signAdapter.data.none { it.hasSign })
    }

    @Test
    fun signCalendarFollowsTheSevenDayCycleOnEveryRefresh() {
        val screen = earn("13588160002")
        // Judging by the assertions, the second argument counts signed days: 7 marks every cell,
        // and 1 marks only the first.
        screen.handleEvent(Message(1, obj = SignObj(true, 7, "", "", "1,1,2,1,1,2,5")))
        assertEquals(7, screen.signAdapter.data.size)
        assertTrue(screen.signAdapter.data.all { it.hasSign })
        assertEquals("今日已签到", screen.mBinding.btQiandao.text)
        screen.handleEvent(Message(1, obj = SignObj(false, 1, "", "", "1,1,2,1,1,2,5")))
        assertEquals(listOf(true, false, false, false, false, false, false), screen.signAdapter.data.map { it.hasSign })
        assertEquals("视频签到得话费", screen.mBinding.btQiandao.text)
        // After two refreshes there is still a single decoration, so refreshing does not stack new
        // ones.
        assertEquals(1, screen.mBinding.singnRv.itemDecorationCount)
    }

    @Test
    fun signInByRewardVideoOncePerDay() {
        val screen = earn("13588160003")
        // Opened before the sign-in, so it keeps showing the unsigned button for the repeat
        // attempt later.
        val stale = Robolectric.buildActivity(EarnMoneyActivity::class.java).setup().get()
        assertTrue(idleUntil { stale.mBinding.btQiandao.text == "视频签到得话费" })
        screen.mBinding.btQiandao.performClick()
        assertTrue(idleUntil { screen.mBinding.btQiandao.text == "今日已签到" })
        assertTrue(popups().contains("获得1分钟通话时长,已连续签到1天"))
        assertEquals(listOf(today()), Backend.server.signIns("13588160003"))
        // 11 = the starting 10 + 1 for day one of the cycle.
        assertEquals(11, Backend.server.minutes("13588160003"))
        assertEquals("1", screen.mBinding.tvSignDay.text)
        assertEquals(listOf(true, false, false, false, false, false, false), screen.signAdapter.data.map { it.hasSign })
        // the same day again: the screen sends the user away, a stale screen is refused by the server
        settle(600)
        screen.mBinding.btQiandao.performClick()
        // This screen refuses at once with a toast; the server count checked below stays at 1.
        assertEquals("请明日再来!", toast())
        stale.mBinding.btQiandao.performClick()
        // The stale screen still sends the request, and the server answers with the already-signed
        // toast.
        assertTrue(idleUntil { toast() == "今日已签到" })
        assertEquals(1, Backend.server.signIns("13588160003").size)
        assertEquals(11, Backend.server.minutes("13588160003"))
    }

    /**
     * Each video is worth 3 minutes. The first takes the balance to 13, and four direct calls
     * bring it to 25, five credits in all. A sixth must add nothing.
     */
    @Test
    fun videoMinutesWithinTheDailyCap() {
        val screen = earn("13588160004")
        screen.task("看视频")
        assertTrue(runClockUntil { popups().contains("恭喜您获得3分钟") })
        assertEquals(13, Backend.server.minutes("13588160004"))
        // Dismissed, so the later popups() check sees only dialogs raised by the sixth attempt.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        repeat(4) { runBlocking { InjectorUtil.getHomeRepository().videoTimes() } }
        assertEquals(25, Backend.server.minutes("13588160004"))
        settle(600)
        screen.task("看视频")
        settle(1_000)
        // Two more seconds of clock, so a delayed reward popup would have had time to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(popups().contains("恭喜您获得3分钟"))
        assertEquals(25, Backend.server.minutes("13588160004"))
    }

    /**
     * Share row 0 is credited 2 minutes (10 → 12). Row 1 copies the download address built from
     * the server's base URL.
     */
    @Test
    fun shareTheAppIsCreditedByTheServer() {
        val screen = earn("13588160005")
        screen.task("分享")
        assertEquals(listOf("微信朋友圈", "复制下载地址", "取消"), texts(sheet()!!))
        sheet()!!.findViewById<RecyclerView>(R.id.rv).tap(0)
        assertTrue(idleUntil { toast() == "分享成功" })
        assertTrue(popups().contains("获得2分钟通话时长"))
        assertEquals(12, Backend.server.minutes("13588160005"))
        settle(600)
        screen.task("分享")
        sheet()!!.findViewById<RecyclerView>(R.id.rv).tap(1)
        assertEquals("复制邀请链接成功", toast())
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(Backend.server.baseUrl() + "h5/download", clip.getItemAt(0).text.toString())
    }

    /**
     * With no invitable contacts, the sheet first shows a notice, and its open button leads to
     * four share options. Row 0 credits 2 minutes. Row 2 copies an invite link carrying the user's
     * invite code and name.
     */
    @Test
    fun inviteFriendsSharesTheUsersOwnLink() {
        val screen = earn("13588160010")
        screen.task("邀请")
        assertTrue(texts(sheet()!!).contains("通讯录中暂无可邀请的好友，分享给好友注册成功即可获得+2分钟/次"))
        sheet()!!.findViewById<View>(R.id.open).performClick()
        assertEquals(listOf("微信好友", "微信朋友圈", "复制下载地址", "取消"), texts(sheet()!!))
        sheet()!!.findViewById<RecyclerView>(R.id.rv).tap(0)
        assertTrue(idleUntil { toast() == "分享成功" })
        assertEquals(12, Backend.server.minutes("13588160010"))
        settle(600)
        screen.task("邀请")
        sheet()!!.findViewById<View>(R.id.open).performClick()
        sheet()!!.findViewById<RecyclerView>(R.id.rv).tap(2)
        assertEquals("复制邀请链接成功", toast())
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        val user = UserBean.getInstance()
        assertEquals("https://phoneapi.example/phone/share/invite/invite.html?inviteCode=${user.inviteCode}&nickName=${user.userName}",
            clip.getItemAt(0).text.toString())
    }

    /**
     * The monthly gift dialog shows the QR image from R.mipmap.image_qiye_wx, and tapping the
     * image closes the dialog.
     */
    @Test
    fun monthlyGiftTileShowsTheQrImage() {
        earn("13588160011").task("月赠")
        val popup = ShadowDialog.getShownDialogs().last { it.isShowing }
        val image = popup.findViewById<ImageView>(R.id.iv)
        assertEquals(R.mipmap.image_qiye_wx, shadowOf(image.drawable).createdFromResId)
        image.performClick()
        assertFalse(popup.isShowing)
    }

    /**
     * The draw tile is only checked as a launch. The recharge screen is built, and its first
     * minute package must open WebActivity with the pay URL.
     */
    @Test
    fun drawAndRechargeTilesOpenTheirScreens() {
        val screen = earn("13588160006")
        screen.task("抽奖")
        assertEquals(LackPanActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        screen.task("充值")
        val pay = nextActivity() as PaymentActivity
        assertTrue(idleUntil { pay.mBinding.llContent.visibility == View.VISIBLE })
        val minutes = pay.mBinding.lvMinute
        minutes.measure(1080, 1920); minutes.layout(0, 0, 1080, 1920)
        minutes.performItemClick(minutes.getChildAt(0), 0, 0)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertEquals(Backend.server.baseUrl() + "h5/pay?kind=talk&paymentId=11&rechargeType=2", page.getStringExtra("url"))
    }

    /** The prize the popup names, checked against the wheel's stop and the minutes the server credited. */
    private fun LackPanActivity.prizeShown(before: Int, phone: String): String {
        // Takes the prize name after ": " and drops the trailing "!".
        val tips = popups().first { it.startsWith("中奖啦") || it.startsWith("很遗憾:") }
        val name = tips.substringAfter(": ").removeSuffix("!")
        val pos = datas!!.indexOfFirst { it.prizeName == name }
        val pan = mBinding.luckpanLayout.findViewById<RotatePan>(R.id.luckpan)
        // The wheel has six 60° sectors, and prize index pos should stop at 360 - pos·60. Rotation
        // is brought into 0–360 first: for pos 2 the expected angle is 240, and a rotation of -120
        // or 600 both normalise to 240.
        assertEquals((360f - pos * 60f) % 360f, (pan.rotation % 360f + 360f) % 360f, 0.5f)
        // A prize like "5分钟" adds 5 minutes. A name without a number adds 0, so the balance must
        // be unchanged.
        assertEquals(before + (name.removeSuffix("分钟").toIntOrNull() ?: 0), Backend.server.minutes(phone))
        return name
    }

    /**
     * The first spin is free and lands on the server's prize. Afterwards only the video spin is
     * offered, also on a fresh screen.
     */
    @Test
    fun freeDailySpinStopsAtTheServersPrize() {
        val screen = draw("13588160007")
        assertEquals(6, screen.mBinding.luckpanLayout.findViewById<RotatePan>(R.id.luckpan).count)
        assertEquals("免费抽奖", screen.mBinding.title.text)
        screen.mBinding.go.performClick()
        spin()
        screen.prizeShown(10, "13588160007")
        assertEquals("今日还能视屏抽奖1次", screen.mBinding.title.text)
        // closing the result offers the extra spin
        ShadowDialog.getShownDialogs().first { it.isShowing }.findViewById<View>(R.id.close).performClick()
        assertTrue(texts(sheet()!!).contains("看视频再抽一次"))
        // Closes the sheet before a second screen is built.
        PopUpManager.dismiss()
        // the free spin is gone for today, also on a new visit
        val again = Robolectric.buildActivity(LackPanActivity::class.java).setup().get()
        assertTrue(idleUntil { again.mBinding.title.text == "今日还能视屏抽奖1次" })
        // The server answers a second free spin today with code 409.
        assertEquals(409, runBlocking { repo.getLuckResult() }.code)
    }

    /**
     * With the free spin spent, go opens the video sheet. Its video button grants one more spin,
     * after which both the label and the video button report none left.
     */
    @Test
    fun extraSpinAfterTheVideoThenNoneLeft() {
        val screen = draw("13588160008", freeSpinUsed = true)
        val before = Backend.server.minutes("13588160008")
        screen.mBinding.go.performClick()
        sheet()!!.findViewById<View>(R.id.tv_video).performClick()
        spin()
        screen.prizeShown(before, "13588160008")
        assertEquals("今日次数已使用完毕", screen.mBinding.tvContent.text)
        screen.mBinding.llVideo.performClick()
        assertEquals("今日抽奖次数已用完,请明日再来!", toast())
    }

    /**
     * The rules page shows the rules text and finishes on a touch at (1,1) inside llOut.
     */
    @Test
    fun drawRulesPageClosesOnTouch() {
        val screen = draw("13588160009")
        screen.mBinding.cjgz.performClick()
        val rules = nextActivity() as LuckRulesActivity
        assertTrue(texts(rules.mBinding.root).any { it.startsWith("1. 每天可抽奖一次") })
        rules.mBinding.llOut.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertTrue(rules.isFinishing)
    }
}
