package com.talrivel.chihirotelephone

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: surefire leaves it out by its name). Starts the stub server, launches the
 * manifest's launcher activity under Robolectric, prints the texts of the screen shown and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        println("stub server listening on " + Backend.server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        var activity: Activity = Robolectric.buildActivity(cls, launch).setup().get()
        settle(3_000)
        while (true) activity = nextActivity(3_000) ?: break
        val screen = showingDialog()?.window?.decorView ?: activity.window.decorView
        println("Screen: " + activity.javaClass.simpleName + (if (showingDialog() != null) " (dialog)" else ""))
        texts(screen).forEach { println("  " + it) }
        val png = File(System.getProperty("start.png", "target/start-screen.png"))
        savePng(screen, png)
        println("Saved " + png.absolutePath)
    }
}
