/*
 * Drives the app under Robolectric through sign-in, the login screen's links, the home dashboard,
 * notifications, log-out and the app-update menu, against the stub server that AppTest starts for
 * each test. Helpers type into the login form and step the Device so background calls and their
 * screens settle before assertions. Session state is read back through a new SessionManager on
 * every access. Some tests also call the server directly, with OkHttp or MainRepository. They do
 * this to change server state in the middle of a journey, or to check its token and password rules
 * apart from the UI.
 */
package com.brareren.audit2

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.test.platform.app.InstrumentationRegistry
import com.brareren.audit2.databinding.NotificationListItemBinding
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.start.Device
import com.brareren.audit2.ui.NotificationActivity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.auth.LoginActivity
import com.brareren.audit2.ui.home.CalendarViewFrag2
import com.brareren.audit2.ui.home.HomeFragment
import com.brareren.audit2.utils.DownloadService
import com.brareren.audit2.utils.PrefConstants
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** S2-S7: sign-in, links, home, notifications, log-out, app update; and the server's own rules. */
class AccountTest : AppTest() {

    /**
     * A getter, so every read builds a SessionManager over the app and sees what the app stored
     * last.
     */
    private val session get() = SessionManager(Device.app)
    /**
     * True only when the ISLOGIN entry is the Boolean true; a missing entry or false both count as
     * logged out.
     */
    private fun loggedIn() = session.loginStatus[PrefConstants.ISLOGIN] == true
    /**
     * Null when no toast has been shown in this run.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Types on the login screen and taps Login, without waiting for a next screen. */
    private fun tapLogin(login: LoginActivity, user: String, password: String) {
        login.mbinding.etUserName.setText(user)
        login.mbinding.etPassword.setText(password)
        login.mbinding.btnLogin.performClick()
        // Device.gps follows the click here, just as it does in signIn.
        Device.gps()
        Device.idle()
    }

    /** The activity below comes back to the front, as Android does when the one on top finishes. */
    private fun backTo(activity: Activity) {
        // Pausing and then resuming the same activity runs its onResume again. The notification
        // test relies on this to see the badge count refreshed.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity)
        Device.idle()
    }

    @Test
    fun signInOpensHome() { // S2, with remember-me
        val login = loginScreen()
        // Ticked before signing in, so the login screen opened afterwards must come up filled with
        // the same user name and password.
        login.mbinding.checkbox.isChecked = true
        val home = signIn("tse.asha", "Asha@123", login)
        assertTrue(home is HomeActivity)
        assertTrue(loggedIn())
        assertEquals("1", session.categoryID["key_category_id"])
        assertEquals("Asha Kulkarni", UserUtils.getGetUserName())
        // After sign-in, the dashboard container holds HomeFragment as its first screen.
        assertTrue((home as HomeActivity).supportFragmentManager.findFragmentById(R.id.ll_container) is HomeFragment)
        val again = loginScreen()
        assertEquals("tse.asha", again.mbinding.etUserName.text.toString())
        assertEquals("Asha@123", again.mbinding.etPassword.text.toString())
    }

    @Test
    fun signInRefusals() { // S2: empty fields, wrong password, a role the app refuses
        val login = loginScreen()
        val required = login.getString(R.string.req_field)
        // With both fields empty, only the user name gets the required error. The password is
        // checked only once the user name is filled, so validation stops at the first empty field.
        login.mbinding.btnLogin.performClick()
        assertEquals(required, login.mbinding.etUserName.error)
        assertNull(login.mbinding.etPassword.error)
        login.mbinding.etUserName.setText("tse.asha")
        login.mbinding.btnLogin.performClick()
        assertEquals(required, login.mbinding.etPassword.error)

        // The server's refusal shows as a toast, so each refusal waits for its exact text.
        tapLogin(login, "tse.asha", "wrong")
        assertTrue(Device.waitFor { toast() == "Invalid user name or password" })
        tapLogin(login, "guest.dev", "Guest@123")
        assertTrue(Device.waitFor { toast() == "guest - Role has no access of app." })
        // After either refusal, the login screen stays, no activity is started and the session is
        // not marked logged in.
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(loggedIn())
    }

    @Test
    fun userWithTwoCategoriesChoosesOne() { // S2: category chooser
        val login = loginScreen()
        tapLogin(login, "tse.vikram", "Vikram@123")
        // This user has two categories, so the app shows a chooser dialog instead of opening home
        // directly.
        assertTrue(Device.waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val chooser = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Choose Category", shadowOf(chooser).title)
        // The choice is made through the chooser's negative button. The login activity then
        // finishes and home opens.
        chooser.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertTrue(Device.waitFor { login.isFinishing })
        assertTrue(Device.next(login) is HomeActivity)
        // The chosen category, Sales (the second), is the session's, not the first one.
        assertEquals("3", SessionManager(login).categoryID["key_category_id"])
    }

    @Test
    fun startOpensHomeWhenLoggedIn() { // S1 with a session
        // Signing in first leaves a stored session, so a fresh launch from the start should go
        // straight to home.
        signIn("tse.asha", "Asha@123")
        var activity = Device.launch()
        // Each pass settles the device, answers any permission or outside prompts, then follows to
        // the next started activity. When no activity is started, it breaks out with the last one
        // reached, and the assertion below fails.
        while (activity !is HomeActivity) {
            Device.idle(2000)
            // Repeats while either call reports that it answered something; the body does nothing.
            while (Device.answerPermissions(activity) || Device.answerOutside(activity)) Unit
            activity = Device.next(activity) ?: break
        }
        assertTrue(activity is HomeActivity)
    }

    @Test
    fun policyAndWebsiteLinksOpenTheBrowser() { // S3
        val login = loginScreen()
        login.mbinding.policy.performClick()
        val policy = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        // The policy link is checked only for its action and a secure scheme. The website link
        // must equal the string resource exactly.
        assertTrue(policy.dataString!!.startsWith("https://"))
        login.mbinding.bottomLayout.tvSpyfox.performClick()
        val site = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, site.action)
        assertEquals(login.getString(R.string.spyfox_website), site.dataString)
    }

    @Test
    fun homeShowsTheRoleTilesAndOpensThem() { // S4
        val home = signIn("tse.asha", "Asha@123") as HomeActivity
        Device.idle()
        val tiles = (home.supportFragmentManager.findFragmentById(R.id.ll_container) as HomeFragment).mbinding
        // For this role, seven tiles are shown and six are hidden; both lists are checked in one
        // assertion.
        val shown = listOf(tiles.ll1, tiles.ll2, tiles.ll3, tiles.ll4, tiles.ll777, tiles.ll7, tiles.ll11)
        val hidden = listOf(tiles.ll5, tiles.ll6, tiles.ll8, tiles.ll9, tiles.ll10, tiles.llSociety)
        assertTrue(shown.all { it.visibility == View.VISIBLE } && hidden.all { it.visibility == View.GONE })

        // Reads the session's stored unconfirmed-audit count, which is kept as a string.
        fun unconfirmed() = session.getUnconfirmedAudit()["key_unconfirmed_audits"]
        // Waits for the starting count of 6 before any tap, so the later 5 must come from the
        // confirmation below (6 − 1).
        assertTrue(Device.waitFor { unconfirmed() == "6" })
        tiles.ll1.performClick()
        Device.idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.ll_container) is CalendarViewFrag2)
        // A meeting is confirmed meanwhile; back on the dashboard the silent profile refresh shows it.
        post("meetingconfirm", session.accessToken["key_token"]!!, """{"id": 8}""")
        // The first back press returns from the calendar to the dashboard, where the count is
        // refreshed. The second back press, on the dashboard itself, finishes the activity.
        home.onBackPressed()
        Device.idle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.ll_container) is HomeFragment)
        assertTrue(Device.waitFor { unconfirmed() == "5" })
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun notificationsShowTheBadgeAndMarkRead() { // S5
        val home = signIn("tse.asha", "Asha@123") as HomeActivity
        // Waits for both the count of 2 and the menu icon becoming a BitmapDrawable, which is how
        // the badge is drawn.
        assertTrue(Device.waitFor { HomeActivity.notiCount == 2 && home.notificationMenuItem.icon is BitmapDrawable })
        shadowOf(home).clickMenuItem(R.id.noti)
        val list = Device.next(home) as NotificationActivity
        val rv = list.mbinding.llContainer.rvList
        // Also waits for row 0's view holder to exist, because row() below dereferences it with
        // !!.
        assertTrue(Device.waitFor { rv.adapter?.itemCount == 3 && rv.findViewHolderForAdapterPosition(0) != null })
        fun row(i: Int) = NotificationListItemBinding.bind(rv.findViewHolderForAdapterPosition(i)!!.itemView)
        // Reads a row's card background colour, which is what changes when a notification is
        // marked read.
        fun background(i: Int) = (row(i).cvItem as CardView).cardBackgroundColor.defaultColor
        val unread = list.getColor(R.color.white_noti_dull)
        assertEquals(list.getColor(R.color.red_noti_dull), row(0).tvTitle.currentTextColor) // payment conflict
        assertEquals(list.getColor(R.color.amber_noti_dull), row(1).tvTitle.currentTextColor)
        assertEquals(unread, background(0))
        // 4.5:1 is the WCAG AA contrast minimum for normal text; both coloured titles must meet it
        // on the unread background.
        for (i in 0..1) assertTrue(ColorUtils.calculateContrast(row(i).tvTitle.currentTextColor, background(i)) >= 4.5)

        row(0).root.performClick()
        // The view holder is looked up again on each check, since the list may rebind after the
        // tap.
        assertTrue(Device.waitFor { rv.findViewHolderForAdapterPosition(0) != null && background(0) != unread })
        // Marked read elsewhere; pull-to-refresh shows it.
        post("updatenotification?id=1", session.accessToken["key_token"]!!)
        // Set to refreshing before onRefresh, as a swipe would. The wait can then tell that the
        // refresh has ended when the flag turns false.
        list.swipeRefreshLayout.isRefreshing = true
        list.onRefresh()
        // single also fails if no item, or more than one, has id 1.
        assertTrue(Device.waitFor { !list.swipeRefreshLayout.isRefreshing && list.auditListByDayAL.single { it.id == 1 }.isRead == true })

        list.onBackPressed()
        backTo(home)
        // Once home is back in front, the badge count falls to 0 after the two unread
        // notifications are read.
        assertTrue(Device.waitFor { HomeActivity.notiCount == 0 })
    }

    @Test
    fun logOutEndsTheSession() { // S6, and a 401 from the server
        val home = signIn("tse.asha", "Asha@123") as HomeActivity
        // Kept from before log-out so the server can be shown to reject it afterwards.
        val token = session.accessToken["key_token"]!!
        shadowOf(home).clickMenuItem(R.id.logout)
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(home.getString(R.string.confirm_logout), shadowOf(confirm).message)
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(Device.waitFor { home.isFinishing })
        assertFalse(loggedIn())
        assertTrue(Device.next(home) is LoginActivity)
        // The old token now gets 401, so log-out also ended the session on the server.
        assertEquals(401, get("notifications", token))

        // Signed in again; the server ends the session; the next call logs the app out.
        val again = signIn("tse.asha", "Asha@123") as HomeActivity
        // Ends the session on the server only; the app still believes it is signed in.
        post("logout", session.accessToken["key_token"]!!)
        shadowOf(again).clickMenuItem(R.id.noti)
        // Opening notifications makes a call that gets 401, and the app responds by logging out
        // and returning to the login screen.
        Device.next(again)
        assertTrue(Device.waitFor { !loggedIn() })
        assertTrue(Device.next(again) is LoginActivity)
    }

    @Test
    fun appUpdateFindsNoUpdate() { // S7
        val home = signIn("tse.asha", "Asha@123") as HomeActivity
        shadowOf(home).clickMenuItem(R.id.app_update)
        // The stub reports no newer version, so only the toast appears.
        assertTrue(Device.waitFor { toast() == "Your app is already upto date" })
        backTo(home)
        // Nothing was started, so no download or install screen was opened.
        assertNull(shadowOf(home).nextStartedActivity)
        // getServiceInfo throws NameNotFoundException when the service is not declared, so this
        // line checks that DownloadService is in the manifest.
        Device.app.packageManager.getServiceInfo(ComponentName(Device.app, DownloadService::class.java), 0)
    }

    @Test
    fun serverRequiresTokenAndChecksPassword() {
        // Uses the repository directly, without any screen.
        val repository = MainRepository(RetrofitService.getInstance())
        // Builds a JSON request body from the pairs; with no pairs it sends {}.
        fun body(vararg pairs: Pair<String, String>) =
            JSONObject(pairs.toMap()).toString().toRequestBody("application/json".toMediaType())
        runBlocking {
            // The password is one character short of the right one, and the refusal arrives in the
            // error body's message field.
            val wrong = repository.login("application/json", body("username" to "tse.asha", "password" to "Asha@12"))
            assertEquals("Invalid user name or password", JSONObject(wrong.errorBody()!!.string()).getString("message"))
            val good = repository.login("application/json", body("username" to "tse.asha", "password" to "Asha@123")).body()!!
            assertTrue(good.isSuccess == true)
            val token = good.details!!.token!!
            assertEquals(200, repository.getProfile("Bearer $token", "application/json", body()).code())
            // The same token with a character put in front gets 401, so the token is checked in
            // full.
            assertEquals(401, repository.getProfile("Bearer x$token", "application/json", body()).code())
        }
        // A call with no Authorization header at all is also refused with 401.
        assertEquals(401, get("profile", null))
    }

    /**
     * One client serves all the raw calls that this test makes to the stub server.
     */
    private val http = OkHttpClient()

    /**
     * Resolves the path against the server's base URL and adds a bearer header only when a token
     * is given. It executes the call synchronously and returns just the status code; use closes
     * the response.
     */
    private fun call(request: Request.Builder, path: String, token: String?): Int {
        request.url(server.baseUrl() + path)
        if (token != null) request.header("Authorization", "Bearer $token")
        return http.newCall(request.build()).execute().use { it.code }
    }

    private fun get(path: String, token: String?) = call(Request.Builder(), path, token)
    /**
     * POST with a JSON body, {} when none is given; a token is always required here.
     */
    private fun post(path: String, token: String, json: String = "{}") =
        call(Request.Builder().post(json.toRequestBody("application/json".toMediaType())), path, token)
}
