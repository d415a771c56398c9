/*
 * Robolectric tests for the home screen: the dial keypad with its number location and contact
 * matches, the call log list, search, call and message actions, the permission prompts, the promo
 * header, and clearing the call log. Each test grants permissions, fills the fake call log or
 * contacts from HomeSupport, then starts MainActivity through startHome. Results are read from
 * view texts, toasts, started intents and the providers' rows. The server is touched before each
 * test and every started screen is destroyed after it, so that screens from one test do not carry
 * over into the next.
 */
package com.talrivel.chihirotelephone.home

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.CallLog
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.cache.loadContactsList
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.nextActivity
import com.talrivel.chihirotelephone.settle
import com.talrivel.chihirotelephone.showingDialog
import com.talrivel.chihirotelephone.texts
import com.talrivel.chihirotelephone.ui.activity.LackPanActivity
import com.talrivel.chihirotelephone.ui.activity.SearchCallRecordsActivity
import com.talrivel.chihirotelephone.ui.activity.SettingClearActivity
import com.talrivel.chihirotelephone.ui.fragment.AddressFragment
import com.talrivel.chihirotelephone.ui.fragment.HomeFragment
import com.talrivel.chihirotelephone.utils.GsonUtil
import com.talrivel.chihirotelephone.utils.InjectorUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Fixed when the test instance is created; call dates are offsets from it, so rows within a
     * few seconds of it count as today.
     */
    private val now = System.currentTimeMillis()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        Backend.server
    }

    @After
    fun close() = endAll()

    private fun HomeFragment.key(digits: String) {
        val keys = listOf(R.id.rl0, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.rl7, R.id.rl8, R.id.rl9)
        // Each char minus '0' gives the key index, so '7' clicks R.id.rl7; a char that is not a
        // digit gives an index outside the list and throws.
        digits.forEach { requireView().findViewById<View>(keys[it - '0']).performClick() }
        settle(200)
    }

    private fun HomeFragment.view(id: Int): View = requireView().findViewById(id)
    /**
     * Takes the next intent the application started and removes it from the queue, so consecutive
     * calls see successive starts.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun c1_typedNumberShowsLocationAndMatchingContacts() {
        grant(*ALL_PERMISSIONS)
        contacts().apply { contact("张三", "13800138000"); contact("李四", "13912345678") }
        loadContactsList() // a fresh process: the contact cache reads the device
        val (main, home) = startHome()
        main.findViewById<View>(R.id.jianpan).performClick()
        home.key("13800138000")
        assertEquals("13800138000", (home.view(R.id.et_tel) as EditText).text.toString())
        // The location line for the typed number must read exactly this text.
        assertEquals("北京北京市移动", (home.view(R.id.tvAddress) as TextView).text.toString())
        val matches = texts(home.view(R.id.rlv_contacts)).joinToString()
        // Only the contact whose number matches the typed digits may be listed; the second
        // contact's number does not match them.
        assertTrue(matches, matches.contains("张三") && !matches.contains("李四"))
        home.view(R.id.rl_clear).performClick()
        // rl_clear removes one digit: the 11 typed digits leave the first 10.
        assertEquals("1380013800", (home.view(R.id.et_tel) as EditText).text.toString())
    }

    @Test
    fun c2_callLogGroupedByNumberAndDayShownAtStartAndAfterRefresh() {
        grant(*ALL_PERMISSIONS)
        val log = callLog().apply {
            // The first two calls share a number and a day, so they make one grouped row with a
            // count of (2).
            call("13800138000", CallLog.Calls.OUTGOING_TYPE, now - 1_000)
            call("13800138000", CallLog.Calls.INCOMING_TYPE, now - 2_000)
            // A different number on the same day makes the second row.
            call("13912345678", CallLog.Calls.MISSED_TYPE, now - 3_000)
            // The same number three days earlier falls on another day, so it makes a third row.
            call("13800138000", CallLog.Calls.OUTGOING_TYPE, now - 3 * 86_400_000L)
            call("13800138000", 4, now - 4_000) // voicemail: not a call the list keeps
        }
        val (_, home) = startHome()
        val rows = texts(home.view(R.id.rlv_call))
        // Three rows show one of the two numbers: two for the first number on different days, and
        // one for the second number.
        assertEquals(rows.toString(), 3, rows.count { it == "13800138000" || it == "13912345678" })
        assertTrue(rows.toString(), rows.contains("(2)") && rows.contains("今天"))
        // Position 1 is taken as a call row, since the list's first position is not counted as one
        // here.
        val row = (home.view(R.id.rlv_call) as RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(row.findViewById<View>(R.id.tv_name).width > 0) // name, number and date side by side
        log.call("13700137000", CallLog.Calls.INCOMING_TYPE, now)
        // The refresh posts this string on the default event bus; the new call must then appear
        // without restarting the screen.
        org.greenrobot.eventbus.EventBus.getDefault().post("refreshCallLog")
        settle(500)
        assertTrue(texts(home.view(R.id.rlv_call)).any { it.startsWith("13700137000") })
    }

    @Test
    fun c2_permissionTipAsksForTheMissingCallLogPermission() {
        // Only RECORD_AUDIO is granted, so the call log cannot be read and the tip banner has to
        // show instead.
        grant(Manifest.permission.RECORD_AUDIO)
        callLog().call("13800138000", CallLog.Calls.OUTGOING_TYPE, now - 1_000)
        val (_, home) = startHome()
        assertEquals(View.VISIBLE, home.view(R.id.rl_tip_layout).visibility)
        val banner = home.view(R.id.banner_view)
        assertTrue(texts(banner).toString(), texts(banner).any { it.contains("通话记录权限被禁止") })
        banner.findViewById<View>(R.id.tv_go).performClick()
        val dialog = showingDialog()!!
        assertTrue(texts(dialog.window!!.decorView).any { it.contains("读取/新建/删除通话记录") })
        // Permissions are granted before the dialog's commit, so the check that runs after commit
        // finds them and the list can load.
        grant(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
        dialog.findViewById<View>(R.id.commit).performClick()
        settle(500)
        assertEquals(View.VISIBLE, home.view(R.id.rlv_call).visibility)
        assertTrue(texts(home.view(R.id.rlv_call)).any { it.startsWith("13800138000") })
    }

    @Test
    fun c3_searchFindsCallsByNumberOrName() {
        grant(*ALL_PERMISSIONS)
        callLog().apply {
            call("13800138000", CallLog.Calls.OUTGOING_TYPE, now - 1_000)
            call("13912345678", CallLog.Calls.INCOMING_TYPE, now - 2_000)
        }
        val (_, home) = startHome()
        home.view(R.id.rlv_call).findViewById<View>(R.id.ll_search).performClick()
        val search = nextActivity() as SearchCallRecordsActivity
        val list = search.findViewById<RecyclerView>(R.id.rv)
        // The search list starts empty, before any text is typed.
        assertTrue(texts(list).isEmpty())
        search.findViewById<EditText>(R.id.searchtxt).setText("1391")
        settle(300)
        val shown = texts(list).joinToString()
        // The prefix 1391 matches the second number only.
        assertTrue(shown, shown.contains("13912345678") && !shown.contains("13800138000"))
    }

    @Test
    fun c4_c5_c6_keypadActionsOpenDialerSmsAndContacts() {
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE)
        val (main, home) = startHome()
        home.view(R.id.rl_call).performClick()
        // With nothing typed, the call action shows a toast and starts nothing.
        assertEquals("请先输入电话号码", ShadowToast.getTextOfLatestToast())
        main.findViewById<View>(R.id.jianpan).performClick()
        home.key("13800138000")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the keypad slides up and the screen is laid out
        // The window y coordinate of the action bar and of the keypad; the bar must be shown with
        // its bottom edge at or above the keypad's top.
        val (bar, keypad) = listOf(R.id.actionBar, R.id.numberKeyboard).map { IntArray(2).also(home.view(it)::getLocationInWindow)[1] }
        assertTrue(home.view(R.id.actionBar).isShown && bar + home.view(R.id.actionBar).height <= keypad)
        home.view(R.id.ll_ptdh).performClick()
        // Each action must start its intent with the typed number; started() takes each intent in
        // turn, so the order of the clicks matters.
        started()!!.let { assertEquals(Intent.ACTION_CALL to "tel:13800138000", it.action to it.dataString) }
        home.view(R.id.ll_fsdx).performClick()
        started()!!.let { assertEquals(Intent.ACTION_SENDTO to "smsto:13800138000", it.action to it.dataString) }
        home.view(R.id.ll_xjlxr).performClick()
        started()!!.let {
            assertEquals(Intent.ACTION_INSERT, it.action)
            assertEquals("13800138000", it.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        }
        home.view(R.id.ll_tjxylxr).performClick()
        // The insert-or-edit intent carries the number in a plain "phone" extra.
        started()!!.let { assertEquals(Intent.ACTION_INSERT_OR_EDIT to "13800138000", it.action to it.getStringExtra("phone")) }
    }

    @Test
    fun c4_normalCallFromCallLogRowPopup() {
        grant(*ALL_PERMISSIONS)
        callLog().call("13912345678", CallLog.Calls.INCOMING_TYPE, now - 1_000)
        val (_, home) = startHome()
        val list = home.view(R.id.rlv_call) as RecyclerView
        // Clicking a call row must open the shared popup, which shows the row's number.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("13912345678", popup().contentView.findViewById<TextView>(R.id.tv_number).text.toString())
        popup().contentView.findViewById<View>(R.id.tv_normal_call).performClick()
        assertEquals("tel:13912345678", started()!!.dataString)
    }

    @Test
    fun c7_addressBookButtonAsksForContactsThenShowsAddressTab() {
        // Contacts are not granted, so the address book button has to ask for them through a
        // dialog first.
        grant(Manifest.permission.RECORD_AUDIO)
        val (main, home) = startHome()
        main.findViewById<View>(R.id.jianpan).performClick()
        home.view(R.id.tvAddressCall).performClick()
        val dialog = showingDialog()!!
        assertTrue(texts(dialog.window!!.decorView).any { it.contains("通讯录") })
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        contacts().contact("王五", "13700137000")
        dialog.findViewById<View>(R.id.commit).performClick()
        // After commit the fragment tagged "1" must become visible and must be the
        // AddressFragment.
        assertTrue(idleUntil { main.supportFragmentManager.findFragmentByTag("1")?.isVisible == true })
        assertTrue(main.supportFragmentManager.findFragmentByTag("1") is AddressFragment)
        assertEquals(View.GONE, home.view(R.id.tvAddressCall).visibility)
    }

    private fun promo(url: String) {
        // Reads the app info from the repository and stores a copy whose activity URL is replaced;
        // activity must be non-null, or !! throws.
        val info = runBlocking { InjectorUtil.getMeRepository().getAppInfo() }.data
        SPUtils.getInstance().put(KeyConstants.APP_DATA_INFO, GsonUtil.objectToJson(info.copy(activity = info.activity!!.copy(url = url))))
    }

    @Test
    fun c8_c9_promoHeaderOpensDrawOrDownloadsApk() {
        grant(*ALL_PERMISSIONS)
        logIn("13800137101")
        // An empty URL makes the header open the draw screen.
        promo("")
        val (_, home) = startHome()
        val header = home.view(R.id.rlv_call).findViewById<View>(R.id.ll)
        assertTrue(texts(header).contains("幸运抽奖"))
        header.performClick()
        assertEquals(LackPanActivity::class.java.name, started()!!.component!!.className)
        // The stored info is changed while the screen stays open, and the same header is clicked
        // again, so the click has to read the URL stored at that moment.
        promo(Backend.server.baseUrl() + "h5/app.apk")
        settle(600)
        header.performClick()
        settle(300)
        assertEquals("开始下载...", ShadowToast.getTextOfLatestToast())
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // The APK URL must lead to a download: a start toast and at least one request queued on
        // the shadow DownloadManager.
        assertTrue(downloads.requestCount >= 1)
    }

    @Test
    fun c10_settingsKeyClearsTheDeviceCallLog() {
        grant(*ALL_PERMISSIONS)
        val log = callLog().apply { call("13800138000", CallLog.Calls.OUTGOING_TYPE, now - 1_000) }
        val (main, home) = startHome()
        main.findViewById<View>(R.id.jianpan).performClick()
        home.view(R.id.rl_shezhi).performClick()
        val clear = nextActivity() as SettingClearActivity
        // The clear action asks for confirmation in the shared popup before anything is deleted.
        clear.findViewById<View>(R.id.rl_qcthju).performClick()
        assertEquals("确认清除所有通话记录吗?", popup().contentView.findViewById<TextView>(R.id.tv_msg).text.toString())
        popup().contentView.findViewById<View>(R.id.commit).performClick()
        settle(300)
        // Confirming must empty the fake call log through DeviceRows.delete.
        assertTrue(log.rows.isEmpty())
    }
}
