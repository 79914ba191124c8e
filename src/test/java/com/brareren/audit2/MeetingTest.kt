/*
 * Drives the home screen's meeting features end to end under Robolectric: a user signs in, taps a
 * home tile, works the calendar, unconfirmed-meeting, details or scheduling screen, and the test
 * checks both the views and what the server then holds. The helpers share the steps. `home` signs
 * in, `tile` clicks a tile and returns the fragment now on top of the container, and `details`
 * shows one meeting and waits until its status has loaded. The picker helpers answer the newest
 * date or time dialog. `serverPost` and `meetingsOn` read the server back with the signed-in
 * session's token, so a sign-in must come first. Several tests confirm, reschedule or create
 * meetings, and the assertions rely on fixed meeting ids and the meetings each user already has.
 */
package com.brareren.audit2

import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.FragmentHomeBinding
import com.brareren.audit2.start.Device
import com.brareren.audit2.ui.audit.CreateAuditFrag
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.home.AuditDetailsFrag
import com.brareren.audit2.ui.home.CalendarDWMFrag
import com.brareren.audit2.ui.home.CalendarViewFrag2
import com.brareren.audit2.ui.home.DayFragment
import com.brareren.audit2.ui.home.HomeFragment
import com.brareren.audit2.ui.home.MonthFragment
import com.brareren.audit2.ui.home.UnconfirmedMeetingFragment
import com.brareren.audit2.ui.home.WeekFragment
import com.brareren.audit2.ui.selfie.AuditDistanceSelfieActivity
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.SessionManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

/** M1-M11: calendars, unconfirmed meetings, meeting details and their actions, scheduling. */
class MeetingTest : AppTest() {

    /**
     * Two-digit day, short English month name and four-digit year joined by hyphens, the form the
     * date fields and the day view show; Locale.ENGLISH keeps month names independent of the
     * device locale.
     */
    private val shown = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)

    /**
     * The cast fails the test at once if sign-in ends anywhere but HomeActivity; most tests use
     * the default user.
     */
    private fun home(user: String = "tse.asha", password: String = "Asha@123") =
        (signIn(user, password) as HomeActivity).also { Device.idle() }

    /**
     * The fragment currently in ll_container; the !! means callers count on the container always
     * holding one after navigation.
     */
    private fun HomeActivity.top(): Fragment = supportFragmentManager.findFragmentById(R.id.ll_container)!!

    /**
     * The cast to T is unchecked because of erasure, so a wrong T only fails where the caller uses
     * the result; the top fragment must be HomeFragment when this is called.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> HomeActivity.tile(tile: (FragmentHomeBinding) -> View): T {
        tile((top() as HomeFragment).mbinding).performClick()
        Device.idle()
        return top() as T
    }

    /** Opens a meeting's details the way the meeting lists do. */
    private fun HomeActivity.details(auditId: Int): AuditDetailsFrag {
        val details = AuditDetailsFrag()
        // The meeting id travels in the fragment arguments under AUDIT_ID, the same key the selfie
        // intents carry.
        details.arguments = Bundle().apply { putInt("AUDIT_ID", auditId) }
        FragBackStackUtil.showFreg(details, this)
        Device.idle()
        // A non-empty status line is the sign that the meeting has loaded, and callers read the
        // other fields right after this returns.
        assertTrue(Device.waitFor { details.mbinding.includeMeetingScheduleDetail.tvMeetStatus.text.isNotEmpty() })
        return details
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun visible(v: View) = v.visibility == View.VISIBLE
    /**
     * Only the newest toast is returned, so a check must follow the action whose message it
     * expects, with no other toast in between.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** The cell of a day of the shown month's grid (six weeks from the Sunday on or before the 1st). */
    private fun cell(calendar: CalendarViewFrag2, day: LocalDate): View? {
        val month = calendar.mbinding.tvMonth.text.toString()
        // The title "<Month> - <year>" loses its dash and gains a leading day, so "June - <year>"
        // parses as "01 June <year>", the 1st of the shown month.
        val first = LocalDate.parse("01 " + month.replace(" - ", " "), DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.ENGLISH))
        // dayOfWeek runs from 1 for Monday to 7 for Sunday, and % 7 turns Sunday into 0. If the
        // 1st is a Wednesday (3), the grid starts 3 days earlier, so the 10th sits at index 3 + 9
        // = 12; a day before the grid start gives a negative index and null.
        val index = ChronoUnit.DAYS.between(first.minusDays(first.dayOfWeek.value % 7L), day).toInt()
        return if (index < 0) null else rows(calendar.mbinding.gvList)[index]
    }

    /**
     * The card's default background colour, which the calendar uses to mark how far a day's
     * meetings are confirmed.
     */
    private fun View.cardColor() = findViewById<CardView>(R.id.cv)!!.cardBackgroundColor.defaultColor

    /** Taps a day of the month grid (stepping back a month when the day is before the grid). */
    private fun tapDay(calendar: CalendarViewFrag2, day: LocalDate) {
        // The title is kept so the wait below can tell when the month step has happened.
        val month = calendar.mbinding.tvMonth.text.toString()
        val cell = cell(calendar, day)
        if (cell == null) {
            calendar.mbinding.ivLeft.performClick()
            Device.waitFor { calendar.mbinding.tvMonth.text.toString() != month }
            // Each pass steps one month back, so the recursion ends once the day falls inside the
            // shown grid.
            return tapDay(calendar, day)
        }
        // Tapping a day installs a new list adapter; comparing by identity (!==) detects the new
        // list even when the rows look the same.
        val before = calendar.mbinding.rvList.adapter
        cell.findViewById<View>(R.id.cv)!!.performClick()
        assertTrue(Device.waitFor { calendar.mbinding.rvList.adapter !== before })
    }

    /** The user's pick in the date dialog the app opened. */
    private fun pickDate(day: LocalDate) {
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, hence the minus one.
        dialog.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
        // The positive button delivers the pick to the app's date listener, as a user's tap would.
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        Device.idle()
    }

    /** The user's pick in the time dialog the app opened. */
    private fun pickTime(hour: Int, minute: Int = 0) {
        val dialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The hour is on the 24-hour clock; pickTime(13) is shown by the app as 01:00 PM.
        dialog.updateTime(hour, minute)
        dialog.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        Device.idle()
    }

    /** What the server now holds, read through its API with the signed-in user's token. */
    private fun serverPost(path: String, body: JSONObject): JSONObject {
        // The same bearer token the app stores for the session, so the server answers as the
        // signed-in user sees it.
        val token = SessionManager(Device.app).accessToken["key_token"].toString()
        val request = Request.Builder().url(server.baseUrl() + path).header("Authorization", "Bearer $token")
            .post(body.toString().toRequestBody("application/json".toMediaType())).build()
        // use closes the response; a missing body fails on !!, and a body that is not JSON throws
        // JSONException.
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()) }
    }

    /**
     * LocalDate.toString gives the ISO yyyy-MM-dd form sent as audit_date; an empty audit_list
     * yields an empty list.
     */
    private fun meetingsOn(day: LocalDate) = serverPost("meetinglistbyday", JSONObject().put("audit_date", day.toString()))
        .getJSONObject("details").getJSONArray("audit_list").let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    @Test
    fun m1MonthCalendarMarksDaysByConfirmedCountAndListsATappedDay() {
        // ll1 opens the month calendar, which lists today's meetings under the grid before any day
        // is tapped.
        val calendar = home().tile<CalendarViewFrag2> { it.ll1 }
        assertTrue(Device.waitFor { calendar.mEvents.isNotEmpty() && calendar.mbinding.rvList.adapter != null })
        val today = LocalDate.now()
        assertEquals(listOf("Hotel Sea Breeze", "Sunrise Hospital"), rows(calendar.mbinding.rvList).map { it.text(R.id.tv_comp_name) })
        // Today: one of two meetings confirmed -> an amber marker with the count.
        val cell = cell(calendar, today)!!
        // The hint shows all of the day's meetings, not only the confirmed ones.
        assertEquals("2", cell.text(R.id.tv_day_hint))
        assertEquals(ContextCompat.getColor(Device.app, R.color.yellow), cell.cardColor())

        // The list is replaced per tapped day; tomorrow holds one meeting and the day after none,
        // which shows the error text instead.
        tapDay(calendar, today.plusDays(1))
        assertEquals(listOf("11:00 AM - 12:00 PM"), rows(calendar.mbinding.rvList).map { it.text(R.id.tv_amount) })
        tapDay(calendar, today.plusDays(2))
        assertEquals("No meeting", calendar.mbinding.tvError.text.toString())
        assertTrue(visible(calendar.mbinding.tvError))
        // Month steps stop two months on.
        repeat(5) { calendar.mbinding.ivRight.performClick() }
        // The expected title is built the same way cell parses it, so five taps that stop after
        // two give this month.
        val far = today.plusMonths(2)
        assertEquals(far.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " - " + far.year, calendar.mbinding.tvMonth.text.toString())
    }

    @Test
    fun m2DayWeekMonthTabsStepWithinTwoMonths() {
        // ll4 opens the tabbed Day, Weekly and Monthly view; each tab hosts a child fragment found
        // by type.
        val dwm = home().tile<CalendarDWMFrag> { it.ll4 }
        assertEquals(listOf("Day", "Weekly", "Monthly"), (0 until 3).map { dwm.mbinding.tabLayout.getTabAt(it)!!.text.toString() })
        Device.idle(100)
        // single() fails if the child manager holds no DayFragment or more than one.
        val day = dwm.childFragmentManager.fragments.filterIsInstance<DayFragment>().single()
        assertTrue(Device.waitFor { day.mbinding.rvList.adapter?.itemCount == 2 })
        day.mbinding.ivRight.performClick()
        assertTrue(Device.waitFor { day.mbinding.rvList.adapter?.itemCount == 1 })
        assertEquals(LocalDate.now().plusDays(1).format(shown), day.mbinding.tvDwm.text.toString())
        // One hundred taps from tomorrow run far past the limit; the day stops on the last day of
        // the month two months ahead.
        repeat(100) { day.mbinding.ivRight.performClick() }
        val last = LocalDate.now().plusMonths(2).let { it.withDayOfMonth(it.lengthOfMonth()) }
        assertEquals(last.format(shown), day.mbinding.tvDwm.text.toString())
        // Two days after the first day two months back, as some 150 taps back would leave it.
        val first = LocalDate.now().minusMonths(2).withDayOfMonth(1)
        // Moving the fragment's calendar directly stands in for some 150 taps: going back by the
        // gap between first + 2 and last lands on first + 2.
        day.cal.add(Calendar.DATE, -ChronoUnit.DAYS.between(first.plusDays(2), last).toInt())
        // Starting from first + 2, two taps reach first and the other three are refused, so the
        // lower limit is the 1st of the month two months back.
        repeat(5) { day.mbinding.ivLeft.performClick() }
        assertEquals(first.format(shown), day.mbinding.tvDwm.text.toString())

        dwm.mbinding.tabLayout.getTabAt(1)!!.select()
        Device.idle(100)
        val week = dwm.childFragmentManager.fragments.filterIsInstance<WeekFragment>().single()
        assertTrue(Device.waitFor { week.mbinding.exLvList.expandableListAdapter != null })
        assertTrue(week.mbinding.exLvList.expandableListAdapter.groupCount > 0)

        dwm.mbinding.tabLayout.getTabAt(2)!!.select()
        Device.idle(100)
        val month = dwm.childFragmentManager.fragments.filterIsInstance<MonthFragment>().single()
        // Five taps back from this month stop after two, the same two-month limit as the month
        // calendar.
        repeat(5) { month.mbinding.ivLeft.performClick() }
        val back = LocalDate.now().minusMonths(2)
        assertEquals(back.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH) + " - " + back.year, month.mbinding.tvDwm.text.toString())
    }

    @Test
    fun m3UnconfirmedMeetingsAreGroupedByDate() {
        val unconfirmed = home().tile<UnconfirmedMeetingFragment> { it.ll2 }
        assertTrue(Device.waitFor { unconfirmed.mbinding.exLvList.expandableListAdapter != null })
        val adapter = unconfirmed.mbinding.exLvList.expandableListAdapter
        // Asha's own unconfirmed meetings from today on: days 0, 1, 3, 21, 33 and 45.
        assertEquals(6, adapter.groupCount)
        // Each date group holds exactly one meeting.
        assertEquals(listOf(1, 1, 1, 1, 1, 1), (0 until adapter.groupCount).map { adapter.getChildrenCount(it) })
    }

    @Test
    fun m4FromAMeetingRowCallMapAndOpen() {
        val home = home()
        val calendar = home.tile<CalendarViewFrag2> { it.ll1 }
        assertTrue(Device.waitFor { calendar.mbinding.rvList.adapter != null })
        val row = rows(calendar.mbinding.rvList).first()
        // The call link fires ACTION_DIAL with a tel: URI of the customer's phone;
        // nextStartedActivity removes each intent it returns, so the map intent below is read
        // next.
        row.findViewById<View>(R.id.ll_call)!!.performClick()
        Device.idle()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9930000123", dial.dataString)
        row.findViewById<View>(R.id.ll_map)!!.performClick()
        assertEquals("geo:18.93,72.81?q=18.93,72.81", shadowOf(home).nextStartedActivity.dataString)
        // The first row is one of today's meetings, and tapping it opens its details.
        row.findViewById<View>(R.id.cl_click)!!.performClick()
        Device.idle()
        assertTrue(home.top() is AuditDetailsFrag)

        home.supportFragmentManager.popBackStack()
        Device.idle()
        // The calendar is read again from the top of the stack after the pop, not through the
        // earlier reference.
        val again = home.top() as CalendarViewFrag2
        assertTrue(Device.waitFor { again.mbinding.rvList.adapter != null })
        tapDay(again, LocalDate.now().minusDays(2))
        // Tapping the single meeting from two days ago starts the selfie activity with its
        // AUDIT_ID, not the details screen.
        rows(again.mbinding.rvList).single().findViewById<View>(R.id.cl_click)!!.performClick()
        val selfie = shadowOf(home).nextStartedActivity
        assertEquals(AuditDistanceSelfieActivity::class.java.name, selfie.component!!.className)
        assertEquals(5, selfie.getIntExtra("AUDIT_ID", 0))
    }

    @Test
    fun m5DetailsShowContactServicesScheduleAndLastVisits() {
        val details = home().details(6)
        val b = details.mbinding
        assertEquals("Hotel Sea Breeze", b.includeContactDetail.tvCustomerName.text.toString())
        assertEquals("9930000123", b.includeContactDetail.tvPhone.text.toString())
        assertTrue(b.includeContactDetail.llServiceAndFreq.childCount > 0)
        assertEquals("10:00 AM - 11:00 AM", b.includeMeetingScheduleDetail.tvTime.text.toString())
        assertEquals("Scheduled", b.includeMeetingScheduleDetail.tvMeetStatus.text.toString())
        // Meeting 6 shows three earlier visits to the same customer.
        assertEquals(3, rows(b.includeVisitorDetail.lastAuditRv).size)
        // A scheduled meeting of the user's own for today offers confirm, reschedule and reached,
        // but neither audit nor report.
        assertTrue(visible(b.includeMeetingScheduleDetail.tvConfirm) && visible(b.includeMeetingScheduleDetail.tvReschedule) && visible(b.btnReached))
        assertFalse(visible(b.btnAudit) || visible(b.btnDownReport))
    }

    @Test
    fun m6ConfirmReadsBackInDetailsAndCalendar() {
        val home = home()
        val details = home.details(6)
        details.mbinding.includeMeetingScheduleDetail.tvConfirm.performClick()
        // Confirming updates the status text in place; the confirm action then disappears.
        assertTrue(Device.waitFor { details.mbinding.includeMeetingScheduleDetail.tvMeetStatus.text.toString() == "Schedule Confirmed" })
        assertFalse(visible(details.mbinding.includeMeetingScheduleDetail.tvConfirm))
        home.supportFragmentManager.popBackStack()
        Device.idle()
        val calendar = home.tile<CalendarViewFrag2> { it.ll1 }
        assertTrue(Device.waitFor { calendar.mEvents.isNotEmpty() })
        // Today's cell turns colorPrimary once both of today's meetings are confirmed, where m1
        // saw yellow with one of two confirmed.
        assertEquals(ContextCompat.getColor(Device.app, R.color.colorPrimary), cell(calendar, LocalDate.now())!!.cardColor())
    }

    @Test
    fun m7RescheduleThroughTheBottomSheet() {
        val details = home().details(9)
        details.mbinding.includeMeetingScheduleDetail.tvReschedule.performClick()
        // The reschedule sheet is the fragment's dialog field, and popupBinding holds its views.
        assertTrue(Device.waitFor { details.dialog.isShowing })
        val sheet = details.popupBinding
        val day = LocalDate.now().plusDays(4)
        sheet.etDate.performClick()
        Device.idle()
        pickDate(day)
        assertEquals(day.format(shown), sheet.etDate.text.toString())
        sheet.etStartTime.performClick()
        pickTime(11)
        assertEquals("11:00 AM", sheet.etStartTime.text.toString())
        // Picking only a start time fills the end one hour later.
        assertEquals("12:00 PM", sheet.etEndTime.text.toString())
        sheet.btnOk.performClick()
        assertTrue(Device.waitFor { !details.dialog.isShowing })
        assertEquals(listOf("11:00 AM"), meetingsOn(day).map { it.getString("time_start") })
        // The old record stays on its original day, three days on, with status Rescheduled, while
        // the new time shows on the picked day.
        assertEquals("Rescheduled", meetingsOn(LocalDate.now().plusDays(3)).single().getString("status"))
    }

    @Test
    fun m8ReachedShowsStartAudit() {
        val details = home().details(7)
        assertTrue(visible(details.mbinding.btnReached))
        details.mbinding.btnReached.performClick()
        assertTrue(Device.waitFor { visible(details.mbinding.btnAudit) })
        assertFalse(visible(details.mbinding.btnReached))
        // Reached stores a reached_location with meeting 7 on the server and swaps the reached
        // button for the audit button.
        assertTrue(meetingsOn(LocalDate.now()).single { it.getInt("id") == 7 }.getString("reached_location").isNotEmpty())
    }

    @Test
    fun m9StartAuditOpensTheSelfieScreen() {
        val home = home()
        val details = home.details(7)
        details.mbinding.btnReached.performClick()
        assertTrue(Device.waitFor { visible(details.mbinding.btnAudit) })
        details.mbinding.btnAudit.performClick()
        // The activity start comes after the app's own work, so the test waits for it rather than
        // reading the intent at once.
        assertTrue(Device.waitFor { shadowOf(home).peekNextStartedActivity() != null })
        val selfie = shadowOf(home).nextStartedActivity
        assertEquals(AuditDistanceSelfieActivity::class.java.name, selfie.component!!.className)
        // The extra named by the `object` string resource carries the meeting as JSON, with its id
        // under details.
        assertEquals(7, JSONObject(selfie.getStringExtra(Device.app.getString(R.string.`object`))!!).getJSONObject("details").getInt("id"))
        // Starting the audit moves meeting 7 to Incomplete on the server.
        assertEquals("Incomplete", meetingsOn(LocalDate.now()).single { it.getInt("id") == 7 }.getString("status"))
    }

    @Test
    fun m10DownloadsTheReportOfACompletedAudit() {
        val details = home().details(3)
        assertTrue(visible(details.mbinding.btnDownReport))
        details.mbinding.btnDownReport.performClick()
        // Report download first asks for confirmation; the positive button starts it.
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Device.idle()
        val manager = Device.app.getSystemService(DownloadManager::class.java)
        // Request ids 0 to 9 are scanned for the one the app enqueued; firstNotNullOf throws if
        // none was queued.
        val request = shadowOf((0L..9L).firstNotNullOf { shadowOf(manager).getRequest(it) })
        val url = request.uri.toString()
        assertEquals(server.baseUrl() + "api/downloadreport/pdf/3", url)
        // The header the app put on the download request is reused, so the fetch checks that the
        // queued request can get the report.
        val auth = request.requestHeaders.single { it.first == "Authorization" }.second
        val pdf = OkHttpClient().newCall(Request.Builder().url(url).header("Authorization", auth).build()).execute()
        // A PDF file starts with the %PDF signature.
        assertTrue(pdf.body!!.string().startsWith("%PDF"))
    }

    /** Picks the day and the start hour, submits, and waits for the server's yes. */
    private fun submitSchedule(create: CreateAuditFrag, day: LocalDate, hour: Int) {
        create.mbinding.etDate.performClick()
        Device.idle()
        pickDate(day)
        create.mbinding.etStartTime.performClick()
        pickTime(hour)
        create.mbinding.btnSubmit.performClick()
        // Success is judged by the toast text, which appears only after the server accepts the
        // meeting.
        assertTrue(Device.waitFor { toast() == "Audit created successfully" })
    }

    @Test
    fun m11ScheduleAnAuditForACustomer() { // a sales manager's, an RM's customer visit, a TSE's with a portfolio manager
        val day = LocalDate.now().plusDays(6)
        // llS6 opens the create-audit screen; customers must load into the spinner before a
        // schedule can be submitted.
        val create = home("sm.kiran", "Kiran@123").tile<CreateAuditFrag> { it.llS6 }
        assertTrue(Device.waitFor { (create.mbinding.spCustomer.adapter?.count ?: 0) > 0 })
        submitSchedule(create, day, 12)
        assertTrue(meetingsOn(day).any { it.getString("time_start") == "12:00 PM" })

        val visit = home("rm.arjun", "Arjun@123").tile<CreateAuditFrag> { it.llS6 }
        // For this user the radio option is labelled Customer Visit, and choosing it stores that
        // audit_type.
        assertEquals("Customer Visit", visit.mbinding.rbTm.text.toString())
        visit.mbinding.rbTm.performClick()
        assertTrue(Device.waitFor { (visit.mbinding.spCustomer.adapter?.count ?: 0) > 0 })
        submitSchedule(visit, day, 13)
        assertTrue(meetingsOn(day).any { it.getString("time_start") == "01:00 PM" && it.getString("audit_type") == "Customer Visit" })

        // ll777 opens the create screen in the category that needs a second user, picked from
        // spUser.
        val withPm = home().tile<CreateAuditFrag> { it.ll777 }
        withPm.mbinding.rbTm.performClick()
        Device.idle(20) // the next frame lays out the user spinner the option shows
        assertTrue(Device.waitFor { (withPm.mbinding.spUser.adapter?.count ?: 0) > 1 })
        // Index 1 is chosen, so the spinner must hold at least two entries.
        withPm.mbinding.spUser.setSelection(1)
        submitSchedule(withPm, day, 15)
        // Signing in as the other user makes the readback use that user's token, showing the
        // meeting reaches the person it was scheduled with.
        home("pm.rohan", "Rohan@123")
        assertTrue(meetingsOn(day).any { it.getString("time_start") == "03:00 PM" })
    }

    @Test
    fun actionsFollowRoleAssigneeDateAndStatus() {
        val home = home()
        // Each call pushes a fresh details screen; filter keeps the listed order, so the expected
        // lists follow confirm, reschedule, reached, audit, report.
        fun shownActions(auditId: Int) = home.details(auditId).mbinding.let { b ->
            listOf("confirm" to b.includeMeetingScheduleDetail.tvConfirm, "reschedule" to b.includeMeetingScheduleDetail.tvReschedule,
                "reached" to b.btnReached, "audit" to b.btnAudit, "report" to b.btnDownReport).filter { visible(it.second) }.map { it.first }
        }
        assertEquals(listOf("confirm", "reschedule"), shownActions(9)) // own, in three days, unconfirmed
        assertEquals(listOf("confirm", "reschedule", "reached"), shownActions(39)) // own, yesterday, within editable_audits
        assertEquals(emptyList<String>(), shownActions(10)) // TSE's meeting with a PM
        assertEquals(listOf("report"), shownActions(3)) // completed two weeks ago
    }

    @Test
    fun someoneElsesMeetingOffersNoActions() {
        // Another user viewing meeting 6 sees the same contact but none of the four meeting
        // actions.
        val b = home("rtm.meera", "Meera@123").details(6).mbinding
        assertEquals("Hotel Sea Breeze", b.includeContactDetail.tvCustomerName.text.toString())
        assertTrue(listOf(b.includeMeetingScheduleDetail.tvConfirm, b.includeMeetingScheduleDetail.tvReschedule, b.btnReached, b.btnAudit).none { visible(it) })
    }

    @Test
    fun rescheduleRefusesTimesOutsideOperatingHoursAndInThePast() {
        val home = home()
        val later = home.details(9)
        later.mbinding.includeMeetingScheduleDetail.tvReschedule.performClick()
        assertTrue(Device.waitFor { later.dialog.isShowing })
        later.popupBinding.etStartTime.performClick()
        pickTime(8)
        // A start before opening hours brings a toast naming the allowed window and clears the
        // field.
        assertEquals(Device.app.getString(R.string.time_validation_msg, "09:00 AM", "07:00 PM"), toast())
        assertEquals("", later.popupBinding.etStartTime.text.toString())
        // The first sheet is closed before the next details screen opens one of its own.
        later.dialog.dismiss()

        val past = home.details(39)
        past.mbinding.includeMeetingScheduleDetail.tvReschedule.performClick()
        assertTrue(Device.waitFor { past.dialog.isShowing })
        // The sheet opens filled with yesterday's slot, so submitting it unchanged is refused as
        // past time.
        past.popupBinding.btnOk.performClick()
        assertEquals("You can not reschedule meeting in past time", toast())
        past.popupBinding.etStartTime.performClick()
        pickTime(11)
        assertEquals("You can not created meeting in past time", toast())
        // The refused pick leaves the slot that was filled in, 05:00 PM.
        assertEquals("05:00 PM", past.popupBinding.etStartTime.text.toString())
        // None of the refused attempts reached the server; yesterday's meeting is still Scheduled.
        assertEquals("Scheduled", meetingsOn(LocalDate.now().minusDays(1)).single().getString("status"))
    }

    @Test
    fun createAuditInTheTechnicalCategoryAsksForAUserFirst() {
        val create = home().tile<CreateAuditFrag> { it.ll777 }
        // The user check comes before the date and time checks, so submitting an empty form names
        // the missing user.
        create.mbinding.btnSubmit.performClick()
        assertEquals("Select User", toast())
    }

    @Test
    fun createAuditChecksDateAndTimesThenTheServer() {
        val create = home("sm.kiran", "Kiran@123").tile<CreateAuditFrag> { it.llS6 }
        assertTrue(Device.waitFor { (create.mbinding.spCustomer.adapter?.count ?: 0) > 0 })
        // Checks run in order: date, then start time, then the server's clash check.
        create.mbinding.btnSubmit.performClick()
        assertEquals("Enter date", toast())
        val day = LocalDate.now().plusDays(4)
        create.mbinding.etDate.performClick()
        Device.idle()
        pickDate(day)
        create.mbinding.btnSubmit.performClick()
        assertEquals("Enter start time", toast())
        create.mbinding.etStartTime.performClick()
        pickTime(10)
        // The form is complete, so the submit reaches the server, which refuses the clashing slot.
        create.mbinding.btnSubmit.performClick()
        // Kiran already meets a customer at 10:00 AM that day.
        assertTrue(Device.waitFor { toast() == "Kiran Patil already has a meeting in this time slot." })
        assertTrue(create.mbinding.btnSubmit.isEnabled) // the user can pick another time and retry
    }
}
