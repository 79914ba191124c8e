package com.brareren.audit2.start

import android.app.Activity
import com.brareren.audit2.ui.auth.LoginActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README): launches the manifest's launcher activity under Robolectric as Android
 * would, plays the device's part (see Device) and follows the activities the app starts, printing
 * each one and writing a PNG of its screen under target/screens/. Run with
 * `mvn -B -ntp test -Dtest=StartApp`; it is not one of the tests. With `-Daudit.user=... -Daudit.password=...`
 * it types them on the login screen and signs in, as a user does.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        Device.allowSetup()
        var activity: Activity = Device.launch()
        var step = 0
        val user = System.getProperty("audit.user")
        while (true) {
            show(activity, ++step)
            Device.idle(2000)
            while (Device.answerPermissions(activity) || Device.answerOutside(activity)) Unit
            if (activity is LoginActivity && user != null) signIn(activity, user, System.getProperty("audit.password", ""))
            activity = Device.next(activity) ?: break
        }
        println("Showing: ${activity.javaClass.name}")
    }

    private fun signIn(login: LoginActivity, user: String, password: String) {
        login.mbinding.etUserName.setText(user)
        login.mbinding.etPassword.setText(password)
        login.mbinding.btnLogin.performClick()
        Device.gps()
        Device.waitFor(30) { login.isFinishing }
    }

    private fun show(activity: Activity, step: Int) {
        val file = Device.screenshot(activity, "$step-${activity.javaClass.simpleName}")
        println("Started ${activity.javaClass.name}; screen: ${file.path}")
    }
}
