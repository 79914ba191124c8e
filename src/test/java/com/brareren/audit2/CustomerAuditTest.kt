/*
 * Robolectric tests drive the selfie and customer-audit screens end to end against the HTTP server
 * held in `server`, then read the result back from that server. `startAudit` opens an audit's
 * details, `answerCamera` plays the camera app, and `ratingScreen` chains the two to reach
 * `AuditQuestion2Activity`, skipping `AuditQuestionNew1Activity` when the app shows it.
 * `answerAssessment` fills the assessment dialog, and `serverAudit` logs in over OkHttp to read an
 * audit as the server stores it. `cameraApp` runs before each test and registers an activity for
 * `ACTION_IMAGE_CAPTURE`, so the capture button has something to start. Every tap is followed by
 * `Device.idle` or a `Device.waitFor` poll before anything is checked.
 */
package com.brareren.audit2

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import com.brareren.audit2.start.Device
import com.brareren.audit2.stubs.StubServer
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brareren.audit2.ui.audit.AuditConfirmationActivity
import com.brareren.audit2.ui.auditQuestion.AuditQuestion2Activity
import com.brareren.audit2.ui.auditQuestion.AuditQuestionNew1Activity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.home.AuditDetailsFrag
import com.brareren.audit2.ui.selfie.AuditDistanceSelfieActivity
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.MyApp
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A1 (selfie) and A3 (customer audit: rating, assessment, OTP, confirmation, submit). */
class CustomerAuditTest : AppTest() {

    @Test
    fun a1SelfieIsUploadedThenReused() {
        // `signIn` returns the started activity as a plain type, so it is cast to reach the home
        // screen that `startAudit` needs.
        val home = signIn("sm.kiran", "Kiran@123") as HomeActivity
        // Audit 25 has no selfie yet, so this first pass must capture one before Done can move on.
        val selfie = startAudit(home, 25)
        // The capture button only starts the camera intent; `answerCamera` then consumes that
        // intent and returns a picture.
        selfie.binding.content.btnCapture.performClick()
        Device.idle()
        answerCamera(selfie, jpeg())
        selfie.binding.toolbar.tvDone.performClick()
        // Done does not start the next screen straight away, so the test polls the shadow's
        // started activities; `assertTrue` fails the test if the poll gives up.
        assertTrue(Device.waitFor { shadowOf(selfie).peekNextStartedActivity() != null })
        assertEquals(AuditQuestionNew1Activity::class.java.name, shadowOf(selfie).nextStartedActivity.component!!.className)
        // The app-wide `auditProcessRequest` must carry the audit id chosen on the details screen,
        // since later screens submit against it.
        assertEquals(25, (Device.app as MyApp).auditProcessRequest!!.audit_id)
        // The server's copy is fetched through its own API, so the check covers the upload and not
        // just the local state.
        val uploaded = serverAudit("sm.kiran", "Kiran@123", 25).getString("selfie_image")
        assertTrue(uploaded.contains("uploads/"))

        // The second start on the same audit takes no picture; Done can only appear once the
        // selfie already stored for it is shown.
        val again = startAudit(home, 25)
        // Picasso batches its results with a 200 ms delay on the (paused) clock.
        assertTrue(Device.waitFor { Device.idle(250); again.binding.toolbar.tvDone.visibility == View.VISIBLE })
        // After Done the next screen is checked at once, with no poll.
        again.binding.toolbar.tvDone.performClick()
        assertEquals(AuditQuestionNew1Activity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        // The server still holds the same path, so the reused selfie was not uploaded a second
        // time.
        assertEquals(uploaded, serverAudit("sm.kiran", "Kiran@123", 25).getString("selfie_image"))
        // Now Picasso holds the selfie in memory and shows it at once.
        assertEquals(View.VISIBLE, startAudit(home, 25).binding.toolbar.tvDone.visibility)
    }

    @Test
    fun a3CustomerAuditIsSubmitted() {
        // Hotel Sea Breeze's location size is on record as a decimal, "2500.5".
        val seed = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(File("stubs/server/seed.json").readText().replace("\"2500\"", "\"2500.5\"")) }
        // The running server is stopped so a new one can start from the edited seed file; that
        // file is read only when `StubServer.start` runs.
        server.stop()
        System.setProperty("stub.seed", seed.path)
        // Port 0 lets the system pick a free port, and the property is cleared at once so servers
        // started later go back to the default seed.
        server = StubServer.start(0).also { System.clearProperty("stub.seed") }
        // The new port makes a new base URL, which is published before the sign-in in
        // `ratingScreen`.
        System.setProperty("audit.server", server.baseUrl())
        val rating = ratingScreen("sm.kiran", "Kiran@123", 25)
        val form = rating.binding.llContainer
        // Adding a pest opens a dialog whose Add button appends a row to the rating table.
        form.btnAddPest.performClick()
        val addPest = ShadowDialog.getLatestDialog()
        addPest.findViewById<EditText>(R.id.et_pest)!!.setText("Ants")
        addPest.findViewById<View>(R.id.btn_add)!!.performClick()
        Device.idle()
        // Six rows after the add means the audit brings five of its own plus the new one.
        assertEquals(6, form.lvTable.adapter.count)
        for (row in 0 until 6) {
            // Every row gets an answer, with row 1 answered through its `ll3` column and the
            // others through `ll1`, so the answers are not all the same.
            form.lvTable.getChildAt(row).findViewById<View>(if (row == 1) R.id.ll3 else R.id.ll1)!!.performClick()
        }
        form.etRemark.setText("Bait stations checked")
        form.btnSubmit.performClick()
        Device.idle()
        // A valid submit leaves the assessment dialog open, and the OTP step only follows once it
        // is answered.
        answerAssessment(rating)
        // The OTP dialog is taken as the latest dialog only after the "OTP sent" toast confirms
        // the request came back.
        assertTrue(Device.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("OTP sent") == true })
        val otp = ShadowDialog.getLatestDialog()
        otp.findViewById<EditText>(R.id.et_otp)!!.setText("4425")
        otp.findViewById<View>(R.id.btn_confirm)!!.performClick()
        Device.idle()
        // `Device.next` yields the activity the rating screen started, which must be the
        // confirmation screen.
        val confirmation = Device.next(rating) as AuditConfirmationActivity
        // The confirmation list is filled after the screen opens, so the test polls for its
        // adapter before reading fields.
        assertTrue(Device.waitFor { confirmation.binding.llContainer.exLvList.adapter != null })
        assertEquals("Bait stations checked", confirmation.binding.llContainer.tvRemark.text.toString())
        // Robolectric's `ConnectivityManager` shadow lets the test switch the default network off
        // and on.
        val network = shadowOf(Device.app.getSystemService(ConnectivityManager::class.java))
        network.setDefaultNetworkActive(false)
        confirmation.binding.llContainer.btnSubmit.performClick()
        // With no network, submit only shows the no-internet toast, and a second tap is needed
        // once the network is back.
        assertEquals(Device.app.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast())
        network.setDefaultNetworkActive(true)
        confirmation.binding.llContainer.btnSubmit.performClick()
        assertTrue(Device.waitFor { shadowOf(confirmation).peekNextStartedActivity() != null })
        // A completed submit returns the user to the home screen.
        assertEquals(HomeActivity::class.java.name, shadowOf(confirmation).nextStartedActivity.component!!.className)
        assertEquals("Audit submitted successfully", ShadowToast.getTextOfLatestToast())
        val audit = serverAudit("sm.kiran", "Kiran@123", 25)
        // The server marks the audit `Completed`, which only the final submit does in this flow.
        assertEquals("Completed", audit.getString("status"))
    }

    @Test
    fun ratingChecksAssessmentAndOtpMismatch() {
        // A different user and audit keep this test independent of the audit submitted in
        // `a3CustomerAuditIsSubmitted`.
        val rating = ratingScreen("rm.arjun", "Arjun@123", 30)
        val form = rating.binding.llContainer
        // Each failed check shows one toast and stops the submit, so the test clears the checks
        // one at a time and reads the toast each time.
        fun submit(): String? {
            form.btnSubmit.performClick()
            Device.idle()
            return ShadowToast.getTextOfLatestToast()
        }
        // The scale comes before every other check: with nothing chosen, only "Select Scale" is
        // reported.
        assertEquals("Select Scale", submit())
        // Progress 3 shows only the Bad label, 6 only Good and 9 only Great; each label is hidden
        // with `INVISIBLE`, so the layout keeps its space.
        form.simpleSeekBar.progress = 3
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), listOf(form.tvBad, form.tvGood, form.tvGreat).map { it.visibility })
        form.simpleSeekBar.progress = 6
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.INVISIBLE), listOf(form.tvBad, form.tvGood, form.tvGreat).map { it.visibility })
        form.simpleSeekBar.progress = 9
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), listOf(form.tvBad, form.tvGood, form.tvGreat).map { it.visibility })
        form.spObservation.setSelection(4) // "Others"; row 0 is the hint
        Device.idle()
        // Choosing "Others" shows `tilPermissionSize`, the field that holds the other observation,
        // and the submit then asks for it.
        assertEquals(View.VISIBLE, form.tilPermissionSize.visibility)
        assertEquals("Enter Other Observation", submit())
        form.etPermissionSize.setText("Grain spillage near dock")
        // The name is emptied on purpose so that the representative-name check is the next to
        // fail.
        form.etNameAudit.setText("")
        assertEquals("Enter Name of Representative for Audit(Customer)", submit())
        form.etNameAudit.setText("Anil Rao")
        // Five digits fail the number check, while the ten-digit number below passes it.
        form.etContactAudit.setText("99300")
        assertEquals("Enter Valid Number", submit())
        form.etContactAudit.setText("9930000123")
        form.etEmailAudit.setText("anil")
        assertEquals("Enter Valid Email of Representative for Audit(Customer)", submit())
        form.etEmailAudit.setText("anil@customer.test")
        // An invalid other email fails its check, but an empty one passes, as the next submit
        // shows.
        form.etOtherEmailAudit.setText("ops@")
        assertEquals("Enter Valid Other Email", submit())
        form.etOtherEmailAudit.setText("")
        // With every field valid, this submit opens the assessment dialog instead of showing a
        // toast.
        submit()
        val assessment = rating.supportFragmentManager.findFragmentByTag("Static Questions") as DialogFragment
        // Done with no answers given is refused with `audit_assessment_msg`, and the dialog stays
        // open for `answerAssessment`.
        assessment.requireView().findViewById<View>(R.id.tv_done)!!.performClick()
        assertEquals(Device.app.getString(R.string.audit_assessment_msg), ShadowToast.getTextOfLatestToast())
        answerAssessment(rating)

        assertTrue(Device.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("OTP sent") == true })
        val otp = ShadowDialog.getLatestDialog()
        // A wrong code only shows a toast; no activity is started, and the same dialog takes the
        // next try.
        otp.findViewById<EditText>(R.id.et_otp)!!.setText("0000")
        otp.findViewById<View>(R.id.btn_confirm)!!.performClick()
        assertEquals("Wrong OTP! Please enter correct OTP", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(rating).peekNextStartedActivity())
        otp.findViewById<EditText>(R.id.et_otp)!!.setText("5110")
        otp.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // The right code moves on to the confirmation screen.
        val confirmation = Device.next(rating) as AuditConfirmationActivity
        assertTrue(Device.waitFor { confirmation.binding.llContainer.exLvList.adapter != null })
        // The other-observation text typed on the rating screen reaches the confirmation screen's
        // `tvPermissionSize`.
        assertEquals("Grain spillage near dock", confirmation.binding.llContainer.tvPermissionSize.text.toString())
    }

    /** Through the selfie screen (a new selfie) to the rating screen the app opens next. */
    private fun ratingScreen(user: String, password: String, auditId: Int): AuditQuestion2Activity {
        // A fresh capture is made every time, so this helper works whether or not the audit
        // already has a selfie.
        val selfie = startAudit(signIn(user, password) as HomeActivity, auditId)
        selfie.binding.content.btnCapture.performClick()
        Device.idle()
        answerCamera(selfie, jpeg())
        selfie.binding.toolbar.tvDone.performClick()
        assertTrue(Device.waitFor { shadowOf(selfie).peekNextStartedActivity() != null })
        var next = Device.next(selfie)
        // The app may put `AuditQuestionNew1Activity` before the rating screen; when it does, the
        // helper steps past it to the activity it starts.
        if (next is AuditQuestionNew1Activity) next = Device.next(next)
        return next as AuditQuestion2Activity
    }

    /** Answers every Audit Assessment question (StaticQuestionsDialogFrag2) with Yes and taps Done. */
    private fun answerAssessment(activity: AuditQuestion2Activity) {
        // The assessment dialog is found by its fragment tag, so it must already be shown when
        // this helper is called.
        val dialog = activity.supportFragmentManager.findFragmentByTag("Static Questions") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_list)!!
        for (i in 0 until list.adapter!!.itemCount) {
            // RecyclerView binds only the rows on screen, so each position is scrolled into view
            // first; otherwise `findViewHolderForAdapterPosition` returns null and the `!!` fails.
            list.scrollToPosition(i)
            Device.idle()
            list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.tv_res)!!.performClick()
            // Tapping a row's answer opens a small dialog, and the answer is given through its Yes
            // button.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.rb_yes)!!.performClick()
            Device.idle()
        }
        dialog.requireView().findViewById<View>(R.id.tv_done)!!.performClick()
        Device.idle()
    }

    /** Opens the meeting as the meeting list does, marks it reached when not yet, and taps Start Audit. */
    private fun startAudit(home: HomeActivity, auditId: Int): AuditDistanceSelfieActivity {
        // The fragment is built with the same `AUDIT_ID` argument the meeting list passes, and
        // shown through the app's own back-stack helper.
        val details = AuditDetailsFrag()
        details.arguments = Bundle().apply { putInt("AUDIT_ID", auditId) }
        FragBackStackUtil.showFreg(details, home)
        Device.idle()
        // The details screen offers either Reached or Start Audit, depending on the meeting's
        // state, so the test first waits for one of them.
        assertTrue(Device.waitFor { details.mbinding.btnReached.visibility == View.VISIBLE || details.mbinding.btnAudit.visibility == View.VISIBLE })
        // Reached is tapped only when it is shown; Start Audit then appears after the server
        // answers.
        if (details.mbinding.btnReached.visibility == View.VISIBLE) details.mbinding.btnReached.performClick()
        assertTrue(Device.waitFor { details.mbinding.btnAudit.visibility == View.VISIBLE })
        details.mbinding.btnAudit.performClick()
        assertTrue(Device.waitFor { shadowOf(home).peekNextStartedActivity() != null })
        // Start Audit must open the distance-and-selfie screen; any other activity fails the cast.
        return Device.next(home) as AuditDistanceSelfieActivity
    }

    /** The device's camera app: writes the picture into the file behind EXTRA_OUTPUT and returns OK. */
    private fun answerCamera(activity: Activity, picture: ByteArray) {
        // This takes the capture intent off Robolectric's list of activities started for a result.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.action)
        // Robolectric also records the same start in the plain started list, so that entry is
        // dropped here; otherwise later checks of the next started activity would see the camera
        // intent.
        shadowOf(activity).nextStartedActivity
        @Suppress("DEPRECATION")
        val uri = started.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file behind the FileProvider URI (xml/provider_paths: external_files is getExternalFilesDir(null)).
        assertEquals("external_files", uri.pathSegments[0])
        // The URI's first segment names the provider root, and the rest is the path under
        // `getExternalFilesDir(null)`; for example `external_files/Pictures/a.jpg` becomes
        // `Pictures/a.jpg` in that folder.
        File(activity.getExternalFilesDir(null), uri.pathSegments.drop(1).joinToString("/")).writeBytes(picture)
        // The result is delivered to the activity's result handler only after the file is written,
        // so the app finds the picture when it reads the file.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        Device.idle()
    }

    private fun jpeg(): ByteArray {
        // ImageIO builds a real JPEG on the JVM, so the app decodes genuine image bytes.
        val image = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        // Red rises with x and green with y; at x=10, y=2 red is 40 and green 10, and the largest
        // values are 252 red and 235 green, both within 0–255.
        for (x in 0 until 64) for (y in 0 until 48) image.setRGB(x, y, (x * 4 shl 16) or (y * 5 shl 8))
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /** What the server holds for an audit, read through its own API as the given user. */
    private fun serverAudit(user: String, password: String, auditId: Int): JSONObject {
        // A separate OkHttp client talks to the server directly, so none of the app's own network
        // code is involved in the check.
        val client = OkHttpClient()
        val json = "application/json".toMediaType()
        fun post(path: String, body: JSONObject, token: String? = null): JSONObject {
            val request = Request.Builder().url(server.baseUrl() + path).post(body.toString().toRequestBody(json))
            if (token != null) request.header("Authorization", "Bearer $token")
            // `use` closes the response after its body is read, and the body must be JSON or
            // `JSONObject` throws.
            return client.newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
        }
        // Login returns the bearer token under `details.token`, and `auditdetails` requires it.
        val token = post("login", JSONObject().put("username", user).put("password", password))
            .getJSONObject("details").getString("token")
        // The audit is read by id, and its fields sit under `details`.
        return post("auditdetails", JSONObject().put("id", auditId), token).getJSONObject("details")
    }

    /**
     * JUnit runs this before each test, so each test's package manager knows the camera activity.
     */
    @Before
    fun cameraApp() {
        // The device has a camera app.
        val camera = ComponentName("com.android.camera", "com.android.camera.Camera")
        val pm = shadowOf(Device.app.packageManager)
        pm.addActivityIfNotPresent(camera)
        // Implicit intents for activities only match filters that include `CATEGORY_DEFAULT`, so
        // without it `ACTION_IMAGE_CAPTURE` would find no handler.
        pm.addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }
}
