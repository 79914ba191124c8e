package com.brareren.audit2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brareren.audit2.base.roomDb.BrareRenDao
import com.brareren.audit2.db.BrareRenDB
import com.brareren.audit2.start.AppRunner
import com.brareren.audit2.start.Device
import com.brareren.audit2.stubs.StubServer
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.auth.LoginActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import sun.misc.Unsafe

/**
 * Runs the app against the REST server replacement, started in-process on a free port, with the
 * device's setup steps allowed.
 */
@RunWith(AppRunner::class)
abstract class AppTest {
    lateinit var server: StubServer

    @Before
    fun startServer() {
        newProcess()
        server = StubServer.start(0)
        System.setProperty("audit.server", server.baseUrl())
        Device.allowSetup()
    }

    @After
    fun stopServer() {
        // Work still under way ends on this run's main thread, not on the next test's.
        Device.waitFor(1) { false }
        server.stop()
        Device.idle()
        System.clearProperty("audit.server")
    }

    /**
     * Each test is a new run of the app, as a new process would be on a device; Robolectric keeps
     * the app's classes, so the singletons that hold the last run's app (its preferences, database,
     * dialog) start afresh.
     */
    private fun newProcess() {
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe")
            .apply { isAccessible = true }.get(null) as Unsafe
        fun set(type: Class<*>, name: String, value: Any?) {
            val field = type.getDeclaredField(name)
            unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value)
        }
        val app = Device.app
        set(UserUtils::class.java, "sessionManger", SessionManager(app))
        set(UserUtils::class.java, "preference", app.getSharedPreferences("health_service_pre01", 0))
        set(Loader::class.java, "_dialog", null)
        set(com.squareup.picasso.Picasso::class.java, "singleton", null)
        set(BrareRenDB::class.java, "INSTANCE", null)
        set(BrareRenDao::class.java, "auditObservationDao", BrareRenDB.getDatabase().auditObservationDao())
        set(BrareRenDao::class.java, "auditActionPointsDao", BrareRenDB.getDatabase().auditActionPointsDataDao())
        Constants.REMEMBER_ME = false
        Constants.SAVED_EMAIL = ""
        Constants.SAVED_PASS = ""
        HomeActivity.notiCount = 0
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

    /** The rows a list shows once laid out on a phone-wide screen. */
    fun rows(list: ViewGroup): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Every text a view shows, its children's included. */
    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
