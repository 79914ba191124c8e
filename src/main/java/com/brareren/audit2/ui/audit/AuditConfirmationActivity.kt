/*
 * Shows a read-only summary of a finished audit and submits it. onCreate builds two view models
 * over one shared repository and reads session values. It then parses the audit detail from the
 * intent, fills the summary from the request held by MyApp, and asks for the audit's saved
 * answers, which the observer puts into an expandable list. The submit button checks connectivity
 * and then runs auditProcess. That method sets the location size and collects a flow from the
 * navigation view model's repository. A successful reply opens HomeActivity with the task cleared.
 */
package com.brareren.audit2.ui.audit

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brareren.audit2.R
import com.brareren.audit2.auditProcess.viewModel.AuditProcessViewModel
import com.brareren.audit2.databinding.AuditConfirmationBinding
import com.brareren.audit2.factories.AuditProcessVMF
import com.brareren.audit2.factories.GetAllSavedDataVMF
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.request.AuditProcessRequest
import com.brareren.audit2.responses.auditdetails.AuditDetailsResponse
import com.brareren.audit2.responses.questionlist.DetailsItem
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.adapters.MyAuditQuesConfirmExpListAdt
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.CustomToast1.ToastType
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.MyApp
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.AuditProcessVM
import com.brareren.audit2.viewmodels.GetAllSavedDataVM
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Registers itself as the click listener for the submit button in clickListeners, so onClick
 * dispatches on the view id.
 */
class AuditConfirmationActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var binding: AuditConfirmationBinding
    var TAG: String = javaClass.simpleName
    /**
     * Assigned only in getIntentData when the intent carries one of the two extras, and
     * auditProcess reads it, so it must be set before submit is pressed.
     */
    lateinit var auditDetail: AuditDetailsResponse
    lateinit var user_id: String
    /**
     * Read from the session in initialization and sent as "Bearer <token>" in getAllSavedData.
     */
    lateinit var authToken: String
    lateinit var audit_id: String
    lateinit var auditCategoryid: String
    /**
     * Filled from contactDetails.id or contactDetails.customerId, depending on which intent extra
     * arrived.
     */
    lateinit var customerId: String
    lateinit var userRoleName: String
    lateinit var auditType: String
    /**
     * Default-scoped view model whose repository performs the actual submission in auditProcess,
     * separately from auditProcessVM.
     */
    private val navGraphViewModel: AuditProcessViewModel by viewModels()
    /**
     * Taken from MyApp in getIntentData, then stamped with end time, date and location size before
     * it is sent.
     */
    var request: AuditProcessRequest? = null
    var questionLists: List<DetailsItem> = ArrayList()
    lateinit var getAllSavedDataVM: GetAllSavedDataVM
    lateinit var auditProcessVM: AuditProcessVM
    lateinit var sessionManager: SessionManager
    lateinit var viewDialog: View
    lateinit var dialog: BottomSheetDialog
    /**
     * Assigned only by showProgress, so hideProgress needs showProgress to have run first.
     */
    private lateinit var pdialog: Dialog


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuditConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root);
        // Both factories receive this same repository instance.
        val repository = MainRepository(RetrofitService.getInstance())
        getAllSavedDataVM =
            ViewModelProvider(
                this,
                GetAllSavedDataVMF(this, repository)
            ).get(GetAllSavedDataVM::class.java)
        auditProcessVM =
            ViewModelProvider(
                this,
                AuditProcessVMF(this, repository)
            ).get(AuditProcessVM::class.java)
        sessionManager = SessionManager(this)
        // initialization must run before getIntentData, because getIntentData leads to
        // getAllSavedData, which reads authToken.
        initialization()
        getIntentData()
        clickListeners()
        // Observers are attached after the saved-data request starts, and a lifecycle-aware
        // observe still delivers the latest value once the activity is active.
        checkDataObserver()
    }

    private fun checkDataObserver() {
        // Builds the list only when details is non-null and isSuccess is exactly true; a null or
        // false flag shows the response message as an error.
        getAllSavedDataVM.todoList.observe(this) { response ->
            when {
                response.details != null && response.isSuccess == true -> {
                    val exp = MyAuditQuesConfirmExpListAdt(this, response.details)
                    binding.llContainer.exLvList.setAdapter(exp)
                    // Passing null removes the default expand and collapse arrow from the groups.
                    binding.llContainer.exLvList.setGroupIndicator(null);
                }
                else -> CustomToast1.showToast(this, response.message, Toast.LENGTH_SHORT, ToastType.ERROR)
            }
        }
        // Failures reported through errorMessage are shown as long error toasts.
        getAllSavedDataVM.errorMessage.observe(this) { s ->
            CustomToast1.showToast(this, s, Toast.LENGTH_LONG, ToastType.ERROR)
        }

        // A response whose message reports the submission is treated as a success as well
        auditProcessVM.todoList.observe(this) { response ->
            when {
                // Uses the same three-way decision as the collector in auditProcess: success flag,
                // then the submission text, then error.
                response.isSuccess == true -> {
                    CustomToast1.showToast(this, response.message, Toast.LENGTH_SHORT, ToastType.SUCCESS)
                    startMainActivity()
                }
                response.message?.contains("Audit successfully submitted") == true -> {
                    CustomToast1.showToast(this, response.message, Toast.LENGTH_SHORT, ToastType.SUCCESS)
                    startMainActivity()
                }
                else -> CustomToast1.showToast(this, response.message, Toast.LENGTH_SHORT, ToastType.ERROR)
            }
        }
        auditProcessVM.errorMessage.observe(this) { s ->
            CustomToast1.showToast(this, s, Toast.LENGTH_LONG, ToastType.ERROR)
        }
    }
    internal fun startMainActivity() {
        val intent = Intent(this@AuditConfirmationActivity, HomeActivity::class.java)
        // Clearing the task makes HomeActivity the only activity, so Back cannot return to this
        // confirmation screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    private fun clickListeners() {
        binding.llContainer.btnSubmit.setOnClickListener(this)
    }

    private fun getIntentData() {
        val intent = intent
        // If neither extra key is present, nothing is assigned and no saved-data request is sent.
        if (intent != null && intent.getStringExtra(getString(R.string.`object`)) != null) {
            // The non-null assertion throws if the parser is null or returns null.
            auditDetail = Utill.gson1?.fromJson(
                intent.getStringExtra(
                    getString(R.string.`object`)
                ), AuditDetailsResponse::class.java
            )!!
            // A missing auditType becomes the text "null", because toString is called on a
            // nullable value.
            auditType = auditDetail.details?.auditType.toString()
            request = (application as MyApp).auditProcessRequest
            Utill.showLog("Request Audit", Utill.gson1?.toJson(request))
            request?.time_end = DateUtil.getCurrentTime()
            request?.audit_date = DateUtil.getCurrentDate3()
            // Replaces whatever question list the shared request held with a new empty list.
            request?.audit_question = java.util.ArrayList()
            binding.llContainer.tvHeader.text = auditDetail.details?.contactDetails?.name
            audit_id = auditDetail.details?.id.toString()
            // String concatenation keeps a null id as "null"; for example, contact id 42 becomes
            // "42".
            customerId = "" + auditDetail.details?.contactDetails?.id
            // Each "" + value shows a null field as the literal text "null".
            binding.llContainer.tvPermissionSize.text = "" + request?.observation
            binding.llContainer.tvPersonName.text = "" + request?.representative_name
            binding.llContainer.tvPersonContact.text = "" + request?.representative_contact
            // A rating of 8 displays "8/10", and a null rating displays "null/10".
            binding.llContainer.tvOverallRating.text = request?.rating.toString() + "/10"
            binding.llContainer.tvAuditDate.text = DateUtil.getCurrentDate2()
            binding.llContainer.tvAuditStartTime.text = request?.time_start
            // Reads the clock again here instead of reusing request.time_end, so the two values
            // can differ if a minute boundary passes between the calls.
            binding.llContainer.tvEndTime.text = DateUtil.getCurrentTime()
            binding.llContainer.tvRemark.text = "" + request?.remarks
            binding.llContainer.tvPersonEmail.text = "" + request?.representative_email
            Log.e(TAG, "getIntentData if request : " + Utill.gson1?.toJson(request))
            getAllSavedData()
        } else if (intent != null && intent.getStringExtra(getString(R.string.object1)) != null) {
            auditDetail = Utill.gson1?.fromJson(
                intent.getStringExtra(
                    getString(R.string.object1)
                ), AuditDetailsResponse::class.java
            )!!
            auditType = auditDetail.details?.auditType.toString()
            request = (application as MyApp).auditProcessRequest
            Utill.showLog("Request Audit", Utill.gson1?.toJson(request))
            request?.time_end = DateUtil.getCurrentTime()
            request?.audit_date = DateUtil.getCurrentDate3()
            request?.audit_question = java.util.ArrayList()
            binding.llContainer.tvHeader.text = auditDetail.details?.contactDetails?.name
            audit_id = auditDetail.details?.id.toString()
            // Uses the customerId field, where the first branch used contactDetails.id.
            customerId = "" + auditDetail.details?.contactDetails?.customerId
            binding.llContainer.tvPermissionSize.text = "" + request?.observation
            binding.llContainer.tvPersonName.text = "" + request?.representative_name
            binding.llContainer.tvPersonContact.text = "" + request?.representative_contact
            binding.llContainer.tvOverallRating.text = request?.rating.toString() + "/10"
            binding.llContainer.tvAuditDate.text = DateUtil.getCurrentDate2()
            binding.llContainer.tvAuditStartTime.text = request?.time_start
            binding.llContainer.tvEndTime.text = DateUtil.getCurrentTime()
            binding.llContainer.tvRemark.text = "" + request?.remarks
            binding.llContainer.tvPersonEmail.text = "" + request?.representative_email
            Log.e(TAG, "getIntentData else request : " + Utill.gson1?.toJson(request))
            getAllSavedData()
        }
    }

    private fun getAllSavedData() {
        val jsonObject = JSONObject()
        // Sends a body such as {"id":"57"}, where audit_id holds the text of details.id.
        jsonObject.put("id", audit_id)
        val requestBody: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        getAllSavedDataVM.getAllSavedData("Bearer $authToken", Constants.ACCEPT, requestBody)
    }

    private fun initialization() {
        // A missing key yields the text "null", because toString is called on the map lookup
        // result.
        authToken = sessionManager.accessToken["key_token"].toString()
        user_id = sessionManager.userDetails["user_id"].toString()
        auditCategoryid = sessionManager.categoryID["key_category_id"].toString()

        userRoleName = sessionManager.roleName["key_role_name"].toString()

        binding.llContainer.headerLayout.tvOption.setTextColor(
            resources.getColor(
                R.color.black
            )
        )
        binding.llContainer.headerLayout.tvPerAudit.setTextColor(
            resources.getColor(
                R.color.black

            )

        )
        binding.llContainer.headerLayout.tvCurrentAudit.setTextColor(
            resources.getColor(
                R.color.black
            )
        )
        // Inflated without a parent and set as the bottom sheet's content.
        viewDialog = layoutInflater.inflate(R.layout.backdialog, null)
        dialog = BottomSheetDialog(this)
        dialog.setContentView(viewDialog)
        binding.bottomLayout.tvVersion.text = "6.9"
        // Opens the site only when Utill.isOnline is true; when offline, the click does nothing.
        binding.bottomLayout.tvSpyfox.setOnClickListener {
            if (Utill.isOnline(this)) {
                Utill.website(this, getString(R.string.spyfox_website))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the title and action bar on every resume, not only on the first start.
        binding.include.toolbar.setTitle("Audit Questions")
        setSupportActionBar(binding.include.toolbar)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // When offline, the error toast is shown and no request is made.
            R.id.btn_submit -> if (Utill.isOnline(this)) {
                auditProcess()
            } else {
                CustomToast1.showToast(
                    this,
                    getString(R.string.error_no_internet),
                    Toast.LENGTH_LONG,
                    ToastType.ERROR
                )
            }
        }
    }


    private fun auditProcess() {
        val locationSize: String? = auditDetail.details?.contactDetails?.locationSize
        // A null value or the literal text "null" maps to 0. A numeric string is converted, for
        // example "1200" becomes 1200 and "12.5" becomes 12. Text that is not a number maps to 0.
        if (locationSize != null && locationSize != "null") {
            request?.location_size = locationSize.trim().toDoubleOrNull()?.toInt() ?: 0
        } else {
            request?.location_size = 0
        }
        // Shown before the flow starts and hidden after each emitted item.
        Loader.showProgress(this, null)
        Log.e(
            "Test_user",
            request?.audit_assesment.toString()

        )
        // The coroutine is tied to lifecycleScope, so collection stops when the activity is
        // destroyed.
        lifecycleScope.launch {
            navGraphViewModel.auditProcessRepository.auditProcess(request, this@AuditConfirmationActivity)
                .collect { data->
                    val response = data.data
                    // An emission whose data is null shows no toast, but it still reaches
                    // hideProgress below.
                    if (response != null) {
                        when {
                            response.isSuccess == true -> {
                                CustomToast1.showToast(this@AuditConfirmationActivity, response.message, Toast.LENGTH_SHORT, ToastType.SUCCESS)
                                startMainActivity()
                            }
                            response.message?.contains("Audit successfully submitted") == true -> {
                                CustomToast1.showToast(this@AuditConfirmationActivity, response.message, Toast.LENGTH_SHORT, ToastType.SUCCESS)
                                startMainActivity()
                            }
                            else -> CustomToast1.showToast(this@AuditConfirmationActivity, response.message, Toast.LENGTH_SHORT, ToastType.ERROR)
                        }
                    }
                    // Runs for every emission, whatever the response, so each emitted item closes
                    // the loader.
                    Loader.hideProgress()
                }
        }
    }

    /**
     * Builds a non-cancelable dialog with a transparent background and no title; it is separate
     * from the Loader used in auditProcess.
     */
    fun showProgress(activity: Context) {
        pdialog = Dialog(activity)
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        pdialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pdialog.setCanceledOnTouchOutside(false)
        pdialog.setCancelable(false)
        pdialog.setContentView(R.layout.progress_bar_layout)
        pdialog.show()
    }

    fun hideProgress() {
        // Dismisses the dialog only if it is currently showing.
        if (pdialog.isShowing) pdialog.dismiss()
    }
}
