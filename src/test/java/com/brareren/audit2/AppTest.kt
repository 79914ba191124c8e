package com.brareren.audit2

import android.app.Activity
import com.brareren.audit2.start.AppRunner
import com.brareren.audit2.start.Device
import com.brareren.audit2.stubs.StubServer
import com.brareren.audit2.ui.auth.LoginActivity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith

/**
 * Runs the app against the REST server replacement, started in-process on a free port, with the
 * device's setup steps allowed.
 */
@RunWith(AppRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StubServer.start(0)
        System.setProperty("audit.server", server.baseUrl())
        Device.allowSetup()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("audit.server")
    }

    /** Opens the login screen as the splash screen does when no one is logged in. */
    fun loginScreen(): LoginActivity = Device.start(
        android.content.Intent(Device.app, LoginActivity::class.java)
    ) as LoginActivity

    /**
     * Signs in through the login screen as a user does and returns the activity it opens
     * (null when it stays on the login screen).
     */
    fun signIn(user: String, password: String, login: LoginActivity = loginScreen()): Activity? {
        login.mbinding.etUserName.setText(user)
        login.mbinding.etPassword.setText(password)
        login.mbinding.btnLogin.performClick()
        Device.gps()
        Device.waitFor { login.isFinishing || org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null }
        return Device.next(login)
    }
}
