/*
 * Tests screens that the app's navigation never opens, by starting them directly with intents or
 * by placing fragments into HomeActivity. Most tests first sign in through home(). Each test
 * drives views with clicks and typed text, then checks toasts, started intents, fragment
 * arguments, Room rows, or answers read back from the server through RetrofitService. Helpers
 * fetch audit JSON and saved answers with blocking calls that send the current auth token.
 * started() keeps collecting the intents Robolectric records until one of the wanted class with
 * matching DATA2 appears. MyApp.auditProcessRequest and the Room database are shared state, so
 * tests write them before starting the screens that read them.
 */
package com.brareren.audit2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.db.BrareRenDB
import com.brareren.audit2.db.models.DBAuditItem
import com.brareren.audit2.db.models.ObservationItem
import com.brareren.audit2.request.AuditProcessRequest
import com.brareren.audit2.request.StaticQuestion
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.start.Device
import com.brareren.audit2.ui.auditQuestion.AuditQuestion1Activity
import com.brareren.audit2.ui.auditQuestion.AuditQuestion2Activity
import com.brareren.audit2.ui.auditQuestion.StaticQuestionsDialogFrag
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.adapters.DayListAdapter
import com.brareren.audit2.ui.home.AuditDetailsFrag
import com.brareren.audit2.ui.home.AuditDetailsLoad
import com.brareren.audit2.ui.home.AuditSummary
import com.brareren.audit2.ui.home.CalenderMSFragment
import com.brareren.audit2.ui.home.CreateCustomer
import com.brareren.audit2.ui.home.CustomerListScreen
import com.brareren.audit2.ui.home.MapsFrag
import com.brareren.audit2.ui.home.SummaryDetails
import com.brareren.audit2.ui.home.UserDetailsFrag
import com.brareren.audit2.ui.home.WebViewFrag
import com.brareren.audit2.ui.newAudit.FinalSummary
import com.brareren.audit2.ui.newAudit.KeyObservations
import com.brareren.audit2.ui.newAudit.StandardQuestions
import com.brareren.audit2.ui.test.TestActivity
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.MyApp
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.time.LocalDate
import kotlin.concurrent.thread

/** X1-X10: the screens the app's navigation never opens, shown or started as the app would. */
class UnopenedScreensTest : AppTest() {

    /**
     * Casts the signed-in screen to HomeActivity, so a sign-in that lands anywhere else fails with
     * a ClassCastException; the default credentials are the user that most tests act as.
     */
    private fun home(user: String = "tse.asha", password: String = "Asha@123") =
        (signIn(user, password) as HomeActivity).also { Device.idle() }

    /**
     * Sets the arguments before handing the fragment to FragBackStackUtil.showFreg, so the
     * fragment's own code can read them once it starts; it returns the same instance so the test
     * can reach its binding.
     */
    private fun <T : Fragment> HomeActivity.show(frag: T, args: android.os.Bundle? = null): T {
        frag.arguments = args
        FragBackStackUtil.showFreg(frag, this)
        Device.idle()
        return frag
    }

    /**
     * Gives the most recent toast or null; an older toast stays latest until a new one appears, so
     * a check right after a click counts on that click raising one.
     */
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /**
     * Non-null lookup: a missing id fails the test here with a NullPointerException rather than
     * later at the click.
     */
    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    /**
     * Posts {"id":auditId} to getAuditDetails with a Bearer token and turns the response body back
     * into a JSON string with Utill.getStringFromModel; screens get this string in their intent
     * extras.
     */
    private fun auditDetailsJson(auditId: Int): String = Utill.getStringFromModel(runBlocking {
        RetrofitService.getInstance().getAuditDetails("Bearer " + UserUtils.getAuthToken(),
            """{"id":$auditId}""".toRequestBody("application/json".toMediaType())).body()
    })!!

    /**
     * Reads back what the server holds for one question of an audit, so a test can confirm that a
     * Next click saved the answer; a null body stops the test here.
     */
    private fun savedAnswer(auditId: Int, questionId: Int) = runBlocking {
        RetrofitService.getInstance().auditQuesProcessAns("Bearer " + UserUtils.getAuthToken(),
            """{"audit_id":$auditId,"question_id":$questionId}""".toRequestBody("application/json".toMediaType())).body()!!
    }

    /**
     * The started activity of the given type whose DATA2 holds the text (Room re-emits, so a screen may
     * start its next one twice, first with the row as it was before its own write; the later one is on top).
     */
    private fun <T : Activity> started(from: Activity, type: Class<T>, text: String): T {
        // Kept across polls, because each nextStartedActivity call removes the intent it returns.
        val intents = mutableListOf<Intent>()
        // DATA2 is read only once the class name matches, because && short-circuits; an intent of
        // that class without DATA2 fails on the !!.
        val holds = { it: Intent -> it.component?.className == type.name && it.getStringExtra("DATA2")!!.contains(text) }
        // Each poll moves every intent started so far into the list, and the poll succeeds once
        // any of them matches.
        val found = Device.waitFor(30) {
            intents += generateSequence { shadowOf(from).nextStartedActivity }
            intents.any(holds)
        }
        // On failure the message lists every DATA2 seen, showing which versions of the row were
        // sent.
        assertTrue("no ${type.simpleName} started with $text: ${intents.map { it.getStringExtra("DATA2") }}", found)
        // last(holds) takes the latest match, since the later start carries the row after the
        // screen's own write.
        return type.cast(Device.start(intents.last(holds)))
    }

    /**
     * Runs the block on a fresh thread and joins it, so the DAO calls stay off the main thread and
     * their rows exist before the next step.
     */
    private fun io(block: () -> Unit) = thread { block() }.join()

    @Test
    fun x1AnswerQuestionByQuestionWithAPictureThenTheRatingScreen() {
        // A fresh AuditProcessRequest on the app object receives the answers; the test's final
        // check reads audit_id from it.
        home()
        (Device.app as MyApp).auditProcessRequest = AuditProcessRequest()
        // The audit JSON goes in under the key given by the R.string.object resource, which is the
        // key the test later reads on the rating intent.
        val intent = Intent(Device.app, AuditQuestion1Activity::class.java)
            .putExtra(Device.app.getString(R.string.`object`), auditDetailsJson(5))
        // The first question showing shows that the activity parsed the audit passed in.
        val audit = Device.start(intent) as AuditQuestion1Activity
        val b = audit.binding
        assertTrue(Device.waitFor { b.tvQues.text.startsWith("1.Are gel bait") })
        // Builds a row view from the adapter with no convertView; the test's clicks and typed text
        // go to that view.
        fun row(i: Int) = audit.adapter!!.getView(i, null, b.lvList)

        // Next is refused while no option is chosen, and the toast names the first option.
        b.btnNext.performClick()
        assertEquals("Choose an option for Bait stations present", toast())
        row(0).find<RadioButton>(R.id.rb_yes).performClick()
        row(1).find<EditText>(R.id.et_text).setText("Behind the fridge")
        b.btnNext.performClick()
        assertTrue(Device.waitFor { b.tvQues.text.startsWith("2.Is there any sign of rodent") })
        // Question 1 is saved with option 0 answered "Yes" and option 1 with an empty yes/no but
        // the typed text.
        val first = savedAnswer(5, 1).details!!.option!!
        assertEquals(listOf("Yes", ""), first.map { it.yesNoAnswer })
        assertEquals("Behind the fridge", first[1].openEndAnswer)

        row(0).find<RadioButton>(R.id.rb_no).performClick()
        row(1).find<EditText>(R.id.et_text).setText("None seen")
        b.btnNext.performClick()
        // With "No" chosen and text typed, Next is still refused until an image is attached, as
        // the toast says.
        assertEquals("Choose an image for Rodent droppings seen", toast())
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "Camera" } }
        // Registers a resolver for ACTION_IMAGE_CAPTURE so the capture intent resolves in
        // Robolectric's package manager.
        shadowOf(audit.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        row(0).find<View>(R.id.iv_images).performClick()
        Device.idle()
        val choice = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // Picks the first entry of the chooser; after this the activity holds capturePhotoPath,
        // where the picture is expected.
        choice.listView.performItemClick(null, 0, 0)
        Device.idle()
        // Writes a real 64x48 JPEG at that path before the result comes back, standing in for what
        // the camera would leave.
        File(audit.capturePhotoPath!!).outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Returns RESULT_OK to the activity; the assertion needs answerOutside to report true.
        assertTrue(Device.answerOutside(audit, Activity.RESULT_OK))
        // The result opens a DialogFragment tagged "Edit", and its OK button attaches the picture,
        // after which option 0 holds exactly one image.
        val edit = audit.supportFragmentManager.findFragmentByTag("Edit") as DialogFragment
        edit.requireView().find<Button>(R.id.btn_ok).performClick()
        assertTrue(Device.waitFor { audit.processListSub[0].images?.size == 1 })
        b.btnNext.performClick()
        assertTrue(Device.waitFor { b.tvQues.text.startsWith("3.") })
        assertEquals(1, savedAnswer(5, 2).details!!.option!![0].images!!.size)

        // Empties the intents recorded so far, such as the capture, so the next one recorded is
        // the rating screen.
        while (shadowOf(audit).nextStartedActivity != null) Unit
        row(0).find<RadioButton>(R.id.rb_yes).performClick()
        b.btnNext.performClick()
        // peek leaves the intent in place; the next line takes it.
        assertTrue(Device.waitFor { shadowOf(audit).peekNextStartedActivity() != null })
        val rating = shadowOf(audit).nextStartedActivity
        assertEquals(AuditQuestion2Activity::class.java.name, rating.component!!.className)
        assertTrue(rating.getStringExtra(Device.app.getString(R.string.`object`))!!.contains("Green Leaf Restaurant"))
        // The shared request now carries audit 5, the audit whose JSON started the flow.
        assertEquals(5, (Device.app as MyApp).auditProcessRequest!!.audit_id)
    }

    @Test
    fun x2CompletedAuditDetailsDialAndReport() {
        val home = home()
        // Audit ID 1 should load "Hotel Sea Breeze" with overall rating 8 and four expandable
        // groups.
        val details = home.show(AuditDetailsLoad(), android.os.Bundle().apply { putInt("ID", 1) })
        assertTrue(Device.waitFor { details.mbinding.tvUserName.text.toString() == "Hotel Sea Breeze" })
        assertEquals("8", details.mbinding.tvOverallRating.text.toString())
        val groups = details.mbinding.exLvList.expandableListAdapter
        assertEquals(4, groups.groupCount)

        details.mbinding.includeContactDetail.ivCall.performClick()
        Device.idle()
        val dial = shadowOf(home).nextStartedActivity
        // Action and tel: URI are joined so that one assertion checks both.
        assertEquals(Intent.ACTION_DIAL + " tel:9930000123", dial.action + " " + dial.data)

        details.mbinding.auditdwnld.performClick()
        Device.idle()
        val report = home.supportFragmentManager.findFragmentById(R.id.ll_container) as WebViewFrag
        // The report fragment replaces the container, and its WebView loads the server base URL
        // plus the PDF path for audit 1.
        assertEquals(server.baseUrl() + "api/downloadreport/pdf/1", shadowOf(report.mbinding.wvSite).lastLoadedUrl)
    }

    @Test
    fun x3RoomAuditChainToTheRatingScreen() {
        home()
        val dao = BrareRenDB.getDatabase().auditItemDao()
        val observations = BrareRenDB.getDatabase().observationItemDao()
        // Audit 8 has a higher id than audit 7, and the observation's third value ties it to audit
        // 7.
        io {
            dao.addAudit(DBAuditItem(id = 7, auditDate = "2024-01-01", customerId = 2, auditType = "customer", status = "Incomplete"))
            // A later audit in Room, with a higher id than the one edited here.
            dao.addAudit(DBAuditItem(id = 8, auditDate = "2024-01-02", customerId = 1, auditType = "customer", status = "Incomplete"))
            observations.addObservation(ObservationItem(0, "2024-01-01", 7, "Kitchen", "Cockroach", "", "Gel baiting", "Seal cracks", "Open", 0))
        }
        // The same server JSON must reach the rating screen unchanged; the last assert compares
        // it.
        val data1 = auditDetailsJson(7)
        val summary = Device.start(Intent(Device.app, AuditSummary::class.java).putExtra("NAME", "Sunrise Hospital")
            .putExtra("DATA1", data1).putExtra("DATA2", """{"id":7,"customerId":2,"status":"Incomplete"}""")) as AuditSummary
        // One adapter row, the single Room observation for audit 7.
        assertTrue(Device.waitFor { summary.mbinding.rvList.adapter?.itemCount == 1 })
        rows(summary.mbinding.rvList)[0].find<View>(R.id.tvView).performClick()
        val detail = Device.next(summary) as SummaryDetails
        // The detail screen preselects the observation's area in its spinner.
        assertEquals("Kitchen", (detail.mbinding.spArea.selectedItem as String))

        summary.mbinding.btnNext.performClick()
        val key = Device.next(summary) as KeyObservations
        key.mbinding.tvFirst.setText("Drains open")
        key.mbinding.btnNext.performClick()
        // StandardQuestions must get DATA2 holding the remarks just typed, and its data must still
        // refer to audit 7.
        val standard = started(key, StandardQuestions::class.java, "Drains open")
        assertEquals(7, standard.data.id)
        standard.mbinding.etCmsCmt.setText("4 traps")
        standard.mbinding.etRms.setText("12 stations")
        standard.mbinding.btnNext.performClick()
        val final = started(standard, FinalSummary::class.java, "12 stations")
        assertEquals(7, final.data.id)
        final.mbinding.etSummary.setText("Follow up next week")
        final.mbinding.btnNext.performClick()
        val rating = shadowOf(final).nextStartedActivity
        assertEquals(AuditQuestion2Activity::class.java.name, rating.component!!.className)
        assertEquals(data1, rating.getStringExtra(Device.app.getString(R.string.`object`)))

        // Reads the columns straight from the audits table through the open helper rather than
        // through the DAO.
        fun stored(id: Int = 7) = BrareRenDB.getDatabase().openHelper.readableDatabase
            .query("select remarks, cms_cmt, rms, summary from audits where id = ?", arrayOf<Any>(id)).use {
                it.moveToFirst(); listOf(it.getString(0), it.getString(1), it.getString(2), it.getString(3))
            }
        // The summary is written last, so a non-null summary means the chain's writes have landed.
        assertTrue(Device.waitFor { stored()[3] != null })
        // The remarks value is expected exactly as stored, including its four trailing spaces.
        assertEquals(listOf("Drains open    ", "4 traps", "12 stations", "Follow up next week"), stored())
        // Audit 8 stays untouched: every write went to the audit being edited, not to the newest
        // row.
        assertEquals(listOf(null, null, null, null), stored(8))
    }

    @Test
    fun x5CalendarMarksTheMonthAndListsTheTappedDay() {
        val home = home()
        val cal = home.show(CalenderMSFragment())
        val view = cal.mbinding.calView
        // The calendar takes a tap on any day but the month's last; yesterday stays in the month then.
        val today = LocalDate.now()
        // On a month's last day the previous day is used instead, for example the 30th when today
        // is the 31st.
        val day = if (today.dayOfMonth == today.lengthOfMonth()) today.minusDays(1) else today
        val dayStart = java.util.Date(day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli())
        // The audit ids expected for that day depend on which day was picked.
        val ids = if (day == today) listOf(6, 7) else listOf(39)
        assertTrue(Device.waitFor { view.getEvents(dayStart).size == ids.size })

        // A tap on the day's cell, once drawn as on a screen: seven columns, a row of day names, then weeks from Monday.
        view.draw(android.graphics.Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        val cellW = view.width / 7f
        val cellH = view.height / 7f
        // Zero-based cell index from Monday: when day 1 is a Wednesday (value 3) the offset is 2,
        // so the 10th is index 11, in column 4 and week row 1.
        val index = (day.withDayOfMonth(1).dayOfWeek.value - 1) + day.dayOfMonth - 1
        // For index 11, x is the centre of column 4, and y is the centre of row 2, one row below
        // the names row.
        val x = (index % 7) * cellW + cellW / 2
        val y = (1 + index / 7) * cellH + cellH / 2
        val now = android.os.SystemClock.uptimeMillis()
        // A down and an up at the same point make one tap; both events share the down time, and
        // their event time is 10 ms later.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, action, x, y, 0))
        }
        val list = cal.mbinding.gvDayList
        // The day list must show exactly the expected ids in order before its first row is used.
        assertTrue(Device.waitFor { (list.adapter as DayListAdapter).todosList.map { it.id } == ids })
        val row = rows(list).first()

        row.find<View>(R.id.ll_call).performClick()
        Device.idle()
        assertEquals(Intent.ACTION_DIAL, shadowOf(home).nextStartedActivity.action)
        row.find<View>(R.id.ll_map).performClick()
        assertEquals("geo", shadowOf(home).nextStartedActivity.data!!.scheme)
        row.performClick()
        Device.idle()
        val details = home.supportFragmentManager.findFragmentById(R.id.ll_container)
        // A plain tap on the row opens AuditDetailsFrag, whose AUDIT_ID is the first listed id.
        assertEquals(ids[0], (details as AuditDetailsFrag).requireArguments().getInt("AUDIT_ID"))
    }

    @Test
    fun x5MapsLogsOut() {
        val home = home()
        val maps = home.show(MapsFrag())
        // The logout menu item asks for confirmation; the positive button below confirms it.
        maps.onOptionsItemSelected(RoboMenuItem(R.id.logout))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(Device.waitFor { home.isFinishing })
        // single() also requires loginStatus to hold exactly one entry.
        assertFalse(SessionManager(Device.app).loginStatus.values.single())
    }

    @Test
    fun x6UserDetailsShowsTheChosenUser() {
        // Signed in as another user, the test opens user 1's details by USER_ID.
        val home = home("rtm.meera", "Meera@123")
        val frag = home.show(UserDetailsFrag(), android.os.Bundle().apply { putInt("USER_ID", 1) })
        assertTrue(Device.waitFor { frag.mbinding.tvUserName.text.toString() == "Asha Kulkarni" })
        assertEquals("Mumbai West", frag.mbinding.tvRegion.text.toString())
        assertEquals("9820000111", frag.mbinding.tvPhone.text.toString())
    }

    @Test
    fun x7OlderCustomerFormChecksFieldsThenCreatesTheCustomer() {
        val home = home("sm.kiran", "Kiran@123")
        val form = home.show(CreateCustomer())
        assertTrue(Device.waitFor { form.mbinding.spIndustry.adapter != null })
        // The industry spinner holds one entry beyond the five it is expected to list.
        assertEquals(1 + 5, form.mbinding.spIndustry.adapter.count)
        form.mbinding.btnSubmit.performClick()
        // Submit checks the customer id first, and the email format next.
        assertEquals("Enter Customer Id", toast())
        form.mbinding.etCutomerId.setText("100301")
        form.mbinding.etName.setText("Lakeview Bakery")
        form.mbinding.etEmail.setText("owner@")
        form.mbinding.btnSubmit.performClick()
        assertEquals("Enter Valid Email", toast())

        // A gallery app is there; the user takes a picture with the camera instead.
        val gallery = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.gallery"; name = "Gallery" } }
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery)
        form.mbinding.ivCustPic.performClick()
        Device.idle()
        // Writes a JPEG named profile.png into the external files dir before answering.
        File(home.getExternalFilesDir(""), "profile.png").outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        assertTrue(Device.answerOutside(home, Activity.RESULT_OK))
        val b = form.mbinding
        b.etEmail.setText("owner@lakeview.test"); b.etPhone.setText("9930012345"); b.etContPerson.setText("Ravi Kulkarni")
        b.etWhatsappNumber.setText("9930012345"); b.etAddress.setText("Lake Road, Powai"); b.etCity.setText("Mumbai")
        b.etState.setText("Maharashtra"); b.etPincode.setText("400076")
        b.spIndustry.setSelection(3)
        // Position 2 of the OTP spinner shows "Yes".
        b.spOtpConfirm.setSelection(2)
        Device.idle()
        assertEquals("Yes", (b.spOtpConfirm.selectedView as TextView).text.toString())
        b.btnSubmit.performClick()
        assertTrue(Device.waitFor { toast() == "Customer created successfully" })
        val list = home.show(CustomerListScreen())
        assertTrue(Device.waitFor { list.mbinding.rvList.adapter != null })
        // The new customer's name must appear among the texts of the list's rows.
        assertTrue(rows(list.mbinding.rvList).flatMap { texts(it) }.contains("Lakeview Bakery"))
    }

    @Test
    fun x8TestActivityListsTheUsersTodos() {
        home()
        val activity = Device.start(Intent(Device.app, TestActivity::class.java)) as TestActivity
        assertTrue(Device.waitFor { (activity.binding.recyclerview.adapter?.itemCount ?: 0) > 0 })
        val titles = rows(activity.binding.recyclerview).flatMap { texts(it) }
        assertTrue(titles.contains("Share the service report with Hotel Sea Breeze"))
        // The progress view is gone once the rows have loaded.
        assertEquals(View.GONE, activity.binding.progressDialog.visibility)
    }

    @Test
    fun x9AssessmentDialogNeedsEveryResponse() {
        val home = home()
        var answered: List<StaticQuestion>? = null
        // The first question has an empty response, while the second is already "Yes".
        val dialog = StaticQuestionsDialogFrag.newInstance(listOf(
            StaticQuestion("Financial", "Any Outstanding more than 90 days?", "", "NA"),
            StaticQuestion("Operational", "Any Escalation from the customer?", "Yes", "NA")
        ), object : StaticQuestionsDialogFrag.StaticQuestionsListener {
            override fun getStaticQuestions(bankModel: List<StaticQuestion>) { answered = bankModel }
        })
        dialog.show(home.supportFragmentManager, "assessment")
        Device.idle()
        dialog.binding.header.tvDone.performClick()
        // Done is refused while any response is empty.
        assertEquals(Device.app.getString(R.string.audit_assessment_msg), toast())
        val list = dialog.requireView().find<RecyclerView>(R.id.rv_list)
        rows(list)[0].find<View>(R.id.tv_res).performClick()
        // Tapping the first response opens a dialog whose "No" sets it.
        ShadowDialog.getLatestDialog().findViewById<RadioButton>(R.id.rb_no)!!.performClick()
        dialog.binding.header.tvDone.performClick()
        Device.idle()
        assertEquals(listOf("No", "Yes"), answered!!.map { it.response })
        // With every question answered, the listener gets both responses in order and the dialog
        // is removed.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun x10ConsoleMainsPrint() {
        val out = ByteArrayOutputStream()
        val console = System.out
        // PrintStream with autoflush so that each println reaches the buffer at once.
        System.setOut(PrintStream(out, true))
        try {
            com.brareren.audit2.ui.test.Test.main(arrayOf())
            // Test.kt and NewFile.kt both declare a top-level main in the package: their file classes tell them apart.
            for (file in listOf("TestKt", "NewFileKt")) {
                // Top-level mains are reached through their file classes by reflection, with a
                // null receiver because they are static.
                Class.forName("com.brareren.audit2.ui.test.$file").getMethod("main", Array<String>::class.java).invoke(null, arrayOf<String>())
            }
        } finally {
            // Restored in finally, so output after this test reaches the real console even if a
            // main throws.
            System.setOut(console)
        }
        // The three mains together must print exactly these five lines, in this order.
        assertEquals("Hello World\n5\nnull\nYou are calling me :)\nYou are calling me :)\n", out.toString())
    }
}
