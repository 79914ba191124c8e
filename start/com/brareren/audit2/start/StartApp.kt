package com.brareren.audit2.start

import android.app.Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): launches the manifest's launcher activity under Robolectric as Android
 * would, plays the device's part (see Device) and follows the activities the app starts, printing
 * each one and writing a PNG of its screen under target/screens/. Run with
 * `mvn -B -ntp test -Dtest=StartApp`; it is not one of the tests.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Device.allowSetup()
        var activity: Activity = Device.launch()
        var step = 0
        while (true) {
            show(activity, ++step)
            Device.idle(2000)
            while (Device.answerPermissions(activity) || Device.answerOutside(activity)) Unit
            activity = Device.next(activity) ?: break
        }
        println("Showing: ${activity.javaClass.name}")
    }

    private fun show(activity: Activity, step: Int) {
        val file = Device.screenshot(activity, "$step-${activity.javaClass.simpleName}")
        println("Started ${activity.javaClass.name}; screen: ${file.path}")
    }
}
