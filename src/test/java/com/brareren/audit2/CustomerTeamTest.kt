/*
 * Robolectric tests walk the home screen's tiles through customers, customer questions, contract
 * renewal, customer creation, team lists, tasks, tickets and complaints. Small helpers keep the
 * tests short: `home` signs in, `open` performs a tap and returns whatever fragment then fills
 * `ll_container`, and `tile` does this for a view in `HomeFragment`'s binding. `row`, `questions`
 * and `tasks` read the lists on screen. Some tests call `RetrofitService` directly to change the
 * server's state first, such as adding questions or ending the session. Others use it to check
 * what a screen saved. Expected values come from the server's seed file, either as literals or, in
 * `ashaMeetingDays`, by reading the file itself.
 */
package com.brareren.audit2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Rect
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.databinding.FragmentHomeBinding
import com.brareren.audit2.responses.customerdetails.CustomerQuestionsItem
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.start.Device
import com.brareren.audit2.ui.adapters.TaskListAdapter
import com.brareren.audit2.ui.auditQuestion.AuditQuestion2Activity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.home.AddQuestionFrag
import com.brareren.audit2.ui.home.CreateCustomerFrag
import com.brareren.audit2.ui.home.CustomerDetailsFragment
import com.brareren.audit2.ui.home.CustomerListScreen
import com.brareren.audit2.ui.home.HomeFragment
import com.brareren.audit2.ui.home.NonContractCustomersFrag
import com.brareren.audit2.ui.home.Raise_complaint_dialog
import com.brareren.audit2.ui.home.TSE_PM_RTM_DetailsFrag
import com.brareren.audit2.ui.task.TaskCreateFrag
import com.brareren.audit2.ui.task.TaskListFragment
import com.brareren.audit2.ui.ticket.TicketDetailsFrag
import com.brareren.audit2.ui.ticket.TicketFragment
import com.brareren.audit2.ui.ticket.TicketUpdateActionFrag
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

/** C1-C5 customers, T1-T4 team lists, tasks, tickets and complaints. */
class CustomerTeamTest : AppTest() {

    /**
     * Idling after sign-in lets the home fragment attach, so a following `tile` call finds
     * `HomeFragment` in the container.
     */
    private fun home(user: String, password: String) = (signIn(user, password) as HomeActivity).also { Device.idle() }

    /**
     * `ll_container` holds the current screen; the `!!` fails if nothing has been placed there
     * yet.
     */
    private fun HomeActivity.shown(): Fragment = supportFragmentManager.findFragmentById(R.id.ll_container)!!

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> HomeActivity.open(tap: () -> Unit): T {
        tap()
        Device.idle()
        return shown() as T
    }

    /**
     * The binding is read from the screen shown right now, so the home screen must be current;
     * after a drill-down the tests press back first.
     */
    private fun <T : Fragment> HomeActivity.tile(tile: (FragmentHomeBinding) -> View): T = open { tile((shown() as HomeFragment).mbinding).performClick() }

    /**
     * `contains` matches part of a row's text, and `first` throws when no row matches.
     */
    private fun row(list: RecyclerView, text: String) = rows(list).first { r -> texts(r).any { it.contains(text) } }

    private fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    private fun toast(): String? = ShadowToast.getTextOfLatestToast()

    private fun questions(details: CustomerDetailsFragment): List<CustomerQuestionsItem> {
        // A null adapter yields an empty list instead of failing, so `waitFor` conditions can call
        // this before the list has loaded.
        val adapter = details.mbinding.exLvList.expandableListAdapter ?: return emptyList()
        return (0 until adapter.groupCount).map { adapter.getGroup(it) as CustomerQuestionsItem }
    }

    /**
     * Passing no convert view builds a new group view from the adapter; taps on its edit or delete
     * icons run the adapter's listeners even though that view is not the one on screen.
     */
    private fun groupView(list: ExpandableListView, position: Int) = list.expandableListAdapter.getGroupView(position, false, null, list)

    /**
     * The action and data are joined with a space; for example a dial intent reads as
     * `android.intent.action.DIAL tel:` followed by the number.
     */
    private fun dialed(activity: Activity) = shadowOf(activity).nextStartedActivity.let { it.action + " " + it.data }

    private fun customerDetails(home: HomeActivity, name: String): CustomerDetailsFragment {
        // Tile `ll3` opens the customer list, and the details open from the row whose text
        // contains the name.
        val list = home.tile<CustomerListScreen> { it.ll3 }
        Device.waitFor { list.mbinding.rvList.adapter != null }
        val details = home.open<CustomerDetailsFragment> { row(list.mbinding.rvList, name).performClick() }
        Device.waitFor { details.mbinding.exLvList.expandableListAdapter != null }
        return details
    }

    @Test
    fun c1CustomerListShowsTheUsersLiveCustomersOrNoCustomerFound() {
        val list = home("tse.asha", "Asha@123").tile<CustomerListScreen> { it.ll3 }
        Device.waitFor { list.mbinding.rvList.adapter != null }
        val names = rows(list.mbinding.rvList).flatMap { texts(it) }
        assertTrue(names.containsAll(listOf("Hotel Sea Breeze", "Sunrise Hospital", "City Mart Andheri", "Green Leaf Restaurant")))
        assertFalse("expired contract", names.contains("FreshBake Foods"))
        assertFalse("not a technical customer", names.contains("Orbit Tech Park"))

        // A second account with no customers gets the "No Customer found" toast and the error text
        // instead of rows.
        val empty = home("tse.omkar", "Omkar@123").tile<CustomerListScreen> { it.ll3 }
        assertTrue(Device.waitFor { toast() == "No Customer found" })
        assertEquals(View.VISIBLE, empty.mbinding.tvError.visibility)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun c2CustomerDetailsShowContactsMeetingsAuditsQuestionsAndCall() {
        val home = home("tse.asha", "Asha@123")
        val details = customerDetails(home, "Hotel Sea Breeze")
        val b = details.mbinding
        assertEquals("Front Office 1", b.includeContactDetail.tvSecondaryPerson.text.toString())
        assertEquals("9940000077", b.includeContactDetail.tvSecondaryPhone.text.toString())
        assertEquals(3, rows(b.rc3Meet).size)
        // `LocalDate.toString` gives ISO `yyyy-MM-dd`, which must match how the audit row prints
        // its date 14 days back.
        assertTrue(rows(b.rc3Audit).flatMap { texts(it) }.contains(LocalDate.now().minusDays(14).toString()))
        assertEquals(listOf("Is the kitchen exhaust area free of cockroaches?"), questions(details).map { it.question })
        // Below the fold on a phone, Add Question scrolls into view.
        assertEquals("Add Question", b.tvAddQus.text.toString())
        // With `immediate` true the scrolling parent jumps to bring the link into view, and
        // `getGlobalVisibleRect` is true only if some of it is then on screen.
        b.tvAddQus.requestRectangleOnScreen(Rect(0, 0, b.tvAddQus.width, b.tvAddQus.height), true)
        Device.idle()
        assertTrue(b.tvAddQus.getGlobalVisibleRect(Rect()))

        b.includeContactDetail.ivCall.performClick()
        assertEquals("android.intent.action.DIAL tel:9930000123", dialed(home))
        b.includeContactDetail.ivSecondaryCall.performClick()
        assertEquals("android.intent.action.DIAL tel:9930000321", dialed(home))
    }

    private fun optionRow(add: AddQuestionFrag, index: Int) = add.mbinding.llView.getChildAt(index)

    @Test
    fun c3AddEditAndDeleteACustomerQuestion() {
        val home = home("tse.asha", "Asha@123")
        var details = customerDetails(home, "Hotel Sea Breeze")
        val add = home.open<AddQuestionFrag> { details.mbinding.tvAddQus.performClick() }
        add.mbinding.etTitle1.setText("Are the drains covered?")
        optionRow(add, 0).find<EditText>(R.id.et_txt).setText("Drain covers")
        // Selection 2 of the option-type spinner stores `Yes/No` and selection 4 stores `Yes/No +
        // 1 Picture`, as the check on the saved options below shows.
        optionRow(add, 0).find<Spinner>(R.id.sp_option).setSelection(2)
        add.mbinding.ivAdd.performClick()
        optionRow(add, 1).find<EditText>(R.id.et_txt).setText("Photo of drains")
        optionRow(add, 1).find<Spinner>(R.id.sp_option).setSelection(4)
        add.mbinding.btnSubmit.performClick()
        // Submitting returns to the details screen, which reloads; the test waits until it lists
        // the new question as the second one.
        Device.waitFor { home.shown() is CustomerDetailsFragment && questions(home.shown() as CustomerDetailsFragment).size == 2 }
        details = home.shown() as CustomerDetailsFragment
        val added = questions(details).last()
        assertEquals("Are the drains covered?", added.question)
        assertEquals(listOf("Drain covers:Yes/No", "Photo of drains:Yes/No + 1 Picture"), added.questionOption!!.map { it!!.option + ":" + it.optionType })
        // The option ids are kept to prove that edits update the existing options and do not
        // recreate them.
        val ids = added.questionOption!!.map { it!!.id }

        // Group 0 is the customer's existing question, so group 1 is the one just added.
        val edit = home.open<AddQuestionFrag> { groupView(details.mbinding.exLvList, 1).find<View>(R.id.iv_edit).performClick() }
        // The edit form is rebuilt with one row for each saved option.
        assertEquals(2, edit.mbinding.llView.childCount)
        edit.mbinding.etTitle1.setText("Are all drains covered?")
        edit.mbinding.btnSubmit.performClick()
        Device.waitFor { home.shown() is CustomerDetailsFragment && questions(home.shown() as CustomerDetailsFragment).lastOrNull()?.question == "Are all drains covered?" }
        details = home.shown() as CustomerDetailsFragment
        assertEquals("Are all drains covered?", questions(details).last().question)
        assertEquals("the options keep their ids", ids, questions(details).last().questionOption!!.map { it!!.id })

        // The first row removed, the one left keeps its own id, not the first one's.
        val edit2 = home.open<AddQuestionFrag> { groupView(details.mbinding.exLvList, 1).find<View>(R.id.iv_edit).performClick() }
        // Closing row 0 leaves only the second option, whose id must survive the save.
        optionRow(edit2, 0).find<View>(R.id.iv_close).performClick()
        edit2.mbinding.btnSubmit.performClick()
        Device.waitFor { home.shown() is CustomerDetailsFragment && questions(home.shown() as CustomerDetailsFragment).last().questionOption?.size == 1 }
        details = home.shown() as CustomerDetailsFragment
        assertEquals(listOf("Photo of drains" to ids[1]), questions(details).last().questionOption!!.map { it!!.option to it.id })

        // Delete asks for confirmation in an `AlertDialog`, and only its positive button removes
        // the question.
        groupView(details.mbinding.exLvList, 1).find<View>(R.id.iv_delete).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        // The clock is advanced 3000 ms before polling the reloaded list.
        Device.idle(3000)
        Device.waitFor { questions(home.shown() as CustomerDetailsFragment).size == 1 }
        assertEquals(listOf("Is the kitchen exhaust area free of cockroaches?"), questions(home.shown() as CustomerDetailsFragment).map { it.question })
    }

    @Test
    fun c3OptionRowsAreCheckedAndCappedAtFive() {
        val home = home("tse.asha", "Asha@123")
        val add = home.open<AddQuestionFrag> { customerDetails(home, "Sunrise Hospital").mbinding.tvAddQus.performClick() }
        // One tap adds an empty second row beside the first row, which is filled below.
        add.mbinding.ivAdd.performClick()
        optionRow(add, 0).find<EditText>(R.id.et_txt).setText("Traps")
        optionRow(add, 0).find<Spinner>(R.id.sp_option).setSelection(1)
        add.mbinding.btnSubmit.performClick()
        // Messages number the options from 1, so the empty row at index 1 is reported as "Option
        // 2", first for its text and then for its type.
        assertEquals("Option 2 : Enter Option", toast())
        optionRow(add, 1).find<EditText>(R.id.et_txt).setText("Bait")
        add.mbinding.btnSubmit.performClick()
        assertEquals("Option 2 : Select Option Type", toast())
        // A refused submit leaves the form open.
        assertTrue(home.shown() is AddQuestionFrag)

        // Two rows plus three taps reach five, the cap, at which the add icon is hidden with
        // `GONE`; removing any row brings it back.
        repeat(3) { add.mbinding.ivAdd.performClick() }
        assertEquals(5, add.mbinding.llView.childCount)
        assertEquals(View.GONE, add.mbinding.ivAdd.visibility)
        optionRow(add, 4).find<View>(R.id.iv_close).performClick()
        assertEquals(View.VISIBLE, add.mbinding.ivAdd.visibility)
    }

    @Test
    fun c3NoQuestionFormBeyondTheCustomersLimit() {
        val home = home("tse.asha", "Asha@123")
        // The session's token lets the test call the API as the signed-in user.
        val token = SessionManager(home).accessToken["key_token"]
        // Four questions added through the API join the seeded one, bringing the customer to five.
        repeat(4) { n ->
            val body = """{"customer_id":"100101","question":"Extra $n","question_option":[{"option":"Seen","option_type":"Yes/No"}]}"""
            runBlocking { RetrofitService.getInstance().addQuestion("Bearer $token", Constants.ACCEPT, body.toRequestBody("application/json".toMediaTypeOrNull())) }
        }
        val details = customerDetails(home, "Hotel Sea Breeze")
        // The details screen shows all five questions.
        assertEquals(5, questions(details).size)
        details.mbinding.tvAddQus.performClick()
        Device.idle()
        // At five questions the Add Question tap only shows a toast and stays on the details
        // screen.
        assertEquals("Already customer have 5 questions.You can not create an question", toast())
        assertTrue(home.shown() is CustomerDetailsFragment)
    }

    @Test
    fun c4RenewAnExpiredContract() {
        val home = home("rtm.meera", "Meera@123")
        // Tile `ll99` lists customers without a live contract, which is where a renewal starts.
        val frag = home.tile<NonContractCustomersFrag> { it.ll99 }
        Device.waitFor { frag.mbinding.rvList.adapter != null }
        val expired = rows(frag.mbinding.rvList).flatMap { texts(it) }
        assertTrue(expired.containsAll(listOf("FreshBake Foods", "Orbit Tech Park")))

        row(frag.mbinding.rvList, "FreshBake Foods").find<View>(R.id.tv_renew).performClick()
        // Confirm with no date chosen is refused with "Select Contract Date".
        frag.dialogBinding.btnConfirm.performClick()
        assertEquals("Select Contract Date", toast())
        // The dialog's `etOtp` field opens the date picker here, and the picker is found by its
        // `datePicker` tag.
        frag.dialogBinding.etOtp.performClick()
        Device.idle()
        val picker = home.supportFragmentManager.findFragmentByTag("datePicker") as DialogFragment
        (picker.dialog as android.app.DatePickerDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        Device.idle()
        assertTrue(frag.dialogBinding.etOtp.text.isNotEmpty())
        frag.dialogBinding.btnConfirm.performClick()
        assertTrue(Device.waitFor {
            // After renewal the renewed customer leaves this list while the other expired one
            // stays, so the filtered texts shrink to that single name.
            rows(frag.mbinding.rvList).flatMap { texts(it) }.filter { it == "FreshBake Foods" || it == "Orbit Tech Park" } == listOf("Orbit Tech Park")
        })
    }

    private fun createForm(home: HomeActivity): CreateCustomerFrag {
        // Tile `llS5` opens the customer form, which is usable only once the industry spinner has
        // an adapter.
        val form = home.tile<CreateCustomerFrag> { it.llS5 }
        Device.waitFor { form.mbinding.spIndustry.adapter != null }
        return form
    }

    private fun takePhoto(home: HomeActivity, form: CreateCustomerFrag) {
        // The intent is matched without categories here, so `ACTION_IMAGE_CAPTURE` resolves to an
        // activity when the app asks the package manager.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "Camera" } }
        shadowOf(home.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        form.mbinding.ivCustPic.performClick()
        Device.idle()
        val choice = ShadowDialog.getLatestDialog()
        // The picture chooser may be either AlertDialog class, so both are handled before item 0
        // is chosen.
        val items = if (choice is androidx.appcompat.app.AlertDialog) choice.listView else (choice as android.app.AlertDialog).listView
        items.performItemClick(null, 0, 0)
        Device.idle()
        val started = shadowOf(home).peekNextStartedActivityForResult().intent
        // Item 0 must lead to the camera intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.action)
        // The picture is written to the path the form chose before the capture intent started, so
        // the form reads a real JPEG when the result arrives.
        File(form.capturePhotoPath!!).outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // `answerOutside` returns `RESULT_OK` to the home activity as the camera app would, and
        // reports whether a pending request was answered.
        assertTrue(Device.answerOutside(home, Activity.RESULT_OK))
    }

    @Test
    fun c5CreateACustomerWithACameraPhoto() {
        val home = home("sm.kiran", "Kiran@123")
        val form = createForm(home)
        takePhoto(home, form)
        // A non-empty `captureBase64Image` shows the form read and encoded the written picture.
        assertTrue(form.captureBase64Image.isNotEmpty())
        val b = form.mbinding
        b.etCutomerId.setText("100301"); b.etName.setText("Lakeview Bakery"); b.etEmail.setText("owner@lakeview.test")
        b.etPhone.setText("9930012345"); b.etContPerson.setText("Ravi Kulkarni"); b.etWhatsappNumber.setText("9930012345")
        b.etAddress.setText("Lake Road, Powai"); b.etCity.setText("Mumbai"); b.etState.setText("Maharashtra"); b.etPincode.setText("400076")
        b.spIndustry.setSelection(3)
        b.spOtpConfirm.setSelection(1) // No
        Device.idle() // the spinners report their selection after layout, as on a device
        b.btnSubmit.performClick()
        Device.waitFor { home.shown() is HomeFragment }
        assertEquals("Customer created successfully", toast())
        val active = runBlocking { RetrofitService.getInstance().getActiveCustomerList("Bearer " + SessionManager(home).accessToken["key_token"]).body()!! }
        // The "No" OTP choice is stored as `otpConfirm` 0.
        assertEquals(0, active.details.first { it.name == "Lakeview Bakery" }.otpConfirm)

        // Tile `llS3` leads to the same customer list screen as `ll3`, and the new customer must
        // appear there.
        val list = home.tile<CustomerListScreen> { it.llS3 }
        Device.waitFor { list.mbinding.rvList.adapter != null }
        assertTrue(rows(list.mbinding.rvList).flatMap { texts(it) }.contains("Lakeview Bakery"))
    }

    @Test
    fun c5TheFifteenChecksRunInOrder() {
        val home = home("sm.kiran", "Kiran@123")
        val form = createForm(home)
        val b = form.mbinding
        val steps = listOf<Pair<String, () -> Unit>>(
            "Enter Customer Id" to { b.etCutomerId.setText("100302") },
            "Enter Name" to { b.etName.setText("Hilltop Cafe") },
            "Enter Valid Email" to { b.etEmail.setText("cafe@hilltop.test") },
            "Enter Valid Phone" to { b.etPhone.setText("9930054321") },
            "Enter Valid Contact Person" to { b.etContPerson.setText("Nina") },
            "Enter Valid WhatsApp Number" to { b.etWhatsappNumber.setText("9930054321") },
            "Enter Valid BBC Email" to { b.etBccEmail.setText("") },
            "Enter Valid Reply Email" to { b.etReplyToMail.setText("") },
            "Enter Address" to { b.etAddress.setText("Hill Road") },
            "Enter City" to { b.etCity.setText("Pune") },
            "Enter State" to { b.etState.setText("Maharashtra") },
            "Enter Pin Code" to { b.etPincode.setText("411001") },
            "Select Industry" to { b.spIndustry.setSelection(1) },
            "Select OTP Confirmation" to { b.spOtpConfirm.setSelection(1) },
            "Choose Customer Image" to { },
        )
        // The email, phone, WhatsApp, BCC and reply fields start invalid so each of their checks
        // fails until its own step; the BCC and reply steps then empty them, which passes.
        b.etBccEmail.setText("not-an-email")
        b.etReplyToMail.setText("not-an-email")
        b.etEmail.setText("bad@")
        b.etPhone.setText("12345")
        // The final step is empty because no image is ever chosen; the loop ends after asserting
        // that last toast.
        b.etWhatsappNumber.setText("12345")
        for ((message, fix) in steps) {
            b.btnSubmit.performClick()
            assertEquals(message, toast())
            fix()
        }
    }

    @Test
    fun t1TseAndPmListsOpenAUsersWorkload() {
        val home = home("rtm.meera", "Meera@123")
        // Tile `ll5` opens the TSE list, and `ll6` opens the PM list after returning home.
        val tses = home.tile<Fragment> { it.ll5 }
        assertEquals("TSE List", home.supportActionBar!!.title)
        val tseList = tses.requireView().find<RecyclerView>(R.id.rv_list)
        Device.waitFor { tseList.adapter != null }
        // Filtering keeps the list's order, so this checks both the names and which comes first.
        assertEquals(listOf("Asha Kulkarni", "Vikram Shah"), rows(tseList).flatMap { texts(it) }.filter { it == "Asha Kulkarni" || it == "Vikram Shah" })
        val detail = home.open<TSE_PM_RTM_DetailsFrag> { row(tseList, "Asha Kulkarni").performClick() }
        val today = LocalDate.now()
        // `dayOfWeek.value` is 1 for Monday, so the week starts on Monday; on a Wednesday (3) it
        // goes back 2 days.
        val weekStart = today.minusDays(today.dayOfWeek.value - 1L)
        val days = ashaMeetingDays()
        // The expected counts are today's meetings, this Monday-to-Sunday week's and this calendar
        // month's, turned into strings as the screen shows them.
        val expected = listOf(days.count { it == today }, days.count { !it.isBefore(weekStart) && it.isBefore(weekStart.plusDays(7)) },
            days.count { it.month == today.month && it.year == today.year }).map { it.toString() }
        val shown = { listOf(detail.mbinding.tvAuditDay, detail.mbinding.tvAuditWeek, detail.mbinding.tvAuditMonth).map { it.text.toString() } }
        // The counts load after the screen opens; the poll waits for them, and the assert then
        // reports the values if they never match.
        Device.waitFor { shown() == expected }
        assertEquals(expected, shown())

        // Two back presses leave the detail and the list, so `tile` finds the home fragment again.
        repeat(2) { home.onBackPressedDispatcher.onBackPressed(); Device.idle() }
        val pms = home.tile<Fragment> { it.ll6 }
        assertEquals("PM List", home.supportActionBar!!.title)
        val pmList = pms.requireView().find<RecyclerView>(R.id.rv_list)
        Device.waitFor { pmList.adapter != null }
        assertTrue(rows(pmList).flatMap { texts(it) }.contains("Rohan Desai"))
    }

    /** The days of Asha's (user 1) seeded meetings that still stand. */
    private fun ashaMeetingDays(): List<LocalDate> {
        // The seed is read straight from the file the server loads, so expected values follow any
        // change to it.
        val seed = com.google.gson.JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        // An audit counts when user 1 is its `user_id` or its `rtm_id` (the `?.` covers audits
        // without one) and it is not Rescheduled; `day_offset` is days from today.
        return seed.getAsJsonArray("audits").map { it.asJsonObject }
            .filter { (it["user_id"].asInt == 1 || it["rtm_id"]?.asInt == 1) && it["status"].asString != "Rescheduled" }
            .map { LocalDate.now().plusDays(it["day_offset"].asLong) }
    }

    /**
     * Each group header maps to its children's descriptions; a null description fails the `!!`.
     */
    private fun tasks(list: TaskListFragment): Map<String, List<String>> {
        val adapter = list.mbinding.exLvList.expandableListAdapter as TaskListAdapter
        return (0 until adapter.groupCount).associate { g -> adapter.getGroup(g) as String to (0 until adapter.getChildrenCount(g)).map { adapter.getChild(g, it).description!! } }
    }

    @Test
    fun t2TaskListsAndCreateATask() {
        val home = home("rtm.meera", "Meera@123")
        val list = home.tile<TaskListFragment> { it.ll7 }
        Device.waitFor { list.mbinding.exLvList.expandableListAdapter != null }
        val before = tasks(list).values.flatten()
        assertTrue(before.containsAll(listOf("Need 20 gel bait tubes for Andheri customers", "Share the service report with Hotel Sea Breeze")))

        // An error is shown once, not once for each observer.
        val toasts = ShadowToast.shownToastCount()
        // The test posts an error straight to the view model's `errorMessage` and then counts
        // toasts.
        list.viewModel.errorMessage.value = "Task list failed"
        Device.idle()
        // Exactly one toast must follow, even though more than one observer could react to the
        // value.
        assertEquals(toasts + 1, ShadowToast.shownToastCount())

        val create = home.open<TaskCreateFrag> { list.mbinding.fabBtn.performClick() }
        // The user spinner fills from the server, so submit is tapped only after its adapter is
        // set.
        Device.waitFor { create.mbinding.spUser.adapter != null }
        create.mbinding.btnSubmit.performClick()
        // The form checks user, then category, then description, reporting one at a time.
        assertEquals("Select User", toast())
        create.mbinding.spUser.setSelection(1)
        create.mbinding.btnSubmit.performClick()
        assertEquals("Select Task Category", toast())
        create.mbinding.spTaskCategory.setSelection(3)
        create.mbinding.btnSubmit.performClick()
        assertEquals("Please Enter Description", toast())
        create.mbinding.etDesc.setText("Check rodent boxes at City Mart")
        create.mbinding.btnSubmit.performClick()
        // Saving returns to the task list, which must then contain the new description.
        Device.waitFor { home.shown() is TaskListFragment && tasks(home.shown() as TaskListFragment).values.flatten().contains("Check rodent boxes at City Mart") }
        assertTrue(tasks(home.shown() as TaskListFragment).values.flatten().contains("Check rodent boxes at City Mart"))
    }

    @Test
    fun t3PostATicketActionChangesTheTicket() {
        val home = home("tse.asha", "Asha@123")
        val tickets = home.tile<TicketFragment> { it.ll11 }
        Device.waitFor { tickets.mbinding.rvList.adapter != null }
        // A loaded ticket list hides `tvError`.
        assertEquals(View.GONE, tickets.mbinding.tvError.visibility)
        // Each ticket row offers both Update and View.
        assertTrue(texts(row(tickets.mbinding.rvList, "TKT-1001")).containsAll(listOf("Update", "View")))
        val update = home.open<TicketUpdateActionFrag> { row(tickets.mbinding.rvList, "TKT-1001").find<View>(R.id.tv_update).performClick() }
        update.mbinding.btnSubmit.performClick()
        // Comments are checked before the timeline.
        assertEquals("Enter comments", toast())
        update.mbinding.etComment.setText("Technician visit booked for Friday")
        update.mbinding.btnSubmit.performClick()
        assertEquals("Please Select Timeline", toast())
        update.mbinding.spTimeline.setSelection(3)
        Device.idle()
        // Selection 3 of the timeline spinner shows the text "3".
        assertEquals("3", (update.mbinding.spTimeline.selectedView as TextView).text.toString())
        update.mbinding.btnSubmit.performClick()
        Device.waitFor { home.shown() is TicketFragment }
        // The save returns to the ticket list with a toast naming the ticket.
        assertEquals("Action saved for TKT-1001", toast())

        val list = home.shown() as TicketFragment
        Device.waitFor { list.mbinding.rvList.adapter != null }
        val details = home.open<TicketDetailsFrag> { row(list.mbinding.rvList, "TKT-1001").find<View>(R.id.tv_view).performClick() }
        Device.waitFor { details.mbinding.tvTicketStatus.text.isNotEmpty() }
        // After the action the ticket's details report it as Processing.
        assertEquals("Processing", details.mbinding.tvTicketStatus.text.toString())
    }

    @Test
    fun t4RaiseAComplaintFromTheRatingScreen() {
        val home = home("rm.arjun", "Arjun@123")
        val token = SessionManager(home).accessToken["key_token"]
        // The meeting is fetched through the API and passed as JSON under the `object` string key,
        // which opens the rating screen directly without the selfie steps.
        val meeting = runBlocking {
            RetrofitService.getInstance().getAuditDetails("Bearer $token", """{"id":31}""".toRequestBody("application/json".toMediaTypeOrNull())).body()
        }
        val rating = Device.start(Intent(home, AuditQuestion2Activity::class.java)
            .putExtra(home.getString(R.string.`object`), Utill.gson1!!.toJson(meeting))) as AuditQuestion2Activity
        Device.idle()
        rating.findViewById<View>(R.id.btn_raise_complaint)!!.performClick()
        Device.idle()
        val dialog = rating.supportFragmentManager.findFragmentByTag("Raise_complaint_dialog") as Raise_complaint_dialog
        // The complaint dialog fills the order or service number with the meeting id, 31.
        assertEquals("31", dialog.mbinding.etOrderServiceNo.text.toString())
        dialog.mbinding.sendmail.performClick()
        // Type is checked before message, one toast per tap.
        assertEquals("Select Complaint type", toast())
        dialog.mbinding.spWith.setSelection(1)
        dialog.mbinding.sendmail.performClick()
        assertEquals("Enter Complaint message", toast())
        dialog.mbinding.etMessage.setText("Technician skipped the store room")
        dialog.mbinding.sendmail.performClick()
        Device.waitFor { toast()?.startsWith("Complaint raised") == true }
        // The toast includes the ticket number the server assigned to the complaint.
        assertEquals("Complaint raised successfully, ticket TKT-1005", toast())

        // A send the server refuses (here the session has ended) can be sent again.
        Device.idle(1000)
        // The dialog is opened again after the clock is advanced 1000 ms.
        rating.findViewById<View>(R.id.btn_raise_complaint)!!.performClick()
        Device.idle()
        val again = rating.supportFragmentManager.findFragmentByTag("Raise_complaint_dialog") as Raise_complaint_dialog
        again.mbinding.spWith.setSelection(1)
        again.mbinding.etMessage.setText("Technician skipped the store room")
        // Logging out through the API ends the session on the server, so the next send is refused.
        runBlocking { RetrofitService.getInstance().logout("Bearer $token", Constants.ACCEPT) }
        again.mbinding.sendmail.performClick()
        // The server's refusal message is shown as a toast.
        assertTrue(Device.waitFor { toast() == "Unauthenticated." })
        // After a refused send the button stays clickable, so the user can send again.
        assertTrue(again.mbinding.sendmail.isClickable)
    }
}
