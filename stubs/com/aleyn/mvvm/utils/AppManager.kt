// Replacement of the outside library com.aleyn.mvvm (not served by any registry), written from the app's callers.
package com.aleyn.mvvm.utils

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

/** The stack of open screens (BaseActivity adds and removes itself), safe to use from any thread. */
object AppManager {
    private val activities = CopyOnWriteArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every open screen of this class. */
    fun finishActivity(cls: Class<*>) {
        activities.filter { it.javaClass == cls }.forEach { it.finish() }
    }

    fun finishAllActivity() {
        activities.forEach { it.finish() }
        activities.clear()
    }
}
