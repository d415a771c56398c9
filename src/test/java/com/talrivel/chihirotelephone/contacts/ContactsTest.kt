/*
 * Robolectric tests of the address-book tab and the contact detail screens. Most tests grant
 * permissions, seed the device through contacts() and callLog(), and log in. They then drive
 * MainActivity to the address fragment or a details activity and check lists, intents, toasts and
 * popups. Screens open through the same clicks a user makes. MainActivity is built through
 * controllers kept in screens, so end can tear them down after each test. Waiting idles the main
 * looper: settle for a fixed pause, or until, which advances the clock in 20 ms steps so layout
 * passes run, until a condition holds.
 */
package com.talrivel.chihirotelephone.contacts

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.CallLog
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.R
import com.talrivel.chihirotelephone.bean.ContactDetailsInfo
import com.talrivel.chihirotelephone.cache.loadCallRecords
import com.talrivel.chihirotelephone.cache.loadContactsList
import com.talrivel.chihirotelephone.cache.setCloseIndividuation
import com.talrivel.chihirotelephone.home.call
import com.talrivel.chihirotelephone.home.callLog
import com.talrivel.chihirotelephone.home.contact
import com.talrivel.chihirotelephone.home.contacts
import com.talrivel.chihirotelephone.home.grant
import com.talrivel.chihirotelephone.idleUntil
import com.talrivel.chihirotelephone.loginAs
import com.talrivel.chihirotelephone.manager.PopUpManager
import com.talrivel.chihirotelephone.nextActivity
import com.talrivel.chihirotelephone.settle
import com.talrivel.chihirotelephone.showingDialog
import com.talrivel.chihirotelephone.texts
import com.talrivel.chihirotelephone.ui.activity.BackUpDownLoadActivity
import com.talrivel.chihirotelephone.ui.activity.ContactDetailsActivity
import com.talrivel.chihirotelephone.ui.activity.ContactDetailsAddressActivity
import com.talrivel.chihirotelephone.ui.activity.ContactDetailsNotExistActivity
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.fragment.AddressFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The 1000dp height gives the lists room to lay out several rows at once, which the five-child
 * header check in e1 relies on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ContactsTest {
    /**
     * Used to read activities started from the application and to reach the clipboard service.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only startMain adds to this list, so details activities reached through nextActivity are not
     * torn down here.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * Each teardown is wrapped in runCatching, so a controller that fails or is already destroyed
     * does not stop the rest.
     */
    @After
    fun end() = screens.forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * Reads Backend.server before the activity is built, so whatever its first access sets up is
     * in place before MainActivity's setup runs.
     */
    private fun startMain(): MainActivity {
        Backend.server
        // settle(500) gives work posted during setup half a second to run before the activity is
        // returned.
        return Robolectric.buildActivity(MainActivity::class.java).also { screens.add(it) }.setup().get().also { settle(500) }
    }

    /**
     * Clicks the address tab and fetches the fragment under tag "1". The cast throws if that tag
     * holds a different fragment.
     */
    private fun startAddress(): Pair<MainActivity, AddressFragment> {
        val main = startMain()
        main.findViewById<View>(R.id.tongxunlu).performClick()
        settle(500)
        return main to main.supportFragmentManager.findFragmentByTag("1") as AddressFragment
    }

    /**
     * Looked up afresh on each call, so the helper stays valid once the fragment's view exists.
     */
    private fun AddressFragment.rv(): RecyclerView = requireView().findViewById(R.id.rv)

    /** The names the address list holds, in order. */
    @Suppress("UNCHECKED_CAST")
    private fun AddressFragment.names(): List<String> {
        // Returns an empty list while no adapter is set, so idleUntil can poll before loading
        // ends. Each position is bound into a fresh view holder of type 0, so every item is read,
        // not only the rows on screen.
        val a = rv().adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        return (0 until a.itemCount).map { p ->
            a.createViewHolder(rv(), 0).also { a.bindViewHolder(it, p) }
                .itemView.findViewById<TextView>(R.id.list_item_contact_name).text.toString()
        }
    }

    /** Opens the first contact of the address book, as tapping it does; its numbers are laid out beside the ad slot when [ads]. */
    private fun openDetails(ads: Boolean = false): ContactDetailsAddressActivity {
        // ads=true turns the close flag off, which is the default state the e3 comment refers to.
        setCloseIndividuation(!ads)
        val (_, address) = startAddress()
        // Waits until rows are laid out, because getChildAt(0) would be null before the first
        // layout pass.
        assertTrue(until { address.rv().childCount > 0 })
        address.rv().getChildAt(0).performClick()
        // More than one row in the details list means the numbers have been added below the first
        // row.
        return (nextActivity() as ContactDetailsAddressActivity).also { d -> val rv = d.findViewById<RecyclerView>(R.id.rv)
            assertTrue(until { rv.childCount > 1 }) }
    }

    /**
     * Each call takes the next intent recorded on the application, so consecutive calls return
     * consecutive launches.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** Opens the details of the home tab's first call-log row, as tapping its right side does. */
    private fun openCallRow(): Activity? {
        // Fills both caches before MainActivity starts, so the home tab has call records to list.
        loadContactsList()
        loadCallRecords()
        val calls = startMain().findViewById<RecyclerView>(R.id.rlv_call)
        // A lambda, so the children are re-read after every layout pass. The row searched for sits
        // at adapter position 1, not 0.
        val row = { (0 until calls.childCount).map { calls.getChildAt(it) }.firstOrNull { calls.getChildAdapterPosition(it) == 1 } }
        assertTrue(until { row() != null })
        row()!!.findViewById<View>(R.id.rl_right).performClick()
        return nextActivity()
    }

    /** Runs the main looper with its clock moving, so that layout passes happen, until [done] holds. */
    private fun until(done: () -> Boolean) = idleUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    /**
     * Checks the sort order and the per-letter headers, then drags the index bar to B and checks
     * the letter hint.
     */
    @Test
    fun e1_contactsSortedByLetterWithFloatingHeadersAndIndexBar() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        // Fifteen extra Z entries make the list longer, so the index bar has something to scroll.
        val zoes = (1..15).map { "Zoe$it" to "1380013510$it" }
        val device = contacts()
        loadContactsList() // cached before these people were added: the address tab must read the device again
        listOf("110报警" to "110", "Bob" to "13800135001", "张伟" to "13800135002", "Anna" to "13800135003",
            "@home" to "13800135004", "bella" to "13800135005").plus(zoes).forEach { device.contact(it.first, it.second) }
        loginAs("13800135000")
        val (_, address) = startAddress()
        // letters first (Chinese by its pinyin initial, either case), then digits and other characters under #
        val expected = listOf("Anna", "Bob", "bella", "张伟") + zoes.map { it.first } + listOf("110报警", "@home")
        // The message prints the names actually shown if the order never matches.
        assertTrue(address.names().toString(), idleUntil(30_000) { address.names() == expected })
        val rv = address.rv()
        assertTrue(until { rv.childCount > 4 })
        // In the expected order, rows 0–4 are Anna, Bob, bella, the Chinese name and Zoe1, under
        // A, B, B, Z and Z. So only rows 0, 1 and 3 open a letter.
        val lm = rv.layoutManager as LinearLayoutManager
        // a letter bar sits above the first row of each letter only
        assertEquals(listOf(true, true, false, true, false), (0..4).map { lm.getTopDecorationHeight(rv.getChildAt(it)) > 0 })

        val bar = address.requireView().findViewById<IndexBar>(R.id.bar)
        // The bar is split into four equal slots, and 1.5/4 of its height is the middle of the
        // second. For example, a height of 400 gives y = 150, inside slot 100–200.
        val y = bar.height * 1.5f / 4 // second of the letters A, B, Z, #
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        // Bob, the first B row, is at adapter position 1, so the jump must bring it to the top.
        assertTrue(until { lm.findFirstVisibleItemPosition() == 1 })
        // The letter hint appears as a popup window, so the latest one the application shadow
        // recorded is read.
        val hint = shadowOf(app).latestPopupWindow.contentView
        assertEquals("B", hint.findViewById<TextView>(R.id.dialog_letter_hint_textview).text.toString())
    }

    /**
     * No permission is granted here, so the address tab shows its permission button instead of a
     * list.
     */
    @Test
    fun e1_denyingTheContactsPermissionLeavesATipToOpenItInSettings() {
        contacts()
        loginAs("13800135090")
        val (main, address) = startAddress()
        val view = address.requireView()
        view.findViewById<View>(R.id.bt_permission).performClick()
        // The popup's open button is what makes the activity request the permission.
        PopUpManager.popupWindow.contentView.findViewById<View>(R.id.open).performClick()
        settle(300)
        val asked = shadowOf(main).lastRequestedPermission
        // The request is only recorded, so a denial is delivered by hand for every requested
        // permission, using the recorded request code.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == "您拒绝了通讯录权限" })
        assertEquals(View.GONE, view.findViewById<View>(R.id.bt_permission).visibility)
        assertEquals("没有联系人，可能是您的联系人读取权限被禁止,请到设置-应用管理-权限模块进行设置，手动打开",
            view.findViewById<TextView>(R.id.tvTips).text.toString())
    }

    /**
     * The add button must launch the system insert screen for a result, and the list must reload
     * once that result comes back.
     */
    @Test
    fun e2_addContactOpensSystemNewContactAndListRefreshesOnReturn() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val device = contacts().apply { contact("Anna", "13800135011") }
        loginAs("13800135010")
        val (main, address) = startAddress()
        assertTrue(idleUntil(30_000) { address.names() == listOf("Anna") })
        address.requireView().findViewById<TextView>(R.id.rightTitle)
            .also { assertEquals("添加", it.text.toString()) }.performClick()
        // Taken for its result, so the same intent can later be matched by receiveResult.
        val add = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_INSERT, add.intent.action)
        assertEquals(ContactsContract.Contacts.CONTENT_URI, add.intent.data)
        // Adds a contact while the insert screen is notionally open, as if the user saved one
        // there.
        device.contact("Bob", "13800135012")
        // Calls back into the activity with RESULT_OK for the pending request; the list must then
        // show the new contact.
        shadowOf(main).receiveResult(add.intent, Activity.RESULT_OK, null)
        assertTrue(address.names().toString(), idleUntil(30_000) { address.names() == listOf("Anna", "Bob") })
    }

    /**
     * Checks the details list texts, then the copy, SMS and call actions for the same number.
     */
    @Test
    fun e3_contactDetailsShowLocationAndCopySmsCall() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE)
        contacts().apply { contact("Anna", "13800138000") }
        loginAs("13800135020")
        val details = openDetails(ads = true) // personalised ads on, as by default
        val list = details.findViewById<RecyclerView>(R.id.rv)
        // The bracketed line is the location shown for the number; the message prints every text
        // on failure.
        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Anna", "13800138000", "[北京北京市移动]")))

        list.findViewById<View>(R.id.ll_kaobei).performClick()
        assertEquals("复制号码成功", ShadowToast.getTextOfLatestToast())
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("13800138000", clip.getItemAt(0).text.toString())
        list.findViewById<View>(R.id.ll_fsdx).performClick()
        // Intents are compared through toUri(0), because Intent does not compare by value with
        // equals.
        assertEquals(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:13800138000")).toUri(0), started().toUri(0))
        list.findViewById<View>(R.id.ll_bjzb).performClick()
        assertEquals(Intent(Intent.ACTION_CALL, Uri.parse("tel:13800138000")).toUri(0), started().toUri(0))
    }

    /**
     * Sharing from the details list must raise a reward dialog and raise the server's minute
     * count.
     */
    @Test
    fun e4_sharingANumberEarnsTheShareReward() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        contacts().apply { contact("Anna", "13800135031") }
        val phone = "13800135030"
        loginAs(phone)
        // The count is read before the share, so the later check does not depend on the starting
        // balance.
        val before = Backend.server.minutes(phone)
        val details = openDetails()
        details.findViewById<RecyclerView>(R.id.rv).findViewById<View>(R.id.ll_fenxiang).performClick()
        assertTrue(idleUntil(30_000) { ShadowToast.getTextOfLatestToast() == "分享成功" })
        // The reward text is matched by its prefix and suffix, so the exact number of minutes is
        // not fixed here.
        val reward = texts(showingDialog()!!.window!!.decorView)
        assertTrue(reward.toString(), reward.any { it.startsWith("获得") && it.endsWith("分钟通话时长") })
        assertTrue(Backend.server.minutes(phone) > before)
    }

    /**
     * The edit popup offers edit, which launches the system editor, and delete, which only closes
     * the popup.
     */
    @Test
    fun e5e6_editOpensSystemEditorAndDeleteOnlyCloses() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val device = contacts().apply { contact("Anna", "13800135041") }
        loginAs("13800135040")
        val details = openDetails()
        val edit = details.findViewById<TextView>(R.id.rightTitle)
        assertEquals("编辑", edit.text.toString())
        edit.performClick()
        PopUpManager.popupWindow.contentView.findViewById<View>(R.id.tv_edit).performClick()
        val sent = shadowOf(details).nextStartedActivityForResult
        assertEquals(Intent.ACTION_EDIT, sent.intent.action)
        // The only seeded contact is expected at id 1 in the contacts URI.
        assertEquals("content://com.android.contacts/contacts/1", sent.intent.dataString)
        // 66 is the same request code checked again in e7.
        assertEquals(66, sent.requestCode)

        settle(600) // past the double-tap guard
        edit.performClick()
        val pop = PopUpManager.popupWindow
        // A second tap must reopen the popup, which only works once the guard has passed.
        assertTrue(pop.isShowing)
        pop.contentView.findViewById<View>(R.id.tv_del).performClick()
        assertFalse(pop.isShowing)
        // Delete leaves the contact in place: the device still has one row.
        assertEquals(1, device.rows.size)
    }

    /**
     * Opening a known contact from the call log must show the edit button and point it at that
     * contact.
     */
    @Test
    fun e5_aContactOpenedFromTheCallLogCanBeEdited() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE)
        // The called number belongs to the second contact, so the edit URI must carry id 2.
        contacts().apply { contact("Anna", "13800135046"); contact("Bo", "13800135047") }
        callLog().call("13800135047", CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis())
        loginAs("13800135045")
        // The cast fails if a call to a saved number opens any other screen.
        val details = openCallRow() as ContactDetailsActivity
        val edit = details.findViewById<TextView>(R.id.rightTitle)
        assertEquals(View.VISIBLE, edit.visibility)
        edit.performClick()
        PopUpManager.popupWindow.contentView.findViewById<View>(R.id.tv_edit).performClick()
        assertEquals("content://com.android.contacts/contacts/2", shadowOf(details).nextStartedActivityForResult.intent.dataString)
    }

    /**
     * Covers an unknown number's call history, adding it as a new or an existing contact, and
     * deleting its records.
     */
    @Test
    fun e7_unknownNumberShowsHistorySavesAndDeletesItsRecords() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE)
        contacts()
        val now = System.currentTimeMillis()
        val log = callLog().apply {
            // Two calls to the same unknown number: one now, and one a minute earlier that lasted
            // 120 s.
            call("13800135051", CallLog.Calls.OUTGOING_TYPE, now); call("13800135051", CallLog.Calls.INCOMING_TYPE, now - 60_000, 120)
        }
        loginAs("13800135050")
        val details = openCallRow() as ContactDetailsNotExistActivity
        assertTrue(texts(details.window.decorView).contains("13800135051"))
        // Both calls appear in the history list.
        assertEquals(2, details.findViewById<ListView>(R.id.mlv).adapter.count)
        val history = details.findViewById<ListView>(R.id.mlv).adapter
        assertTrue((0 until 2).any { (history.getItem(it) as ContactDetailsInfo.CallRecordInfo).totalTime == "2分0秒" }) // whole minutes keep their length

        details.findViewById<View>(R.id.ll_xjlxr).performClick()
        val add = shadowOf(details).nextStartedActivityForResult
        assertEquals(Intent.ACTION_INSERT, add.intent.action)
        assertEquals("13800135051", add.intent.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        assertEquals(66, add.requestCode) // the code onActivityResult refreshes the contacts on
        details.findViewById<View>(R.id.ll_tjxylxr).performClick()
        // This action is started without a result, so it is read from the application's started
        // activities.
        val save = started()
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, save.action)
        assertEquals("13800135051", save.getStringExtra(ContactsContract.Intents.Insert.PHONE))

        details.findViewById<View>(R.id.llDelete).performClick()
        // Deleting finishes the activity asynchronously. Once it does, both call rows must be gone
        // from the log.
        assertTrue(idleUntil(30_000) { details.isFinishing })
        assertTrue(log.rows.isEmpty())
    }

    @Test
    fun e8_backupScreenOpensFromTheAddressTitle() {
        grant(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        contacts()
        loginAs("13800135080")
        val (_, address) = startAddress()
        address.requireView().findViewById<View>(R.id.lv_left).performClick()
        val screen = nextActivity()
        assertTrue(screen is BackUpDownLoadActivity)
        // The !! holds because the is check just above has passed.
        assertTrue(texts(screen!!.window.decorView).isNotEmpty())
    }
}
