/*
 * Follows the activity lifecycle callbacks and remembers, weakly, the activity last created or
 * resumed, so the tracker does not keep a finished activity alive. getCurrentActivity gives null
 * before any activity, after the tracked one is destroyed, or once the reference is collected.
 */
package com.talrivel.chihirotelephone.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps the activity most recently resumed. MyApplication registers it with init(this).
 */
object ActivityManager : Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<Activity>? = null

    fun init(application: Application) {
        // Unregistering first keeps a repeated init from adding the callbacks twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getCurrentActivity(): Activity? = current?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying an older activity leaves a newer tracked one in place.
        if (current?.get() === activity) current = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
