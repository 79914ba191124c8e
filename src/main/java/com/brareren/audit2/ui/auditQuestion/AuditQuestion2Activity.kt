/*
 * Collects the closing part of an audit, which is a rating scale, an observation, representative
 * contact details and remarks, or a per-pest infestation table when the session category is "3",
 * and then submits it. onCreate reads the audit details JSON from the intent extras and session
 * values, sets up the views for the category, and registers listeners. Submit runs validation,
 * then shows the static questions dialog for every category except "1"; that dialog calls back
 * into getStaticQuestions, which continues the flow. If otp_confirm is 1, an OTP is requested
 * through SendOtpViewModel, and its observer opens a bottom sheet that compares the typed code
 * with the audit's OTP. goToConfirmationScreen then fills the AuditProcessRequest held on MyApp
 * and either posts the audit through AuditProcessViewModel or opens AuditConfirmationActivity.
 */
package com.brareren.audit2.ui.auditQuestion

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import android.app.Dialog
import android.content.Context
import android.content.Intent

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import com.brareren.audit2.ActivityNavigator
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.model.SelfRatingDataModel
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.databinding.AuditQuestion2Binding
import com.brareren.audit2.factories.SendOtpVMF
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.request.AuditProcessRequest
import com.brareren.audit2.request.AuditQuesTableCheck
import com.brareren.audit2.request.StaticQuestion
import com.brareren.audit2.responses.auditdetails.AuditDetailsResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.adapters.MyQuesCustCheckBoxAdapter
import com.brareren.audit2.ui.audit.AuditConfirmationActivity
import com.brareren.audit2.ui.home.Raise_complaint_dialog
import com.brareren.audit2.utils.AddQuesCheckBoxListener
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.MyApp
import com.brareren.audit2.utils.SeekBarThum
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.SendOtpViewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Serves as the row callback for the checkbox adapter (setQuesEditText), the result callback for
 * the static questions dialog (getStaticQuestions), and the click handler for the four buttons
 * wired in clickListeners.
 */
class AuditQuestion2Activity : AppCompatActivity(), AddQuesCheckBoxListener,
    StaticQuestionsDialogFrag2.StaticQuestionsListener, View.OnClickListener {

    companion object{
        /**
         * Shared by all instances; this class only ever sets it to true, when the back button
         * closes the screen.
         */
        var backPressed = false
    }
    val TAG = AuditQuestion2Activity::class.java.simpleName
    lateinit var binding: AuditQuestion2Binding
    lateinit var sessionManager: SessionManager
    /**
     * Sent as a Bearer token in the OTP request built by getOTP.
     */
    lateinit var authToken: String
    lateinit var user_id: String
    lateinit var auditId: String
    lateinit var auditCategoryid: String
    lateinit var userRoleName: String
    lateinit var auditType: String
    /**
     * Mirrors the seek bar progress; 0 means the scale was never moved, and submitAudit rejects
     * that outside category "3".
     */
    var rating: Int = 0
    lateinit var etNameAudit: EditText
    /**
     * The audit OTP from the intent details; the OTP sheet compares the user's entry against it by
     * exact string match.
     */
    lateinit var otp: String
    /**
     * A value of 1 forces an OTP request and check before confirmation; any other value goes
     * straight to goToConfirmationScreen.
     */
    var otp_confirm = 0
    /**
     * Assigned only by the spinner listener; goToConfirmationScreen reads it for categories other
     * than "3" when the selection is not "Others".
     */
    lateinit var observation: String
    lateinit var auditDetail: AuditDetailsResponse
    lateinit var sendOtpViewModel: SendOtpViewModel
    /**
     * Built once in initializationOtpDialog together with viewDialog, and reused every time an OTP
     * is requested.
     */
    lateinit var dialog: BottomSheetDialog
    lateinit var adapter: MyQuesCustCheckBoxAdapter
    /**
     * Rows of the infestation table; each row starts with an empty pest_type, which submitAudit
     * treats as unfilled. setQuesEditText and the add-pest sheet change the list, and
     * goToConfirmationScreen sends it as audit_infestation_level.
     */
    var tableCheckList: MutableList<AuditQuesTableCheck> = ArrayList()
    lateinit var viewDialog: View
    /**
     * Created on the first showProgress call and kept for later calls.
     */
    var progressDialog: Dialog? = null
    /**
     * The request object stored on MyApp; all writes use safe calls, so if none is stored the
     * screen's values are not recorded on it.
     */
    var request: AuditProcessRequest? = null
    /**
     * When present, it triggers loading the stored technical audit for that customer in
     * getIntentData.
     */
    var customerId: String? = null
    /**
     * Replaced with the answers returned by the static questions dialog; the same list is passed
     * back when the dialog is opened again.
     */
    private var staticQuestionList: MutableList<StaticQuestion> = ArrayList()
    private val technicalAuditViewModel: AuditProcessViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuditQuestion2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)
        // The OTP view model is built through a factory that wraps a repository around the shared
        // Retrofit service, since it needs constructor arguments.
        sendOtpViewModel = ViewModelProvider(
            this,
            SendOtpVMF(this, mainRepository)
        )[SendOtpViewModel::class.java]
        sessionManager = SessionManager(this)
        Log.e(  TAG , "starttime  : " + (application as MyApp).auditProcessRequest?.time_start )
        etNameAudit = binding.llContainer.etNameAudit
        // getIntentData fills the contact fields, so it needs binding. initialization then reads
        // the session values, including auditCategoryid, which the header check below also depends
        // on. It also builds the OTP sheet that the observers registered next will open.
        getIntentData()
        initialization()
        clickListeners()
        checkDataObserver()
        // The filter is attached after getIntentData has set the name, so the prefilled value is
        // not passed through it.
        setFilter(binding?.llContainer?.etNameAudit!!)
        // The complaint header is hidden only for category "3"; every other category shows it.
        if (auditCategoryid.equals("3"))
        {
            binding.llContainer.complaintHeader.visibility = View.GONE
        }else
        {
            binding.llContainer.complaintHeader.visibility = View.VISIBLE
        }

    }

    // Only letters and whitespace are accepted in the representative name
    private fun setFilter(et: EditText) {
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            source?.let {
                val result = source.all {
                    Character.isLetter(it) || it.isWhitespace()
                }
                // Returning null keeps the inserted text, and returning "" drops the whole chunk.
                // Pasting "Ann 2", for example, rejects all five characters, not just the digit. A
                // null source makes the let return null, which also accepts.
                if (result) null else ""
            }
        }
        et.filters = arrayOf(filter)
    }

    private fun clickListeners() {
        // All four buttons share this activity as their listener and are told apart by view id in
        // onClick.
        binding.llContainer.btnBack.setOnClickListener(this)
        binding.llContainer.btnSubmit.setOnClickListener(this)
        binding.llContainer.btnAddPest.setOnClickListener(this)
        binding.llContainer.btnRaiseComplaint.setOnClickListener(this)
    }

    private fun checkDataObserver() {
        // Receives the result of the OTP request sent by getOTP. The loader is hidden either way,
        // but only a successful response shows its message and opens the OTP sheet.
        sendOtpViewModel.todoList.observe(this) { response ->
            Loader.hideProgress()
            if (response.isSuccess == true) {
                CustomToast1.showToast(
                    this,
                    response.message,
                    Toast.LENGTH_SHORT,
                    CustomToast1.ToastType.DEFAULT
                )
                showBottomSheetOTPDialog()
            }
        }
        // Network or API failures of the OTP request end here as an error toast, and the flow
        // stops until the user submits again.
        sendOtpViewModel.errorMessage.observe(this) { message ->
            Loader.hideProgress()
            CustomToast1.showToast(
                this,
                message,
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Reuses the sheet and view built in initializationOtpDialog. Each call sets new click
     * listeners that replace the old ones, so repeated requests do not stack handlers.
     */
    private fun showBottomSheetOTPDialog() {
        val et_otp = viewDialog.findViewById<EditText>(R.id.et_otp)
        val email_lay = viewDialog.findViewById<TextInputLayout>(R.id.til_email)
        email_lay.visibility = View.VISIBLE

        et_otp.hint = "Enter OTP"
        val btn_confirm = viewDialog.findViewById<Button>(R.id.btn_confirm)
        val btn_cancel = viewDialog.findViewById<Button>(R.id.btn_cancel)
        // The email shown comes from the logged-in session, not from the audit's representative
        // email.
        email_lay.editText?.setText(sessionManager.email["key_email"].toString())
        btn_confirm.setOnClickListener {
            // Trimming every character up to ' ' removes leading and trailing spaces and control
            // characters before the comparison.
            val getOtp = et_otp.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(getOtp)) {
                CustomToast1.showToast(
                    this,
                    "Enter Otp",
                    Toast.LENGTH_SHORT,
                    CustomToast1.ToastType.WARNING
                )
            } else {
                if (otp != null) {
                    // On a match, confirmation starts before the sheet is dismissed. A mismatch
                    // leaves the sheet open so the user can try again.
                    if (getOtp == otp) {
                        goToConfirmationScreen()
                        dialog.dismiss()
                    } else {
                        CustomToast1.showToast(
                            this,
                            "Wrong OTP! Please enter correct OTP",
                            Toast.LENGTH_LONG,
                            CustomToast1.ToastType.ERROR
                        )
                    }
                }
            }
        }
        // The sheet is not cancelable, so this button and a correct OTP are the only ways to close
        // it.
        btn_cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Audit details arrive as JSON under either the `object` resource key or the literal "Object1"
     * key, and both branches fill the same fields. If neither key is present, auditDetail, otp,
     * otp_confirm, auditId and auditType stay unassigned.
     */
    private fun getIntentData() {
        val intent = intent.extras
        // The `object` key is checked first; "Object1" is used only when it is absent.
        if (intent != null && intent.getString(getString(R.string.`object`)) != null) {
            auditDetail = Utill.getGson1()!!.fromJson(
                intent.getString(getString(R.string.`object`)),
                AuditDetailsResponse::class.java
            )
            auditType = auditDetail.details?.auditType.toString()

            request = (application as MyApp).auditProcessRequest

            binding.llContainer.tvHeader.text = auditDetail.details?.contactDetails?.name
            binding.llContainer.etNameAudit.setText(auditDetail.details?.contactDetails?.contactPerson)
            binding.llContainer.etContactAudit.setText(auditDetail.details?.contactDetails?.phone)
            binding.llContainer.etEmailAudit.setText(auditDetail.details?.contactDetails?.email)
            // The details must carry auditOtp and contactDetails.otpConfirm; otherwise the !!
            // operators throw NullPointerException.
            otp = auditDetail.details?.auditOtp!!
            otp_confirm = auditDetail.details!!.contactDetails?.otpConfirm!!
            // Appending "" only makes sure the result is a String; for example, id 42 becomes
            // "42".
            auditId = auditDetail.details!!.id.toString() + ""
            customerId = auditDetail.details?.contactDetails?.customerId
        } else if (intent != null && intent.getString("Object1") != null) {
            auditDetail = Utill.getGson1()!!.fromJson(
                intent.getString("Object1"),
                AuditDetailsResponse::class.java
            )
            auditType = auditDetail.details?.auditType.toString()

            request = (application as MyApp).auditProcessRequest

            binding.llContainer.tvHeader.text = auditDetail.details?.contactDetails?.name
            binding.llContainer.etNameAudit.setText(auditDetail.details?.contactDetails?.contactPerson)
            binding.llContainer.etContactAudit.setText(auditDetail.details?.contactDetails?.phone)
            binding.llContainer.etEmailAudit.setText(auditDetail.details?.contactDetails?.email)
            otp = auditDetail.details?.auditOtp!!
            otp_confirm = auditDetail.details!!.contactDetails?.otpConfirm!!
            auditId = auditDetail.details!!.id.toString() + ""
            customerId = auditDetail.details?.contactDetails?.customerId
        }
        // toInt throws NumberFormatException if customerId is not numeric.
        if (customerId != null) technicalAuditViewModel.getTechnicalAuditFromDB(customerId?.toInt()!!)
    }

    private fun initialization() {
        authToken = sessionManager.accessToken["key_token"].toString()
        user_id = sessionManager.userDetails["user_id"].toString()
        auditCategoryid = sessionManager.categoryID["key_category_id"].toString()
        userRoleName = sessionManager.roleName["key_role_name"].toString()

        // Category "3" uses the infestation table instead of the observation spinner and rating
        // scale. All other categories hide the table container.
        if (auditCategoryid.equals("3")) {
            binding.llContainer.lvTable.visibility = View.VISIBLE
            binding.llContainer.spObservation.visibility = View.GONE
            binding.llContainer.llScall.visibility = View.GONE
            binding.llContainer.tvBad.visibility = View.GONE
            binding.llContainer.tvRatingHint.visibility = View.GONE
            initheckBoxAdapter()
        } else binding.llContainer.llTable.visibility = View.GONE

        initializationOtpDialog()
        footer()
        spinnerClickListener()
    }

    private fun spinnerClickListener() {
        binding.llContainer.spObservation.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // The selected label is stored even for "Others"; goToConfirmationScreen later
                // swaps in the free-text field for that case. The "Others" match ignores case.
                if (pos > -1) {
                    if (binding.llContainer.spObservation.selectedItem.toString().equals("Others", true)) {
                        binding.llContainer.tilPermissionSize.visibility = View.VISIBLE
                    } else {
                        binding.llContainer.tilPermissionSize.visibility = View.GONE
                    }
                    observation = binding.llContainer.spObservation.selectedItem.toString()
                }
                 else observation = ""
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.llContainer.simpleSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Every progress change, from the user or from code, updates rating and recolors
                // the scale labels and bar.
                rating = progress
                setColorCode(applicationContext, binding.llContainer.tvBad, binding.llContainer.tvGood, binding.llContainer.tvGreat, seekBar, rating)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
    }

    /**
     * Reads three ranges from the session, each stored as "min-max". For example, " 4 - 7" splits
     * on "-" into " 4 " and " 7", which trim to 4 and 7. A stored value without a "-" makes the
     * [1] index throw.
     */
    private fun setColorCode(ctx: Context, tv_bad: TextView, tv_good: TextView, tv_great: TextView, seekBar: SeekBar, rating: Int) {
        val getRedColorCode = sessionManager.redColorCode["key_red_color_code"].toString().split("-").toTypedArray()
        val getAmberColorCode = sessionManager.amberColorCode["key_amber_color_code"].toString().split("-").toTypedArray()
        val getGreenColorCode = sessionManager.greenColorCode["key_green_color_code"].toString().split("-").toTypedArray()

        val redMin = getRedColorCode[0].trim { it <= ' ' }.toInt()
        val redMax = getRedColorCode[1].trim { it <= ' ' }.toInt()
        val amberMin = getAmberColorCode[0].trim{ it <= ' ' }.toInt()
        val amberMax = getAmberColorCode[1].trim{ it <= ' ' }.toInt()
        val greenMin = getGreenColorCode[0].trim{ it <= ' ' }.toInt()
        val greenMax = getGreenColorCode[1].trim{ it <= ' ' }.toInt()

        Utill.showLoge("Color Code Red", "Red :$redMin-$redMax")
        Utill.showLoge("Color Code Amber", "Amber :$amberMin-$amberMax")
        Utill.showLoge("Color Code Green", "Green :$greenMin-$greenMax")

        // Amber is tested first, then green, and anything at or below redMax counts as red. Where
        // ranges overlap, amber wins. A rating above redMax that fits neither amber nor green
        // leaves the labels and colors as they were.
        if (rating in amberMin..amberMax) {
            tv_good.visibility = View.VISIBLE
            tv_bad.visibility = View.INVISIBLE
            tv_great.visibility = View.INVISIBLE

            seekBar.progressDrawable.setColorFilter(ctx.resources.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
            seekBar.thumb.setColorFilter(ctx.resources.getColor(R.color.yellow), PorterDuff.Mode.SRC_IN)
        } else if (rating in greenMin..greenMax) {
            tv_great.visibility = View.VISIBLE
            tv_bad.visibility = View.INVISIBLE
            tv_good.visibility = View.INVISIBLE

            seekBar.progressDrawable.setColorFilter(ctx.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
            seekBar.thumb.setColorFilter(ctx.resources.getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN)
        } else if (rating <= redMax) {
            tv_bad.visibility = View.VISIBLE
            tv_good.visibility = View.INVISIBLE
            tv_great.visibility = View.INVISIBLE

            seekBar.progressDrawable.setColorFilter(ctx.resources.getColor(R.color.pure_red), PorterDuff.Mode.SRC_IN)
            seekBar.thumb.setColorFilter(ctx.resources.getColor(R.color.pure_red), PorterDuff.Mode.SRC_IN)
        }

        // The thumb is always replaced with a drawable built from the rating and all six bounds.
        // Any filter set on the previous thumb above does not carry over to the new one.
        seekBar.thumb = SeekBarThum.getThumb(ctx, rating, redMin, redMax, greenMin, greenMax, amberMin, amberMax)
    }

    private fun footer() {
        // The version label is set as fixed text, not read from the package info.
        binding.bottomLayout.tvVersion.text = "6.9"
        binding.bottomLayout.tvSpyfox.setOnClickListener {
            // The website opens only when Utill.isOnline reports a connection; otherwise a
            // no-internet error is shown.
            if (Utill.isOnline(this)) Utill.website(
                this,
                getString(R.string.spyfox_website)
            )
            else CustomToast1.showToast(
                this,
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun initializationOtpDialog() {
        viewDialog = layoutInflater.inflate(R.layout.otp_dialog, null)
        dialog = BottomSheetDialog(this)
        dialog.setContentView(viewDialog)
        // Not cancelable, so back presses and outside taps do not dismiss the OTP sheet.
        dialog.setCancelable(false)
    }

    /**
     * Starts the table with five default pests, each with an empty pest_type that the user must
     * fill. The activity is passed as the listener so row choices reach setQuesEditText.
     */
    private fun initheckBoxAdapter() {
        tableCheckList.clear()
        tableCheckList.add(AuditQuesTableCheck("Cockroach", ""))
        tableCheckList.add(AuditQuesTableCheck("Rodent", ""))
        tableCheckList.add(AuditQuesTableCheck("Mosquito", ""))
        tableCheckList.add(AuditQuesTableCheck("Files", ""))
        tableCheckList.add(AuditQuesTableCheck("Termites", ""))
        adapter = MyQuesCustCheckBoxAdapter(this, tableCheckList, this)
        binding.llContainer.lvTable.adapter = adapter
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // The toolbar title and support action bar are set again on every resume, not only once in
        // onCreate.
        binding.include.toolbar.setTitle(R.string.audit_details)
        setSupportActionBar(binding.include.toolbar)
    }

    /**
     * Stores the adapter's chosen level on the row at poss. The remove and re-add at the same
     * index keep the row order unchanged. A poss outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun setQuesEditText(lowMediumHigh: String?, poss: Int) {
        if (tableCheckList != null) {
            tableCheckList[poss]?.let {
                it.pest_type = lowMediumHigh
                tableCheckList.removeAt(poss)
                tableCheckList.add(poss, it)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                // finish does not end this method, so the flag below is still set.
                finish()
                backPressed = true
            }
            R.id.btn_submit -> {
                submitAudit()
            }
            R.id.btn_add_pest -> {
                showBottomSheetAddTable()
            }
            R.id.btn_raise_complaint -> {
                showRaiseComplaintDialog()
            }
        }
    }

    private fun showRaiseComplaintDialog() {
        val bundle = Bundle()
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        // The complaint dialog receives the full audit details, serialized with the same Gson
        // helper, under "MeetDetails".
        bundle.putString("MeetDetails", Utill.getGson1()!!.toJson(auditDetail))
        val raise_complaint_dialog = Raise_complaint_dialog()
        raise_complaint_dialog.arguments = bundle
        raise_complaint_dialog.show(ft, "Raise_complaint_dialog")
    }

    private fun submitAudit() {
        var check = false
        // Category "3" skips every field check below; only the infestation table loop still
        // applies to it.
        check = if (auditCategoryid.equals("3")) {
            true
        } else {
            // Checks run in order and stop at the first failure, so only one warning toast appears
            // per attempt.
            if (rating == 0) {
                CustomToast1.showToast(this, "Select Scale", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                false
            } else if (binding.llContainer.spObservation.selectedItem != null && (TextUtils.isEmpty(binding.llContainer.etPermissionSize.text.toString()) && binding.llContainer.spObservation.selectedItem.toString().equals("Others", true))) {
                CustomToast1.showToast(this, "Enter Other Observation", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                false
            } else if (binding.llContainer.spObservation.selectedItem == null) {
                CustomToast1.showToast(this, "Enter Other Observation", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                false
            } else if (binding.llContainer.etNameAudit.text.toString().length == 0) {
                CustomToast1.showToast(this, "Enter Name of Representative for Audit(Customer)", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                false
            } else if (binding.llContainer.etContactAudit.text.toString().length == 0) {
                CustomToast1.showToast(this, "Enter Contact of Representative for Audit(Customer)", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                false
            } else if (binding.llContainer.etContactAudit.text.toString().trim().length != 10) {
                CustomToast1.showToast(this, "Enter Valid Number", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                false
            } else if (!Utill.isValidEmail(binding.llContainer.etEmailAudit.text.toString().trim())) {
                CustomToast1.showToast(this, "Enter Valid Email of Representative for Audit(Customer)", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                false
            } else if (!isOtherEmailValid(binding.llContainer.etOtherEmailAudit.text.toString().trim())) {
                CustomToast1.showToast(this, "Enter Valid Other Email", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                false
            } else true
        }
        // Runs for every category and clears check at the first row whose pest_type is still
        // empty, naming that row in the warning.
        for (i in tableCheckList.indices) {
            if (tableCheckList[i].pest_type == "") {
                CustomToast1.showToast(this, "Please fill any one check box against " + tableCheckList[i].infestation_level + " infestation type", Toast.LENGTH_LONG, CustomToast1.ToastType.WARNING)
                check = false
                break;
            }
        }
        if (check) {
            processToProceed()
        }
    }

    private fun isOtherEmailValid(email: String): Boolean {
        return when {
            // A blank value counts as valid; anything else must pass Utill.isValidEmail.
            email.isBlank() -> true
            Utill.isValidEmail(email) -> true
            else -> false
        }
    }

    private fun processToProceed() {
        // Every category except "1" first answers the static questions, and getStaticQuestions
        // then resumes the flow at otpIsConfirmOrNot.
        if (!auditCategoryid.equals("1")) {
            val f = StaticQuestionsDialogFrag2.newInstance(this.staticQuestionList, this)
            f.show(supportFragmentManager, "Static Questions")
        } else otpIsConfirmOrNot()
    }

    private fun otpIsConfirmOrNot() {
        if (otp_confirm == 1) getOTP() else goToConfirmationScreen()
    }

    private fun goToConfirmationScreen() {
        val intent = Intent(this@AuditQuestion2Activity, AuditConfirmationActivity::class.java)
        // Copies the screen's values onto the shared request so the posting path and the
        // confirmation screen both see them.
        request?.rating = rating
        request?.representative_email = binding.llContainer.etEmailAudit.text.toString()
        request?.other_email = binding.llContainer.etOtherEmailAudit.text.toString()
        Log.e(TAG, "goToConfirmationScreen request : " + request?.rating.toString())
        // Only categories other than "3" send an observation; for "Others" the free-text entry
        // replaces the spinner label.
        if (!auditCategoryid.equals("3")) {
            if (binding.llContainer.spObservation.selectedItem != null && (binding.llContainer.spObservation.selectedItem.toString().equals("Others", true))) {
                request?.observation = binding.llContainer.etPermissionSize.text.toString()
            } else request?.observation = observation
        }
        request?.audit_infestation_level = tableCheckList
        request?.representative_name = binding.llContainer.etNameAudit.text.toString()
        request?.representative_contact = binding.llContainer.etContactAudit.text.toString()
        request?.remarks = binding.llContainer.etRemark.text.toString()
        // Checks the incoming extras for the `object` key, then the object1 key, and forwards the
        // serialized details under whichever one matched.
        if (this.intent != null && this.intent.getStringExtra(getString(R.string.`object`)) != null) {
            intent.putExtra(
                getString(R.string.`object`),
                Utill.getGson1()!!.toJson(auditDetail)
            )
        } else if (this.intent != null && this.intent.getStringExtra(getString(R.string.object1)) != null) {
            intent.putExtra(
                getString(R.string.object1),
                Utill.getGson1()!!.toJson(auditDetail)
            )
        }

        // When a stored post model exists and the category is not "2", the audit is saved and
        // posted from here. Otherwise the request is put back on MyApp and the confirmation screen
        // opens.
        if (technicalAuditViewModel.auditProcessPostRequestModel != null && !auditCategoryid.equals("2")) {
            Loader.showProgress(this@AuditQuestion2Activity, "Please Wait")
            // The success observer is registered before posting so the result is not missed.
            observerTechnicalAuditProcessSuccess()
            technicalAuditViewModel.auditProcessPostRequestModel?.selfRating = SelfRatingDataModel(
                rating,
                binding.llContainer.etRemark.text.toString(),
                binding.llContainer.etContactAudit.text.toString(),
                binding.llContainer.etEmailAudit.text.toString(),
                binding.llContainer.etNameAudit.text.toString(),
                binding.llContainer.etOtherEmailAudit.text.toString()
            )
            // The local database record is written first with the new self rating, and the audit
            // is posted after that.
            technicalAuditViewModel.insertOrUpdateAuditInDb()
            technicalAuditViewModel.postTechnicalAudit()
        } else {
            request?.let {
                (application as MyApp).auditProcessRequest = it
            }
            startActivity(intent)
        }

    }

    private fun observerTechnicalAuditProcessSuccess() {
        // Any value emitted on this LiveData is treated as a successful post. The loader is hidden
        // and the app returns to the main screen.
        val liveData = technicalAuditViewModel.auditPostedLiveData

        // Register only once, even if the audit is submitted again
        if (!liveData.hasActiveObservers()) {
            liveData.observe(this, Observer {
                Loader.hideProgress()
                CustomToast1.showToast(
                    this@AuditQuestion2Activity,
                    "Audit submitted successfully",
                    Toast.LENGTH_LONG,
                    CustomToast1.ToastType.SUCCESS
                )
                ActivityNavigator.openMainActivity(this@AuditQuestion2Activity)
            })
        }
    }

    private fun getOTP() {
        if (Utill.isOnline(this)) {
            // The loader is hidden by whichever OTP observer fires, success or error.
            Loader.showProgress(this@AuditQuestion2Activity, null)
            val jsonObject = JSONObject()
            // The body is JSON with the audit id and the representative's current contact and
            // name, sent with the session's Bearer token.
            jsonObject.put("audit_id", auditId)
            jsonObject.put(
                "representative_contact",
                binding.llContainer.etContactAudit.text.toString()
            )
            jsonObject.put(
                "representative_name",
                binding.llContainer.etNameAudit.text.toString()
            )
            val body = jsonObject.toString()
                .toRequestBody("application/json".toMediaTypeOrNull())
            sendOtpViewModel.getOTP("Bearer $authToken", body)
        } else {
            CustomToast1.showToast(
                this@AuditQuestion2Activity,
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Builds a new sheet on each call; the local viewDialog and dialog shadow the fields used for
     * the OTP sheet.
     */
    private fun showBottomSheetAddTable() {
        val viewDialog = layoutInflater.inflate(R.layout.add_pest_table, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(viewDialog)
        val et_otp = viewDialog.findViewById<EditText>(R.id.et_pest)
        et_otp.hint = "Enter Pest"
        val btn_confirm = viewDialog.findViewById<Button>(R.id.btn_add)
        val btn_cancel = viewDialog.findViewById<Button>(R.id.btn_cancel)
        btn_confirm.setOnClickListener {
            val getOtp = et_otp.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(getOtp)) {
                CustomToast1.showToast(
                    this,
                    "Enter Pest",
                    Toast.LENGTH_SHORT,
                    CustomToast1.ToastType.WARNING
                )
            } else {
                // The new pest joins the table with an empty pest_type, so submitAudit blocks
                // until a level is chosen for it as well.
                tableCheckList.add(AuditQuesTableCheck(getOtp, ""))
                dialog.dismiss()
                adapter.notifyDataSetChanged()
            }
        }
        btn_cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun showProgress() {
        // The dialog is created and configured once, then reused on later calls.
        if (progressDialog == null) {
            progressDialog = Dialog(this)
            progressDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            progressDialog?.window!!
                .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setCancelable(false)
            progressDialog?.setContentView(R.layout.progress_bar_layout)
        }
        progressDialog?.show()
    }

    fun hideProgress() {
        // hide keeps the dialog instance so showProgress can show it again without rebuilding it.
        progressDialog?.hide()
    }

    override fun getStaticQuestions(list: List<StaticQuestion>?) {
        staticQuestionList.clear()
        // The !! means a null list from the dialog throws. Otherwise the answers replace the
        // previous ones and are attached to the request as audit_assesment.
        staticQuestionList.addAll(list!!)
        request?.audit_assesment = staticQuestionList
        Log.e("Jane_doe_question2", staticQuestionList.toString())
        // Resumes the submit flow that processToProceed paused while the dialog was open.
        otpIsConfirmOrNot()
    }


}
