/*
 * Shared helpers for the home tests: in-memory content providers that stand in for the device's
 * call log and contacts, permission grants, login and sign-in, and starting and tearing down
 * MainActivity. DeviceRows keeps plain ContentValues rows that tests fill through call and contact
 * and read back through rows. startHome records each activity controller it builds, and endAll
 * must run after every test to destroy them.
 */
package com.talrivel.chihirotelephone.home

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.aleyn.mvvm.network.UserBean
import com.talrivel.chihirotelephone.Backend
import com.talrivel.chihirotelephone.loginAs
import com.talrivel.chihirotelephone.ui.activity.MainActivity
import com.talrivel.chihirotelephone.ui.fragment.HomeFragment
import com.talrivel.chihirotelephone.utils.InjectorUtil
import com.talrivel.chihirotelephone.view.CommonPopupWindow
import com.talrivel.chihirotelephone.manager.PopUpManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The device's call log, contacts or pictures in a test: rows kept in memory, newest first; delete takes the one _id given, or all. */
open class DeviceRows : ContentProvider() {
    /**
     * Rows are appended in insertion order; query sorts them only when it builds its cursor.
     */
    val rows = mutableListOf<ContentValues>()
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        // no projection: every column, _id first, as a device answers
        val columns = projection ?: (listOf(CallLog.Calls._ID) + rows.flatMap { it.keySet() }).distinct().toTypedArray()
        return MatrixCursor(columns).apply {
            // Rows without a date sort as 0; the sort is stable, so contact rows keep their
            // insertion order. Selection and sort arguments are not used, so every row is
            // returned, and a column a row lacks comes out as null.
            rows.sortedByDescending { it.getAsLong(CallLog.Calls.DATE) ?: 0L }.forEach { r -> addRow(columns.map { r.get(it) }) }
        }
    }
    /**
     * A copy is stored, so later changes to the caller's values leave the row alone, and the given
     * uri is returned unchanged.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri { rows.add(ContentValues(values)); return uri }
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val before = rows.size
        // Null args clears every row; otherwise args must hold exactly one value, which is
        // compared with each row's _id as a string. For example, args ["2"] removes the row with
        // _id 2 and returns 1.
        rows.removeAll { args == null || it.getAsString(CallLog.Calls._ID) == args.single() }
        return before - rows.size
    }
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun getType(uri: Uri): String? = null
}

val ALL_PERMISSIONS = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG,
    Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE,
    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)

/**
 * Grants at runtime through the application shadow, so the app's permission checks pass from then
 * on.
 */
fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

/**
 * Registers a fresh DeviceRows under the call log authority and returns it, so a test can add rows
 * and read them back.
 */
fun callLog() = Robolectric.setupContentProvider(DeviceRows::class.java, CallLog.AUTHORITY)
fun contacts() = Robolectric.setupContentProvider(DeviceRows::class.java, ContactsContract.AUTHORITY)

/**
 * The default id is worked out before the row is added: on a log that already holds two rows it is
 * 3. The cached name is stored as null.
 */
fun DeviceRows.call(number: String, type: Int, date: Long, seconds: Int = 30, id: Int = rows.size + 1) = rows.add(ContentValues().apply {
    put(CallLog.Calls._ID, id); put(CallLog.Calls.NUMBER, number); put(CallLog.Calls.TYPE, type)
    put(CallLog.Calls.DATE, date); put(CallLog.Calls.DURATION, seconds); putNull(CallLog.Calls.CACHED_NAME)
})

fun DeviceRows.contact(name: String, number: String) = rows.add(ContentValues().apply {
    // The contact id is the row count before the add, plus one.
    put(Phone.DISPLAY_NAME, name); put(Phone.NUMBER, number); put(Phone.CONTACT_ID, rows.size + 1)
})

/** Logs [phone] in through the shared test login; the user the app now holds. */
fun logIn(phone: String): UserBean {
    loginAs(phone)
    return UserBean.getInstance()
}

/** Earns today's sign-in minutes through the server's sign-in, as the earn screen does. */
fun signIn() = runBlocking { InjectorUtil.getMeRepository().saveSign() }

private val started = mutableListOf<ActivityController<*>>()

/** Destroys the screens a test started, so that they leave the event bus. */
fun endAll() {
    // Each controller is torn down inside runCatching, so one that fails does not stop the rest.
    started.forEach { runCatching { it.pause().stop().destroy() } }
    started.clear()
}

fun startHome(): Pair<MainActivity, HomeFragment> {
    Backend.server
    // The controller is recorded before setup, so endAll can tear it down even if a later step of
    // the test fails.
    val main = Robolectric.buildActivity(MainActivity::class.java).also { started.add(it) }.setup().get()
    com.talrivel.chihirotelephone.settle(500)
    // The home fragment is tagged "0"; the cast throws if that tag holds anything else.
    return main to main.supportFragmentManager.findFragmentByTag("0") as HomeFragment
}

fun popup(): CommonPopupWindow = PopUpManager.popupWindow
