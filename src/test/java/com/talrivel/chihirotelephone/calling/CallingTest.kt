/*
 * Exercises the calling features under Robolectric against the stub backend: dialing from the home
 * keypad, the call screen's timer, per-minute billing, call logging, recording, mute and
 * hands-free, background swiping, refused numbers, and the recordings and call-background screens.
 * Each test logs in with its own phone number, so the server's minutes and call-state log for that
 * user belong to that test alone; states() reads the log back as a list of state codes. advance()
 * moves the main looper's clock to fire the app's timers, while idleUntil() waits in real time for
 * background requests.
 */
package com.talrivel.chihirotelephone.calling

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.SystemClock
import android.provider.CallLog
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.highsip.webrtc2sip.common.WebRtc2SipInterface
import com.talrivel.chihirotelephone.bean.CallBgInfo
import com.talrivel.chihirotelephone.bean.MyRecordInfo
import com.talrivel.chihirotelephone.ui.activity.CallBackgroundActivity
import com.talrivel.chihirotelephone.ui.activity.MyRecordActivity
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.constant.KeyConstants
import com.talrivel.chihirotelephone.home.ALL_PERMISSIONS
import com.talrivel.chihirotelephone.home.DeviceRows
import com.talrivel.chihirotelephone.home.callLog
import com.talrivel.chihirotelephone.home.endAll
import com.talrivel.chihirotelephone.home.grant
import com.talrivel.chihirotelephone.home.logIn
import com.talrivel.chihirotelephone.home.popup
import com.talrivel.chihirotelephone.home.signIn
import com.talrivel.chihirotelephone.home.startHome
import com.talrivel.chihirotelephone.http.Constant
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.nextActivity
import com.talrivel.chihirotelephone.settle
import com.talrivel.chihirotelephone.showingDialog
import com.talrivel.chihirotelephone.texts
import com.talrivel.chihirotelephone.ui.activity.CallingActivity
import com.talrivel.chihirotelephone.ui.fragment.HomeFragment
import com.talrivel.chihirotelephone.utils.InjectorUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallingTest {
    /**
     * The number every call goes to; the tests check it again in intents, in the call log and in
     * the recordings list.
     */
    private val callee = "13912345678"
    /**
     * Each media source the MediaPlayer shadow is asked about is appended here, so d7 can count
     * the tones played.
     */
    private val played = mutableListOf<Any>()
    /**
     * Set by call() and by the tests that build the screen themselves, so tearDown can close it.
     */
    private var calling: ActivityController<CallingActivity>? = null

    @Before
    fun setUp() {
        // Touching the server starts it and sets the API base URL before any screen sends a
        // request.
        Backend.server
        grant(*ALL_PERMISSIONS)
        // Every sound is treated as 300 ms long with no preparation delay, so one second of looper
        // time lets a tone finish.
        ShadowMediaPlayer.setMediaInfoProvider { played.add(it); ShadowMediaPlayer.MediaInfo(300, 0) }
        // -1 is the value myInfo stores for members; resetting it stops a limit left by an earlier
        // test from reaching this one.
        Constant.overTime = -1
    }

    @After
    fun tearDown() {
        // runCatching keeps teardown going when the screen has already finished or failed part
        // way.
        calling?.let { runCatching { it.pause().stop().destroy() } }
        endAll()
    }

    /** Uses up [minutes] of the user's balance, as a finished call's summary does. */
    private fun spend(minutes: Int) = runBlocking {
        // Times are in ms. spend(10) sends start 1000000 and end 1600000, which are 600000 ms
        // apart. The nanoTime suffix gives each summary a distinct msgId.
        InjectorUtil.getMeRepository().callDetail("1000000", (1_000_000 + minutes * 60_000L).toString(), "used-" + System.nanoTime())
    }

    private fun HomeFragment.dialFree(number: String) {
        // keys[d] is the key for digit d, so '7' - '0' = 7 picks rl7; the number must contain only
        // digits.
        val keys = listOf(R.id.rl0, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl5, R.id.rl6, R.id.rl7, R.id.rl8, R.id.rl9)
        number.forEach { requireView().findViewById<View>(keys[it - '0']).performClick() }
        requireView().findViewById<View>(R.id.rl_call).performClick()
        // Chooses the free call in the popup that the call key opens, then waits for the following
        // popup with the minutes tip, whose text the tests check.
        popup().contentView.findViewById<View>(R.id.tv_free_call).performClick()
        idleUntil { popup().contentView.findViewById<View>(R.id.tv_time) != null }
    }

    private fun startedActivity(): Intent? {
        var intent: Intent? = null
        // Consumes the next started intent, so a later check sees only what starts after it;
        // returns null if nothing starts within 5 s.
        idleUntil(5_000) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    private fun call(number: String = callee, code: Int? = null): CallingActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CallingActivity::class.java).putExtra("PHONENUMBER", number)
        // The code extra is added only when one is given.
        code?.let { intent.putExtra("code", it) }
        return Robolectric.buildActivity(CallingActivity::class.java, intent).also { calling = it }.setup().get()
    }

    private fun CallingActivity.connected() =
        idleUntil { findViewById<View>(R.id.tv_time_view).visibility == View.VISIBLE }

    /**
     * Filters by user because all tests share one server.
     */
    private fun states(userId: String) = Backend.server.callLogs().filter { it.userId == userId }.map { it.state }

    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun d1_freeCallNeedsMinutesThenOpensTheCallScreen() {
        logIn("13800137201")
        // Using ten minutes leaves this new user with 0, as the first tip shows.
        spend(10)
        val (main, home) = startHome()
        main.findViewById<View>(R.id.jianpan).performClick()
        home.dialFree(callee)
        val tips = popup().contentView
        assertEquals("您的通话分钟只剩下0分钟了哦", tips.findViewById<TextView>(R.id.tv_time).text.toString())
        tips.findViewById<View>(R.id.tv_hujiao).performClick()
        // With no minutes left, confirming opens the payment screen instead of the call.
        assertEquals("PaymentActivity", startedActivity()?.component?.shortClassName?.substringAfterLast('.'))

        // Signing in adds the 1 minute that the second tip shows.
        signIn()
        settle(600)
        // The number typed earlier is still on the keypad, so only the call key is pressed again.
        home.requireView().findViewById<View>(R.id.rl_call).performClick()
        popup().contentView.findViewById<View>(R.id.tv_free_call).performClick()
        idleUntil { popup().contentView.findViewById<View>(R.id.tv_time) != null }
        assertEquals("您的通话分钟只剩下1分钟了哦", popup().contentView.findViewById<TextView>(R.id.tv_time).text.toString())
        popup().contentView.findViewById<View>(R.id.tv_hujiao).performClick()
        // With a minute left, confirming starts the call screen with the number as its PHONENUMBER
        // extra.
        val started = startedActivity()!!
        assertEquals(CallingActivity::class.java.name, started.component!!.className)
        assertEquals(callee, started.getStringExtra("PHONENUMBER"))
    }

    @Test
    fun d2_connectedCallShowsTimerBillsEachMinuteAndLogsTheCall() {
        // log holds the rows the app inserts into the call log; they are checked once the call
        // ends.
        val log = callLog()
        val user = logIn("13800137202")
        val screen = call()
        assertTrue(screen.connected())
        // The server must have logged both states 1 and 6 for this user before time moves on.
        assertTrue(idleUntil { states(user.userId).containsAll(listOf("1", "6")) })
        // 61 s passes the first minute mark as well as the 10 s call timeout named in the message
        // below.
        advance(61)
        assertFalse("the call outlives the 10 s call timeout", screen.isFinishing)
        // Ten minutes minus the one billed leaves 9.
        assertTrue(idleUntil { Backend.server.minutes("13800137202") == 9 })
        // The timer runs on the looper clock, so 61 s reads 01:01.
        assertEquals("01:01", screen.findViewById<TextView>(R.id.tv_time_view).text.toString())
        screen.findViewById<View>(R.id.lv_call).performClick()
        assertTrue(idleUntil { states(user.userId).contains("8") })
        assertTrue(screen.isFinishing)
        // Hanging up leaves exactly one outgoing row for the callee.
        assertEquals(callee, log.rows.single().getAsString(CallLog.Calls.NUMBER))
        assertEquals(CallLog.Calls.OUTGOING_TYPE, log.rows.single().getAsInteger(CallLog.Calls.TYPE))
    }

    @Test
    fun d2_callEndsWhenTheServerRefusesAMinuteTick() {
        val log = callLog()
        val user = logIn("13800137203")
        // Only one minute is left, so the tick after 61 s is refused.
        spend(9)
        val screen = call()
        assertTrue(screen.connected())
        advance(61)
        // The refusal ends the call by itself, with state 8 logged and the balance at 0.
        assertTrue(idleUntil { screen.isFinishing })
        assertTrue(idleUntil { states(user.userId).contains("8") })
        assertEquals(0, Backend.server.minutes("13800137203"))
        settle(1_000) // the hang-up's own last minute is refused too: the call still ends once
        // A single state 8 and a single call-log row show that the end path ran once.
        assertEquals(1, states(user.userId).count { it == "8" })
        assertEquals(1, log.rows.size)
    }

    @Test
    fun d3_recordingIsSavedUnderTheFileRecordedAndNoSummaryMidCall() {
        val user = logIn("13800137204")
        startHome()
        val screen = call()
        assertTrue(screen.connected())
        // Recording is switched on, runs for 2 s of looper time, then is switched off.
        screen.findViewById<View>(R.id.ll_luyin).performClick()
        advance(2)
        settle(600)
        screen.findViewById<View>(R.id.ll_luyin).performClick()
        settle(300)
        // No summary dialog may appear while the call is still up.
        assertEquals(null, showingDialog()?.findViewById<View>(R.id.tv_fenzhong))
        val saved = SPUtils.getInstance().getString("record" + user.userId)
        // The user's saved recordings are JSON stored under "record" plus the user id; single()
        // requires exactly one path.
        val path = Regex("\"path\":\"([^\"]+)\"").findAll(saved).map { it.groupValues[1] }.single()
        // The path doubles as the failure message, and the file must be a non-empty .aac.
        assertTrue(path, path.endsWith(".aac") && File(path).length() > 0)
    }

    @Test
    fun d4_muteAndHandsFreeEachChangeTheirOwnButton() {
        logIn("13800137205")
        val screen = call()
        assertTrue(screen.connected())
        // Returns the resource id the button's drawable was made from, or null when it has no
        // drawable.
        fun icon(id: Int) = screen.findViewById<ImageView>(id).drawable?.let { shadowOf(it).createdFromResId }
        assertEquals(R.mipmap.call_mianti, icon(R.id.lv_jingyin))
        screen.findViewById<View>(R.id.ll_jingyin).performClick()
        assertEquals(R.mipmap.call_mianti_press, icon(R.id.lv_jingyin))
        // Mute and hands-free use the same two images, so this checks that muting leaves the
        // hands-free button alone.
        assertNotEquals(R.mipmap.call_mianti_press, icon(R.id.lv_mianti))
        screen.findViewById<View>(R.id.ll_mianti).performClick()
        assertEquals(R.mipmap.call_mianti_press, icon(R.id.lv_mianti))
    }

    @Test
    fun d5_swipeChangesTheBackgroundFromTheChosenOne() {
        logIn("13800137206")
        // Index 1 should open on phone_bg2.
        SPUtils.getInstance().put(KeyConstants.CALLING_BG_INDEX, 1)
        val screen = call()
        val bg = screen.findViewById<ImageView>(R.id.lv_img)
        assertEquals(R.mipmap.phone_bg2, shadowOf(bg.drawable).createdFromResId)
        // Sends down, move and up events at x 100, from y 100 to 100 + dy, through the image's own
        // touch dispatch.
        fun swipe(dy: Float) = listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 100f + dy, MotionEvent.ACTION_UP to 100f + dy)
            .forEach { (action, y) -> bg.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100f, y, 0)) }
        swipe(100f)
        // A 100 px downward swipe steps from index 1 back to phone_bg1.
        assertEquals(R.mipmap.phone_bg1, shadowOf(bg.drawable).createdFromResId)
        swipe(100f)
        swipe(100f) // past the last one: back to the first, then the second
        assertEquals(R.mipmap.phone_bg2, shadowOf(bg.drawable).createdFromResId)
        swipe(10f) // too short to count
        assertEquals(R.mipmap.phone_bg2, shadowOf(bg.drawable).createdFromResId)
    }

    @Test
    fun d6_hangUpShowsTheSummaryWithMinutesUsed() {
        logIn("13800137207")
        startHome()
        val screen = call()
        assertTrue(screen.connected())
        advance(70)
        screen.startTime -= 70_000 // the real clock, which the app's start and end times use, has not moved with the looper's
        screen.findViewById<View>(R.id.lv_call).performClick()
        assertTrue(idleUntil { showingDialog() != null })
        val summary = texts(showingDialog()!!.window!!.decorView)
        // The summary's texts must include "2" and "0.6"; the whole list serves as the failure
        // message.
        assertTrue(summary.toString(), summary.contains("2") && summary.contains("0.6"))
        // 10 minus 8 means two minutes were billed for the 70 s call.
        assertEquals(8, Backend.server.minutes("13800137207"))
    }

    @Test
    fun d7_refusedNumberPlaysTheToneAndPlacesNoCall() {
        val user = logIn("13800137208")
        val (main, home) = startHome()
        main.findViewById<View>(R.id.jianpan).performClick()
        // The stub server refuses this number, so the confirm button starts the call screen with
        // code 66666, inside the range that callMonitor posts as code 66.
        home.dialFree("12345")
        popup().contentView.findViewById<View>(R.id.tv_hujiao).performClick()
        val started = startedActivity()!!
        assertEquals(66666, started.getIntExtra("code", 0))
        // Built from the started intent so the screen receives the code extra.
        val screen = Robolectric.buildActivity(CallingActivity::class.java, started).also { calling = it }.setup().get()
        advance(1)
        assertTrue(idleUntil { screen.isFinishing })
        assertTrue(idleUntil { states(user.userId).isNotEmpty() })
        settle(500)
        // Only state 12 is logged, so no call was placed.
        assertEquals(listOf("12"), states(user.userId))
        assertTrue(played.size >= 2) // the ringing tone, then the refusal tone
    }

    @Test
    fun d8_calleeHangingUpBeforeAnsweringPlaysTheEndToneAndCloses() {
        val user = logIn("13800137210")
        // The screen is only created here, so the listener below is in place before the screen
        // starts.
        val controller = Robolectric.buildActivity(CallingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CallingActivity::class.java).putExtra("PHONENUMBER", callee)).also { calling = it }.create()
        val screen = controller.get()
        // the callee rings but never answers
        WebRtc2SipInterface.setOnReceiveMessageListener { if (!it.contains("\"sip_connected\"")) screen.onReceiveMessage(it) }
        controller.start().resume().visible()
        assertTrue(idleUntil { states(user.userId).contains("1") })
        // The hang-up is a synthetic sip_disconnected with code 487 and the roomID the screen put
        // in its own intent.
        screen.onReceiveMessage("""{"msgtag":"sip_disconnected","roomID":"${screen.intent.getStringExtra("roomID")}","code":"487"}""")
        advance(1)
        // One second covers the 300 ms end tone before the screen closes.
        assertTrue(screen.isFinishing)
        // The server must then log state 2 for this user.
        assertTrue(idleUntil { states(user.userId).contains("2") })
    }

    @Test
    fun g6_myRecordingsPlayShareAndDelete() {
        val user = logIn("13800137209")
        val app = RuntimeEnvironment.getApplication()
        // A small .aac file in the app's external files directory for the seeded record to point
        // at.
        val file = File(app.getExternalFilesDir(null), "1.aac").apply { writeBytes(ByteArray(11)) }
        // Seeds one saved recording for this user in the JSON form the screen reads.
        SPUtils.getInstance().put("record" + user.userId,
            Gson().toJson(listOf(MyRecordInfo(callee, "北京", "12", "12-17", "10:00", false, 0, 12, file.path))))
        val screen = Robolectric.buildActivity(MyRecordActivity::class.java).setup().get()
        settle(300)
        val list = screen.findViewById<RecyclerView>(R.id.option_rv)
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf(callee, "12-17", "10:00")))
        fun icon() = shadowOf(list.findViewById<ImageView>(R.id.iv).drawable).createdFromResId
        // Playing switches the icon to stop; after a second of looper time, longer than the 300 ms
        // sound, it is back to play.
        list.findViewById<View>(R.id.rl_video).performClick()
        assertEquals(R.mipmap.image_stop, icon())
        advance(1)
        assertEquals(R.mipmap.play, icon())
        list.findViewById<View>(R.id.rl_share).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        // Sharing sends the file as a content URI, not as a file path.
        assertEquals("content", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
        list.findViewById<View>(R.id.rl_delete).performClick()
        assertEquals("确定删除此录音吗?", popup().contentView.findViewById<TextView>(R.id.tv_content).text.toString())
        // Confirming the deletion leaves an empty JSON list in storage.
        popup().contentView.findViewById<View>(R.id.open).performClick()
        assertEquals("[]", SPUtils.getInstance().getString("record" + user.userId))
    }

    @Test
    fun j4_chosenBackgroundIsKeptForTheCallScreen() {
        // Removing the saved list makes the screen start from its own defaults.
        SPUtils.getInstance().remove(KeyConstants.CALLBG)
        val controller = Robolectric.buildActivity(CallBackgroundActivity::class.java).setup()
        settle(300)
        val grid = controller.get().findViewById<RecyclerView>(R.id.rv)
        // Tapping the second cell stores index 1.
        grid.getChildAt(1).performClick()
        assertEquals(1, SPUtils.getInstance().getInt(KeyConstants.CALLING_BG_INDEX))
        // The saved list is read after the screen is destroyed, by which point it has been
        // written.
        controller.pause().stop().destroy()
        val saved = SPUtils.getInstance().getString(KeyConstants.CALLBG)
        val list = Gson().fromJson(saved, Array<CallBgInfo>::class.java)
        // Four defaults, with only the tapped one chosen.
        assertEquals(listOf(false, true, false, false), list.map { it.isChoosed })
    }

    @Test
    fun j4_aGalleryPictureBecomesTheChosenBackground() {
        // Registers Gallery under the "media" authority so the picture selector's media queries
        // reach it.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, "media")
        SPUtils.getInstance().remove(KeyConstants.CALLBG)
        val controller = Robolectric.buildActivity(CallBackgroundActivity::class.java).setup()
        settle(300)
        val clock = shadowOf(Looper.getMainLooper())
        clock.idleFor(Duration.ofSeconds(1)) // the picture selector ignores taps within 600 ms of the clock's start
        val grid = controller.get().findViewById<RecyclerView>(R.id.rv)
        // The last cell opens the picture selector.
        grid.getChildAt(grid.childCount - 1).performClick()
        val selector = nextActivity()!!
        // The selector's views are found by resource name at run time.
        val id = { name: String -> selector.resources.getIdentifier(name, "id", selector.packageName) }
        val pictures = selector.findViewById<RecyclerView>(id("recycler"))
        assertTrue(idleUntil { pictures.childCount == 2 }) // the camera cell, then the picture
        pictures.getChildAt(1).findViewById<View>(id("btnCheck")).performClick()
        clock.idleFor(Duration.ofSeconds(1))
        selector.findViewById<View>(id("ps_complete_select")).performClick()
        assertTrue(idleUntil { selector.isFinishing })
        // The picked picture takes index 3.
        assertEquals(3, SPUtils.getInstance().getInt(KeyConstants.CALLING_BG_INDEX))
        controller.pause().stop().destroy()
        val list = Gson().fromJson(SPUtils.getInstance().getString(KeyConstants.CALLBG), Array<CallBgInfo>::class.java)
        // A fifth entry now exists, and only the fourth carries a path and is chosen.
        assertEquals(listOf("", "", "", gallery.picture.path, ""), list.map { it.srcPath })
        assertEquals(listOf(false, false, false, true, false), list.map { it.isChoosed })
    }
}

/** The device's pictures: one PNG, listed on the first page that the picture selector asks for. */
class Gallery : DeviceRows() {
    /**
     * A real 20 x 20 PNG, so the selector has a file it can decode.
     */
    val picture: File = File.createTempFile("callbg", ".png").also { file ->
        file.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    init {
        // One row with the media columns the selector reads; the _id, bucket and size values are
        // fixed for the test.
        rows.add(ContentValues().apply {
            put("_id", 7L); put("_data", picture.path); put("mime_type", "image/png"); put("width", 20); put("height", 20)
            put("_size", picture.length()); put("bucket_id", 3L); put("bucket_display_name", "Camera"); put("_display_name", picture.name)
        })
    }

    /**
     * A query whose sql-limit argument is missing or ends in " offset 0" gets the row. Any later
     * page, say one ending in " offset 60", gets an empty cursor with the requested columns, so
     * the picture is listed only once.
     */
    override fun query(uri: Uri, projection: Array<out String>?, args: Bundle?, cancel: CancellationSignal?): Cursor =
        if (args?.getString("android:query-arg-sql-limit")?.endsWith(" offset 0") != false) super.query(uri, projection, args, cancel)
        else MatrixCursor(projection!!)
}
