/*
 * Runs the technical audit in AuditProcessActivity against the stub server: previous escalations,
 * the summary with its filters, adding and reopening observations, key observations and submission
 * through the self-rating screen. Screens are reached as the last fragment in the nav host's child
 * fragment manager, and their private binding fields are read by reflection. The locally stored
 * draft is read through the Room DAO, keyed by the customer id in the fetched audit details.
 * openSummary waits until the summary's own merge coroutines have ended, so that a late refresh
 * cannot undo a later tap or filter. Some tests drive AuditProcessViewModel directly to submit,
 * then check what the server holds.
 */
package com.brareren.audit2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.brareren.audit2.auditProcess.activity.AuditProcessActivity
import com.brareren.audit2.auditProcess.fragments.AddObservationFragment
import com.brareren.audit2.auditProcess.fragments.AuditSummaryFragment
import com.brareren.audit2.auditProcess.fragments.KeyObservationsFragment
import com.brareren.audit2.auditProcess.fragments.PreviousEscalationFragment
import com.brareren.audit2.auditProcess.fragments.StandardQuestionFragment
import com.brareren.audit2.auditProcess.model.ObservationDetail
import com.brareren.audit2.auditProcess.model.SelfRatingDataModel
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.common.OptionDataModel
import com.brareren.audit2.base.roomDb.BrareRenDao
import com.brareren.audit2.databinding.AddObservationFragmentBinding
import com.brareren.audit2.databinding.FragmentAuditSummaryBinding
import com.brareren.audit2.databinding.FragmentPreviousEscalationBinding
import com.brareren.audit2.databinding.ItemAuditSummaryBinding
import com.brareren.audit2.databinding.ItemStandardQuestionObservationBinding
import com.brareren.audit2.databinding.KeyObservationsFragmentBinding
import com.brareren.audit2.databinding.StandardQuestionFragmentBinding
import com.brareren.audit2.network.http.APIClient
import com.brareren.audit2.network.http.ClientTypes
import com.brareren.audit2.network.http.service.HttpApiService
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.start.Device
import com.brareren.audit2.ui.auditQuestion.AuditQuestion2Activity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import androidx.navigation.fragment.NavHostFragment
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** A2: the technical audit in AuditProcessActivity, and the rules it rests on. */
class AuditProcessTest : AppTest() {
    /**
     * Set by openAudit. draft(), the OTP entry and the expected intent extra all read it, so
     * openAudit must run first.
     */
    private lateinit var details: AuditDetailsJResponse

    /** Signs in a category-1 user and opens the meeting's audit as the selfie screen does. */
    private fun openAudit(auditId: Int = 6, user: String = "tse.asha", password: String = "Asha@123"): AuditProcessActivity {
        val home = signIn(user, password)!!
        // Clears stored drafts so that draft() sees only what this audit's start stores.
        runBlocking { BrareRenDao.auditObservationDao.deleteAllData() }
        // Fetched straight from the server in the same model the app serialises, so the test knows
        // the ids and OTP the app will use.
        details = runBlocking {
            RetrofitService.getInstance().getAuditDetails(
                "Bearer " + UserUtils.getAuthToken(),
                """{"id":$auditId}""".toRequestBody("application/json".toMediaType())
            ).body()!!
        }
        ActivityNavigator.openAuditProcessActivity(home, Utill.getStringFromModel(details))
        val audit = Device.next(home) as AuditProcessActivity
        // The start stores the draft in the background; the summary's merge needs the model it sets first.
        assertTrue(Device.waitFor { draft() != null })
        return audit
    }

    /**
     * The audit opened on to its summary, with the customer's action points listed (three for audit 6), once the summary
     * has settled: the merge of the server's points is stored in the draft and the refresh that store posts has reached
     * the list, so no late refresh undoes a filter or a tap. The merge's store is the view model's work that the merge
     * starts: what runs when the summary arrives, less what ran just before (the fetches, which never end).
     */
    private fun openSummary(audit: AuditProcessActivity = openAudit(), points: Int = 3): AuditProcessActivity {
        // The view model is shared with the activity's fragments, so its viewModelScope job is the
        // parent of the summary's work.
        val model = ViewModelProvider(audit)[AuditProcessViewModel::class.java]
        val work = model.viewModelScope.coroutineContext.job
        // A snapshot of the child jobs of viewModelScope that are still active at the moment it is
        // called.
        val running = { work.children.filter { it.isActive }.toSet() }
        var before = emptySet<Job>()
        var merge = emptySet<Job>()
        // A lifecycle owner that only this test moves. It starts INITIALIZED, so observers on it
        // are inactive until it reaches RESUMED.
        val probe = object : LifecycleOwner { override val lifecycle = LifecycleRegistry(this) }
        // Registered inactive, so the summary still adds its own observer, which then runs between the two.
        model.auditSummaryLiveData.observe(probe) { before = running() }
        val views = object : FragmentManager.FragmentLifecycleCallbacks() {
            // onFragmentViewCreated fires after the fragment's own view setup. An observer added
            // here therefore comes after any observer the summary added there, so the summary's
            // merge starts between the two snapshots.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !is AuditSummaryFragment) return
                probe.lifecycle.currentState = Lifecycle.State.RESUMED
                model.auditSummaryLiveData.observe(probe) { merge = running() - before }
            }
        }
        // Recursive, so fragments nested inside the nav host are reported too.
        audit.supportFragmentManager.registerFragmentLifecycleCallbacks(views, true)
        audit.next()
        val summary = audit.screen<AuditSummaryFragment>().binding<FragmentAuditSummaryBinding>()
        assertTrue(Device.waitFor {
            // Three conditions must hold together: the list shows every point, the draft stores
            // the same count, and no merge job is still active.
            summary.auditSummaryRv.adapter?.itemCount == points && draft()?.actionPoints?.size == points && merge.none { it.isActive }
        })
        // A last idle lets the refresh posted by the draft store reach the list before the test
        // goes on.
        Device.idle()
        audit.supportFragmentManager.unregisterFragmentLifecycleCallbacks(views)
        // Destroying the probe removes both of its observers, so later summary values no longer
        // overwrite before and merge.
        probe.lifecycle.currentState = Lifecycle.State.DESTROYED
        return audit
    }

    /** The user adds an observation from the summary: area, pest, observation, action, recommendation, priority, responsibility, a photo, Save. */
    private fun AuditProcessActivity.addObservation(vararg choices: String) {
        // The header's new-observation cell opens an empty add form.
        screen<AuditSummaryFragment>().binding<FragmentAuditSummaryBinding>().auditSummaryRvHeader.newAuditTv.cellText.performClick()
        Device.idle()
        val add = screen<AddObservationFragment>()
        val form = add.binding<AddObservationFragmentBinding>()
        // The form's option lists load asynchronously, and the pest spinner having an adapter
        // marks them as ready.
        assertTrue(Device.waitFor { form.pestSp.adapter != null })
        // zip pairs the spinners with the choices in this order. Missing choices leave the later
        // spinners untouched, and extra choices are ignored.
        listOf(form.auditAreaSp, form.pestSp, form.observationSp, form.auditActionSp, form.auditRecommendationSp, form.auditPrioritySp,
            form.auditResponsibilitySp).zip(choices).forEach { (spinner, text) -> choose(spinner, text) }
        takePhoto(this, add)
        // With the form complete, the primary button saves the observation and returns to the
        // summary.
        next()
    }

    /** Opens the summary's row that shows [text] through its View / Update link. */
    private fun AuditProcessActivity.openRow(text: String): AddObservationFragmentBinding {
        val list = screen<AuditSummaryFragment>().binding<FragmentAuditSummaryBinding>().auditSummaryRv
        // rows lays the list out at phone width so the RecyclerView creates its rows. The first
        // row with a text equal to the one given is opened.
        assertTrue(Device.waitFor { rows(list).any { text in texts(it) } })
        ItemAuditSummaryBinding.bind(rows(list).first { text in texts(it) }).newAuditTv.cellText.performClick()
        Device.idle()
        val form = screen<AddObservationFragment>().binding<AddObservationFragmentBinding>()
        assertTrue(Device.waitFor { form.pestSp.adapter != null })
        // A second idle lets the saved selections be applied after the spinners' adapters are in
        // place.
        Device.idle()
        return form
    }

    /**
     * Reified, so `is T` can be checked at run time. The last child of the nav host is the current
     * destination.
     */
    private inline fun <reified T> AuditProcessActivity.screen(): T {
        assertTrue(Device.waitFor {
            supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.lastOrNull() is T
        })
        // The wait above makes the !! and the cast hold here.
        return supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.last() as T
    }

    private inline fun <reified B> Any.binding(): B =
        javaClass.getDeclaredField("binding").let { it.isAccessible = true; it.get(this) as B }

    private fun AuditProcessActivity.next() {
        // The primary button of the two-button bar is each step's forward action.
        auditProcessBinding.layoutTwoButton.primaryButton.performClick()
        Device.idle()
    }

    /**
     * Null when no draft is stored for the audit's customer.
     */
    private fun draft() = runBlocking { BrareRenDao.auditObservationDao.getDataById(details.details!!.contactDetails!!.customerId!!.toLong()) }

    private fun choose(spinner: Spinner, text: String) {
        // The first item whose toString equals the text wins. If no item matches, first throws and
        // the test fails.
        val index = (0 until spinner.adapter.count).first { spinner.adapter.getItem(it).toString() == text }
        spinner.setSelection(index)
        Device.idle()
    }

    /** The user takes a photo with the camera app and saves it from the image editor. */
    private fun takePhoto(activity: AuditProcessActivity, add: AddObservationFragment) {
        // Registering a camera activity for the capture intent lets the app find an app to start.
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.camera"; name = "Camera" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        add.binding<AddObservationFragmentBinding>().auditIv.performClick()
        Device.idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        Device.idle()
        // Taking the started-for-result intent also removes it from the queue, and it is later
        // answered with the same intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // Writes a 64×48 green JPEG at the path the fragment chose, where a camera app would save
        // its picture, before delivering the result.
        File(add.capturePhotoPath).outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // RESULT_OK with no data intent, since the picture is already at the chosen path.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        Device.idle()
        val editor = add.childFragmentManager.findFragmentByTag("Edit")!!
        // The editor opened after capture is the child fragment tagged "Edit"; its OK button keeps
        // the photo.
        editor.requireView().findViewById<View>(R.id.btn_ok)!!.performClick()
        Device.idle()
    }

    @Test
    fun technicalAuditJourneyA2() {
        val audit = openAudit()
        val escalations = audit.screen<PreviousEscalationFragment>().binding<FragmentPreviousEscalationBinding>()
        assertTrue(Device.waitFor { (escalations.previousEscalationRv.adapter?.itemCount ?: 0) > 0 })
        // Audit 6 has exactly two previous escalations.
        assertEquals(2, escalations.previousEscalationRv.adapter!!.itemCount)
        openSummary(audit)

        // The customer's three action points with their counts; 33 % closed is a red cell.
        val summary = audit.screen<AuditSummaryFragment>().binding<FragmentAuditSummaryBinding>()
        // Reads each cell's text in the summary's counts row, left to right.
        val counts = summary.auditSummaryObservationLlc.children.map { it.findViewById<android.widget.TextView>(R.id.cell_text)!!.text.toString() }.toList()
        assertEquals(listOf("3", "1", "1", "1", "33"), counts)
        // The fifth cell, 33, is checked by its ColorDrawable background against the red colour
        // resource.
        assertEquals(ContextCompat.getColor(audit, R.color.red_noti_dull),
            (summary.auditSummaryObservationLlc.getChildAt(4).background as ColorDrawable).color)

        // A new observation: area by free text, then pest before the lists that depend on it.
        summary.auditSummaryRvHeader.newAuditTv.cellText.performClick()
        Device.idle()
        val add = audit.screen<AddObservationFragment>()
        val form = add.binding<AddObservationFragmentBinding>()
        assertTrue(Device.waitFor { form.pestSp.adapter != null })
        // Choosing "Other" opens a dialog for free text, and the text entered there becomes the
        // area's option name, checked below.
        choose(form.auditAreaSp, "Other")
        val other = ShadowDialog.getLatestDialog() as Dialog
        other.findViewById<EditText>(R.id.other_option_et)!!.setText("Loading bay")
        other.findViewById<Button>(R.id.primary_button)!!.performClick()
        Device.idle()
        choose(form.pestSp, "Rodent")
        choose(form.observationSp, "Droppings seen")
        choose(form.auditActionSp, "Bait stations")
        choose(form.auditRecommendationSp, "Close entry gaps")
        choose(form.auditPrioritySp, "High")
        choose(form.auditResponsibilitySp, "Brareren")
        takePhoto(audit, add)
        audit.next()

        val saved = audit.screen<AuditSummaryFragment>().binding<FragmentAuditSummaryBinding>()
        // 4 is the three server points plus the new one; both the list and the stored draft must
        // show it.
        assertTrue(Device.waitFor { saved.auditSummaryRv.adapter?.itemCount == 4 && draft()?.actionPoints?.size == 4 })
        // The new point is the only one without a server actionPointId.
        val point = draft()!!.actionPoints!!.single { it.actionPointId == null }
        assertEquals("Loading bay", point.suArea?.optionName)
        assertEquals("Rodent", point.pest?.optionName)
        assertEquals("Close entry gaps", point.recommendationsToCustomer?.optionName)
        // The point's image path must name a file that exists on the device.
        assertTrue(File(point.imageUrl!!).isFile)
        audit.next()

        val keys = audit.screen<KeyObservationsFragment>().binding<KeyObservationsFragmentBinding>()
        assertEquals(View.VISIBLE, keys.shareDbDump.visibility)
        while (shadowOf(audit).nextStartedActivity != null) Unit // the camera's, answered above
        keys.shareDbDump.performClick()
        // The share intent starts asynchronously after the tap, so the wait is for it to appear.
        assertTrue(Device.waitFor { shadowOf(audit).peekNextStartedActivity() != null })
        val share = shadowOf(audit).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        @Suppress("DEPRECATION")
        val database = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.brareren.audit2.provider", database.authority)
        // The first key-observation field is filled; the draft's observationSummary is checked to
        // hold this text.
        keys.observationKeysLl.getChildAt(0).findViewById<EditText>(R.id.observation_et)!!.setText("Rodent activity near the loading bay")
        audit.next()

        // Then the self-rating screen, which submits the draft after the customer's OTP.
        val rating = shadowOf(audit).nextStartedActivity
        assertEquals(AuditQuestion2Activity::class.java.name, rating.component?.className)
        // The rating screen receives the same details JSON as the "Object1" extra.
        assertEquals(Utill.getStringFromModel(details), rating.getStringExtra("Object1"))
        assertTrue(Device.waitFor { draft()?.observationSummary == listOf("Rodent activity near the loading bay") })
        // Robolectric does not start activities on its own, so the rating screen is started from
        // the captured intent.
        val self = Device.start(rating) as AuditQuestion2Activity
        val ratingForm = self.binding.llContainer
        ratingForm.simpleSeekBar.progress = 8
        // Index 1 is the first real answer.
        ratingForm.spObservation.setSelection(1) // row 0 is the hint
        ratingForm.etRemark.setText("Proofing due at the bay")
        ratingForm.btnSubmit.performClick()
        assertTrue(Device.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("OTP sent") == true })
        val otp = ShadowDialog.getLatestDialog()
        // Enters the OTP carried in the audit details fetched earlier.
        otp.findViewById<EditText>(R.id.et_otp)!!.setText(details.details!!.auditOtp)
        otp.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertTrue(Device.waitFor { shadowOf(self).peekNextStartedActivity() != null })
        assertEquals(HomeActivity::class.java.name, shadowOf(self).nextStartedActivity.component!!.className)
        assertEquals("Audit submitted successfully", ShadowToast.getTextOfLatestToast())
        // The draft is deleted once the submission is accepted, and the server then reports the
        // audit as Completed.
        assertTrue(Device.waitFor { draft() == null })
        assertEquals("Completed", auditOnServer(6).status)
    }

    /**
     * Fetches the audit afresh, so the result reflects the server's current state, not the copy in
     * details.
     */
    private fun auditOnServer(auditId: Int) = runBlocking {
        RetrofitService.getInstance().getAuditDetails("Bearer " + UserUtils.getAuthToken(),
            """{"id":$auditId}""".toRequestBody("application/json".toMediaType())).body()!!.details!!
    }

    @Test
    fun newPointsAndAnUpdatedServerPointReachTheServerInOneSubmitA2() {
        // A different user's audit that starts with a single server point.
        val audit = openSummary(openAudit(19, "rtm.meera", "Meera@123"), points = 1)
        audit.addObservation("Kitchen", "Cockroach", "Egg cases found", "Gel baiting", "Keep food covered", "High", "Brareren")
        audit.addObservation("Pantry", "Rodent", "Gnaw marks", "Glue boards", "Remove clutter", "Low", "Customer")
        // Changes the status of the existing point.
        choose(audit.openRow("Washrooms").auditStatusSp, "Closed") // AP-4, as the server sent it
        audit.next()
        // The stored order is the server point first, then the two new points in the order they
        // were added. The new points have no id and the status Open.
        assertTrue(Device.waitFor { draft()?.actionPoints?.map { it.actionPointId to it.status } == listOf("AP-4" to "Closed", null to "Open", null to "Open") })

        val model = ViewModelProvider(audit)[AuditProcessViewModel::class.java]
        // Set directly because this test skips the rating screen; without a self rating, the
        // server refuses the audit.
        model.auditProcessPostRequestModel!!.selfRating = SelfRatingDataModel(8, "Good")
        model.postTechnicalAudit()
        assertTrue(Device.waitFor { model.auditPostedLiveData.value == true })
        val points = APIClient.clientClient(ClientTypes.HI_CARE).create(HttpApiService::class.java).getAuditActionPoints(2).execute().body()!!.details!!.actionPoint!!
        // The server keeps AP-4 and gives the two new points the next ids in the order they were
        // sent.
        assertEquals(listOf("AP-4", "AP-6", "AP-7"), points.map { it.actionPointId })
        assertEquals(listOf("Washrooms", "Kitchen", "Pantry"), points.map { it.suArea?.optionName })
        assertEquals("Closed", points[0].status)
    }

    @Test
    fun aReopenedObservationShowsTheChoicesItWasSavedWith() {
        val audit = openSummary()
        audit.addObservation("Pantry", "Rodent", "Gnaw marks", "Glue boards", "Remove clutter", "Low", "Customer")
        val form = audit.openRow("Pantry")
        // Each spinner's selection must be restored from the saved point, not from the form's
        // defaults.
        assertEquals(listOf("Rodent", "Gnaw marks", "Glue boards", "Remove clutter"),
            listOf(form.pestSp, form.observationSp, form.auditActionSp, form.auditRecommendationSp).map { it.selectedItem.toString() })
    }

    @Test
    fun observationIsCheckedFieldByFieldInOrderAndSavedOnlyWhenComplete() {
        val audit = openSummary()
        val summary = audit.screen<AuditSummaryFragment>().binding<FragmentAuditSummaryBinding>()
        summary.auditSummaryRvHeader.newAuditTv.cellText.performClick()
        Device.idle()
        val add = audit.screen<AddObservationFragment>()
        val form = add.binding<AddObservationFragmentBinding>()
        assertTrue(Device.waitFor { form.pestSp.adapter != null })
        val model = ViewModelProvider(audit)[AuditProcessViewModel::class.java]
        // The steps follow the order in which the view model checks the fields. Image comes before
        // Responsibility and Priority, unlike the form's own order.
        val steps = listOf<Pair<String, () -> Unit>>(
            "Area / Location" to { choose(form.auditAreaSp, "Kitchen") },
            "Pest" to { choose(form.pestSp, "Cockroach") },
            "Observation" to { choose(form.observationSp, "Egg cases found") },
            "Action plan by Brareren" to { choose(form.auditActionSp, "Gel baiting") },
            "Recommendation to customer" to { choose(form.auditRecommendationSp, "Keep food covered") },
            "Image" to { takePhoto(audit, add) },
            "Responsibility" to { choose(form.auditResponsibilitySp, "Customer") },
            "Priority" to { choose(form.auditPrioritySp, "Low") },
        )
        for ((missing, fill) in steps) {
            // The validator names the first field still missing.
            assertEquals("Please select $missing", model.validateSelectedObservation())
            audit.next()
            // Pressing next on an incomplete form keeps the same fragment instance, compared by
            // identity. The draft still holds the three server points.
            assertTrue(audit.screen<Any>() === add)
            assertEquals(3, draft()!!.actionPoints!!.size)
            fill()
        }
        // With all eight fields filled, next saves the observation and returns to the summary with
        // a fourth point.
        audit.next()
        audit.screen<AuditSummaryFragment>()
        assertTrue(Device.waitFor { draft()?.actionPoints?.size == 4 })
    }

    @Test
    fun summaryFiltersNarrowTheRowsAndClearRestoresThem() {
        val audit = openSummary()
        val fragment = audit.screen<AuditSummaryFragment>()
        val summary = fragment.binding<FragmentAuditSummaryBinding>()
        val rows = { summary.auditSummaryRv.adapter!!.itemCount }
        // The filter dialogs list the options from this data, so the test waits for it first.
        assertTrue(Device.waitFor { ViewModelProvider(audit)[AuditProcessViewModel::class.java].auditOptionLiveData.value?.data != null })

        summary.auditSummaryRvHeader.statusTv.root.performClick()
        (ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.itemList)!!).let { it.performItemClick(null, (0 until it.count).first { i -> it.getItemAtPosition(i) == "Open" }, 0) }
        Device.idle()
        assertEquals(1, rows())
        assertEquals("Open", summary.auditSummaryRvHeader.statusTv.appliedFilter.text.toString())
        // The activity's cancel button clears the applied filter and restores all three rows.
        audit.cancel_btn.performClick()
        Device.idle()
        assertEquals(3, rows())

        summary.auditSummaryRvHeader.pestTv.root.performClick()
        (ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.itemList)!!).let { it.performItemClick(null, (0 until it.count).first { i -> it.getItemAtPosition(i) == "Mosquito" }, 0) }
        Device.idle()
        assertEquals(1, rows())
        audit.cancel_btn.performClick()
        Device.idle()

        // The SU-area header opens the search bar instead of a dialog.
        summary.auditSummaryRvHeader.suAreaTv.root.performClick()
        summary.searchBar.idSearchETV.setText("store")
        Device.idle()
        assertEquals(1, rows())
        // A 30-character query is refused with a "Limit exceeded" toast and shows no rows.
        summary.searchBar.idSearchETV.setText("x".repeat(30))
        Device.idle()
        assertEquals(0, rows())
        assertEquals("Limit exceeded", ShadowToast.getTextOfLatestToast())
        audit.cancel_btn.performClick()
        Device.idle()
        assertEquals(3, rows())
        assertEquals(View.GONE, summary.noSearchResult.visibility)

        // After a clear, an SU search that is closed and reopened still searches every row.
        summary.auditSummaryRvHeader.suAreaTv.root.performClick()
        summary.searchBar.idSearchETV.setText("store")
        summary.auditSummaryRvHeader.statusTv.root.performClick()
        ShadowDialog.getLatestDialog().dismiss()
        summary.auditSummaryRvHeader.suAreaTv.root.performClick()
        summary.searchBar.idSearchETV.setText("stor")
        Device.idle()
        assertEquals(1, rows())
    }

    @Test
    fun aPendingPhotoThatFailsToUploadKeepsTheUserOnKeyObservations() {
        val audit = openSummary()
        // A photo path in the app's device storage whose file is gone.
        val model = ViewModelProvider(audit)[AuditProcessViewModel::class.java]
        model.auditProcessPostRequestModel!!.actionPoints!!.add(ObservationDetail(null, 1L, 1L, "/data/user/0/com.brareren.audit2/files/gone.jpg"))
        audit.next()
        val keys = audit.screen<KeyObservationsFragment>().binding<KeyObservationsFragmentBinding>()
        keys.observationKeysLl.getChildAt(0).findViewById<EditText>(R.id.observation_et)!!.setText("Gaps under the doors")
        // Submitting from key observations first uploads pending photos, and the missing file
        // makes the upload fail.
        audit.next()
        assertTrue(Device.waitFor { ShadowToast.getTextOfLatestToast() == "Some pictures failed to upload" })
        assertTrue(ShadowToast.showedToast(Device.app.getString(R.string.pending_images_msg)))
        // No rating screen is started, so the user stays on key observations.
        assertNull(shadowOf(audit).nextStartedActivity)
    }

    @Test
    fun refusedSubmitKeepsTheDraftOfflineAndAcceptedSubmitDeletesIt() {
        val audit = openSummary()
        val model = ViewModelProvider(audit)[AuditProcessViewModel::class.java]
        // A complete point that has no server id yet.
        model.auditProcessPostRequestModel!!.actionPoints!!.add(ObservationDetail(null, System.currentTimeMillis(), System.currentTimeMillis(), null,
            OptionDataModel("Pantry", 6), OptionDataModel("Cockroach", 1), "Open", "High", "Brareren",
            OptionDataModel("Live cockroaches seen", 1), OptionDataModel("Gel baiting", 1), OptionDataModel("Keep food covered", 2), true))
        // Stored before submitting, so the draft holds the four points whatever the submission
        // does.
        model.insertOrUpdateAuditInDb()

        // No self rating yet: the server refuses the audit.
        model.postTechnicalAudit()
        // After the refusal, every point is marked offline, and the new one keeps its null id and
        // Open status.
        assertTrue(Device.waitFor { model.auditProcessPostRequestModel!!.actionPoints!!.all { it.isOffline == true } })
        val kept = model.auditProcessPostRequestModel!!.actionPoints!!.last()
        assertNull(kept.actionPointId)
        assertEquals("Open", kept.status)
        assertTrue(Device.waitFor { draft()?.actionPoints?.size == 4 })

        // With a self rating the same draft is accepted. The draft is then deleted and the server
        // reports the audit as Completed.
        model.auditProcessPostRequestModel!!.selfRating = SelfRatingDataModel(8, "Good")
        model.postTechnicalAudit()
        assertTrue(Device.waitFor { model.auditPostedLiveData.value == true })
        assertNull(draft())
        assertEquals("Completed", auditOnServer(6).status)
    }

    @Test
    fun standardQuestionsAreKeptInTheDraft() { // X4: the graph's standard questions screen
        val audit = openAudit()
        audit.screen<PreviousEscalationFragment>()
        (audit.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController
            .navigate(R.id.standard_question_fragment)
        val questions = audit.screen<StandardQuestionFragment>().binding<StandardQuestionFragmentBinding>()
        // The questions are added as rows once loaded, so the test waits until at least one is
        // shown.
        assertTrue(Device.waitFor { questions.standardQuestionLl.childCount > 0 })
        val traps = ItemStandardQuestionObservationBinding.bind(questions.standardQuestionLl.getChildAt(0))
        assertEquals("Are there CMT Traps are installed at the site?", traps.questionNameTv.text.toString())
        assertEquals(listOf("No", "Yes"), listOf(traps.noRadioButton, traps.yesRadioButton).map { it.text.toString() })
        traps.yesRadioButton.performClick()
        // A number question asks for its number on Yes.
        assertEquals(View.VISIBLE, traps.questionCommentEt.visibility)
        traps.questionCommentEt.setText("Yes, 12")
        audit.next()
        // The stored answer is the comment text, and next then starts the self-rating screen.
        assertTrue(Device.waitFor { draft()?.standardQuestions?.first()?.answer == "Yes, 12" })
        assertEquals(AuditQuestion2Activity::class.java.name, shadowOf(audit).nextStartedActivity.component?.className)
    }
}
