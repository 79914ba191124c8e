/*
 * Shows the details of one audit and lets the user act on it: confirm or reschedule the meeting,
 * report arrival, start the audit, download the report, call the contact or open the location on a
 * map. onCreateView builds the view models over one shared MainRepository, reads the audit id from
 * the arguments, wires the clicks and registers the observers, and onResume then requests the
 * details. Each details response is stored in auditDetails, and setTextMy redraws texts and button
 * visibility from the role, ownership, dates and status. Each action posts a JSON body with the
 * Bearer token, and its success observer either fetches the details again, opens the reschedule
 * sheet or launches the selfie screen. Most click handlers read auditDetails, so they need a
 * details response to have arrived first.
 */
package com.brareren.audit2.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentAuditDetailsBinding
import com.brareren.audit2.databinding.PopupRescheduleBinding
import com.brareren.audit2.factories.AuditDetailsVMFactory
import com.brareren.audit2.factories.CustomerDetailVMF
import com.brareren.audit2.factories.MeetingConfirmVMFactory
import com.brareren.audit2.factories.ReachLocationVMFactory
import com.brareren.audit2.factories.RescheduleVMFactory
import com.brareren.audit2.factories.StartAuditProcessVMFactory
import com.brareren.audit2.factories.TimeDurationVMFactory
import com.brareren.audit2.network.http.service.BrareRenDownloadManager
import com.brareren.audit2.network.http.service.HttpConstants
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.responses.auditdetails.AuditService
import com.brareren.audit2.responses.auditdetails.AuditVisitInfo
import com.brareren.audit2.responses.auditdetails.Detailss
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.LastAuditListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.selfie.AuditDistanceSelfieActivity
import com.brareren.audit2.utils.AddressUtill
import com.brareren.audit2.utils.AuditStatus
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.MyOnDateSetListener
import com.brareren.audit2.utils.RolePrivileges.ROLE_PM
import com.brareren.audit2.utils.RolePrivileges.ROLE_RM
import com.brareren.audit2.utils.RolePrivileges.ROLE_RTM
import com.brareren.audit2.utils.RolePrivileges.ROLE_SM
import com.brareren.audit2.utils.RolePrivileges.ROLE_TSE
import com.brareren.audit2.utils.RolePrivileges.ROLE_ZRM
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils.getUserTimeFormat
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.utils.Utill.isOnline
import com.brareren.audit2.utils.Utill.showLog
import com.brareren.audit2.utils.Utill.showLoge
import com.brareren.audit2.viewmodels.AuditDetailsViewModel
import com.brareren.audit2.viewmodels.CustomerDetailsVM
import com.brareren.audit2.viewmodels.MeetingConfirmVM
import com.brareren.audit2.viewmodels.ReachLocationViewModel
import com.brareren.audit2.viewmodels.RescheduleViewModel
import com.brareren.audit2.viewmodels.StartAuditProcessViewModel
import com.brareren.audit2.viewmodels.TimeDurationVM
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Acts as the click listener for every tappable view, with onClick dispatching by view id, and as
 * the date-set listener, so the shared date picker reports back through setDateCallBack.
 */
class AuditDetailsFrag : Fragment(), View.OnClickListener, MyOnDateSetListener {

    /**
     * Taken from the runtime class's simple name and used as the tag for this class's Log calls.
     */
    var TAG: String = this::class.java.simpleName
    /**
     * Passed to ActivityCompat.requestPermissions with the host activity, so the permission result
     * is delivered to that activity rather than to this fragment.
     */
    var PERMISSION_REQUEST_CODE = 100

    /**
     * Set together with currentDate and settingDate in setTextMy, and only when a details response
     * carries both a status and an audit date; setTextMy reads all three only after assigning
     * them.
     */
    lateinit var meetingDate: Date
    lateinit var currentDate : Date
    lateinit var settingDate : Date
    /**
     * Lazy, so requireContext() is not called until the first use, which is a report download or
     * onDestroy; onDestroy touching it creates the manager there if no download ran.
     */
    private val downloadManager: BrareRenDownloadManager by lazy {
        BrareRenDownloadManager(requireContext())
    }

    lateinit var mbinding: FragmentAuditDetailsBinding
    /**
     * Assigned in onAttach by casting the context; attaching to any activity that is not a
     * BaseActivity throws ClassCastException.
     */
    lateinit var activity: BaseActivity
    lateinit var sessionManager: SessionManager
    /**
     * The view models are scoped to this fragment through ViewModelProvider(this, ...), so they
     * outlive recreated views and keep their last LiveData values.
     */
    lateinit var viewModel: AuditDetailsViewModel
    lateinit var timeDurationViewModel: TimeDurationVM
    lateinit var reachLocationViewModel: ReachLocationViewModel
    lateinit var meetingConfirmViewModel: MeetingConfirmVM
    lateinit var rescheduleViewModel: RescheduleViewModel
    lateinit var customerDetailViewModel: CustomerDetailsVM
    lateinit var startAuditProcessViewModel: StartAuditProcessViewModel


    /**
     * Text form of the "AUDIT_ID" int argument: a missing key gives "0", and missing arguments
     * give the text "null", which the later toInt() calls cannot parse.
     */
    lateinit var audit_id: String
    /**
     * Read from the session in viewModelDataObservers; every request sends it as "Bearer " plus
     * this value.
     */
    lateinit var authToken: String
    /**
     * Set only by setAuditDetailsResponse; any handler that reads it before the first details
     * response throws UninitializedPropertyAccessException.
     */
    lateinit var auditDetails: AuditDetailsJResponse
    /**
     * Bottom sheet for rescheduling, with popupBinding's root as its content; it is built once per
     * view in initialization and filled each time in showBottomSheetDialog.
     */
    lateinit var dialog: BottomSheetDialog
    lateinit var popupView: View
    lateinit var popupBinding: PopupRescheduleBinding
    lateinit var user_id: String
    /**
     * Session category id as text; the value "3" shows the customer picture and hides the
     * total-size row.
     */
    lateinit var category_id: String

    /**
     * Runs before onCreateView, so activity is ready when initialization builds the bottom sheet
     * from it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the toolbar's home item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }


    /**
     * The order of the calls below matters: sessionManager must exist before initialization and
     * the observers read it, and authToken, set in viewModelDataObservers, must exist before
     * onResume sends the first request.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mbinding = FragmentAuditDetailsBinding.inflate(layoutInflater)

        val apiInterface = RetrofitService.getInstance()
        val activity = requireContext()
        // Each factory below gets the same repository instance and the fragment's context.
        val itemsrepository = MainRepository(apiInterface)
        viewModel =
            ViewModelProvider(this, AuditDetailsVMFactory(activity, itemsrepository))[AuditDetailsViewModel::class.java]
        customerDetailViewModel =
            ViewModelProvider(this, CustomerDetailVMF(activity, itemsrepository))[CustomerDetailsVM::class.java]
        meetingConfirmViewModel =
            ViewModelProvider(this, MeetingConfirmVMFactory(activity, itemsrepository))[MeetingConfirmVM::class.java]
        timeDurationViewModel =
            ViewModelProvider(this, TimeDurationVMFactory(activity, itemsrepository))[TimeDurationVM::class.java]
        rescheduleViewModel =
            ViewModelProvider(this, RescheduleVMFactory(activity, itemsrepository))[RescheduleViewModel::class.java]
        reachLocationViewModel =
            ViewModelProvider(this, ReachLocationVMFactory(activity, itemsrepository))[ReachLocationViewModel::class.java]
        startAuditProcessViewModel =
            ViewModelProvider(this, StartAuditProcessVMFactory(activity, itemsrepository))[StartAuditProcessViewModel::class.java]

        sessionManager = SessionManager(requireActivity())
        // A missing "user_id" entry becomes the text "null", which matches no audit's user id in
        // setTextMy.
        user_id = sessionManager.userDetails["user_id"].toString()

        // The progress indicator is shown here, while the details request itself is sent later, in
        // onResume.
        Loader.showProgress(requireActivity(), null)

        initialization()

        getIntentData()
        setClickListeners()
        viewModelDataObservers()

        return mbinding.root
    }

    /**
     * Builds the reschedule sheet and sets category-dependent visibility; it must run after
     * sessionManager is assigned.
     */
    private fun initialization() {
        dialog = BottomSheetDialog(activity)
        popupView = layoutInflater.inflate(R.layout.popup_reschedule, null)
        popupBinding = PopupRescheduleBinding.inflate(layoutInflater)
        dialog.setContentView(popupBinding.root)

        // Confirm stays hidden until setTextMy decides, from the response, whether it applies.
        mbinding.includeMeetingScheduleDetail.tvConfirm.visibility = View.GONE
        category_id = sessionManager.categoryID["key_category_id"].toString()
        // String comparison against the text "3", so a category stored as, say, "03" takes the
        // else branch.
        if (category_id.equals("3")) {
            mbinding.ivCustPic.visibility = View.VISIBLE
            mbinding.includeMeetPayment.totalSizeText.visibility = View.GONE
            mbinding.includeMeetPayment.tvTotalSize.visibility = View.GONE
        } else {
            mbinding.ivCustPic.visibility = View.GONE
        }
    }

    /**
     * Every listener is this fragment, so each new tappable view also needs a matching id case in
     * onClick.
     */
    private fun setClickListeners() {
        mbinding.includeMeetingScheduleDetail.tvConfirm.setOnClickListener(this)
        mbinding.includeMeetingScheduleDetail.tvReschedule.setOnClickListener(this)
        mbinding.btnReached.setOnClickListener(this)
        mbinding.btnAudit.setOnClickListener(this)
        mbinding.btnDownReport.setOnClickListener(this)

        // ivAddress opens the location on a map
        mbinding.includeContactDetail.ivAddress.setOnClickListener(this)
        mbinding.includeContactDetail.ivCall.setOnClickListener(this)
        mbinding.includeContactDetail.ivContactDetails.setOnClickListener(this)
        mbinding.includeMeetingScheduleDetail.ivRescheduleDetails.setOnClickListener(this)
        mbinding.includeMeetPayment.ivPaymentDetails.setOnClickListener(this)
    }

    private fun getIntentData() {
        audit_id = arguments?.getInt("AUDIT_ID", 0).toString()
    }

    /**
     * Observers are registered once per view; each request method below posts to a view model
     * whose LiveData is handled here.
     */
    private fun viewModelDataObservers() {
        authToken = sessionManager.accessToken["key_token"].toString()

        // Observed with the view as lifecycle owner, so each onCreateView's observers go with its
        // view.
        viewModel.todoList.observe(viewLifecycleOwner) {
            if (it != null) {
                Log.e(TAG, "viewModelDataObservers auditDetails resp : " + Utill.gson1?.toJson(it))
                setAuditDetailsResponse(it)
            }
        }

        // Errors from any of the view models are shown as long toasts and leave the current screen
        // state unchanged.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

        // After a successful confirmation the details are fetched again, so setTextMy redraws the
        // screen with the new status and confirm flag.
        meetingConfirmViewModel.todoList.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess == true) {
                    CustomToast1.showToast(requireContext(), it.message, Toast.LENGTH_SHORT, CustomToast1.ToastType.DEFAULT)
                    val request = JSONObject()
                    request.put("id", audit_id.toInt())
                    val body1: RequestBody = request.toString().toRequestBody(
                        "application/json".toMediaTypeOrNull()
                    )
                    viewModel.getAuditDetails("Bearer " + authToken, Constants.ACCEPT, body1)
                }
            }
        }

        meetingConfirmViewModel.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

        // A successful time-duration response is what opens the reschedule sheet; the reschedule
        // tap itself only sends that request.
        timeDurationViewModel.todoList.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess == true) {
                    showBottomSheetDialog()
                    // LiveData replays its last value to new observers, so clearing it keeps the
                    // sheet from reopening when the view is recreated; the null check above
                    // ignores the cleared value.
                    timeDurationViewModel.todoList.value = null
                }
            }
        }

        timeDurationViewModel.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

        // On success the OK button disabled in showBottomSheetDialog is enabled again, and the
        // fragment is popped from the back stack with the sheet dismissed.
        rescheduleViewModel.todoList.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess == true) {
                    popupBinding.btnOk.isEnabled = true
                    CustomToast1.showToast(requireContext(), it.message, Toast.LENGTH_SHORT, CustomToast1.ToastType.DEFAULT)
                    requireActivity().supportFragmentManager.popBackStack()
                    dialog.dismiss()
                }
            }
        }

        rescheduleViewModel.errorMessage.observe(viewLifecycleOwner) {
            // Re-enables OK, so the user can correct the input and submit again after a failed
            // reschedule.
            popupBinding.btnOk.isEnabled = true
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

        // After reporting arrival the details are reloaded; a non-empty reachedLocation then makes
        // setTextMy swap the Reached button for the Audit button.
        reachLocationViewModel.todoList.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess == true) {
                    val request = JSONObject()
                    request.put("id", audit_id.toInt())
                    val body1: RequestBody = request.toString().toRequestBody(
                        "application/json".toMediaTypeOrNull()
                    )
                    viewModel.getAuditDetails("Bearer " + authToken, Constants.ACCEPT, body1)
                }
            }
        }

        reachLocationViewModel.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

        // Launches the selfie screen with the whole last details response as JSON, under the key
        // from R.string.object.
        startAuditProcessViewModel.todoList.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isSuccess == true) {
                    val intent = Intent(activity, AuditDistanceSelfieActivity::class.java)
                    intent.putExtra(getString(R.string.`object`), Utill.gson1!!.toJson(auditDetails))
                    startActivity(intent)
                }
            }
        }

        startAuditProcessViewModel.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    /**
     * Fills the header row of the last-visit list with labels in black, and lets ivHeVisit expand
     * or collapse the list group through setViewVisible.
     */
    private fun setLastAuditRVHeader() {
        mbinding.includeVisitorDetail.lastVisitRvHeader.lastVisitDate.text =  getString(R.string.date)
        mbinding.includeVisitorDetail.lastVisitRvHeader.lastVisitService.text = getString(R.string.service)
        mbinding.includeVisitorDetail.lastVisitRvHeader.lastVisitDuration.text = getString(R.string.duration)
        mbinding.includeVisitorDetail.lastVisitRvHeader.lastVisitHe.text = getString(R.string.he)

        mbinding.includeVisitorDetail.lastVisitRvHeader.lastVisitDate.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        mbinding.includeVisitorDetail.lastVisitRvHeader.lastVisitService.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        mbinding.includeVisitorDetail.lastVisitRvHeader.lastVisitDuration.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        mbinding.includeVisitorDetail.lastVisitRvHeader.lastVisitHe.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))

        mbinding.includeVisitorDetail.ivHeVisit.setOnClickListener {
            setViewVisible(mbinding.includeVisitorDetail.recyclerViewGroup, mbinding.includeVisitorDetail.ivHeVisit)
        }
    }

    /**
     * Clears the container first, because each details response (one per onResume) rebuilds the
     * rows; a null list leaves the container empty.
     */
    private fun addServicesAndFreq(servicesAndFreq: List<AuditService>?) {
        mbinding.includeContactDetail.llServiceAndFreq.removeAllViews()

        servicesAndFreq?.forEach { serviceInfo ->
            mbinding.includeContactDetail.llServiceAndFreq.addView(getServicesAndFreqView(serviceInfo))
        }
    }

    /**
     * Each service becomes one right-aligned line "name - frequency"; for example serviceName "A"
     * and frequency "Weekly" give "A - Weekly", and a null part is printed as "null".
     */
    private fun getServicesAndFreqView(auditService: AuditService): View {
        val tv = TextView(requireContext())
        tv.text = auditService.serviceName + " - " + auditService.frequency
        tv.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        TextViewCompat.setTextAppearance(tv, R.style.tv_contact_right)
        tv.gravity = Gravity.END
        return tv
    }

    /**
     * Prefills the sheet from the last details response each time it opens, so earlier edits made
     * without submitting are overwritten.
     */
    private fun showBottomSheetDialog() {
        popupBinding.tvDe.text = "Reschedule"

        // With focus in touch mode off, taps reach the click listeners that open the pickers
        // instead of raising the keyboard.
        popupBinding.etDate.isFocusableInTouchMode = false
        popupBinding.etStartTime.isFocusableInTouchMode = false
        popupBinding.etEndTime.isFocusableInTouchMode = false

        // auditDate is epoch text; a value that is not numeric gives null through toLongOrNull,
        // and that null is passed on to DateUtil.getFormattedDate.
        popupBinding.etDate.setText(DateUtil.getFormattedDate("dd-MMM-yyyy", auditDetails.details?.auditDate?.toLongOrNull()))
        popupBinding.etStartTime.setText(auditDetails.details?.timeStart)
        popupBinding.etEndTime.setText(auditDetails.details?.timeEnd)
        // Only a meetCustomer value of exactly 1 checks the box, and the box is visible only when
        // the audit is confirmed (isConfirmed == 1).
        popupBinding.cbMeet.isChecked = auditDetails.details?.meetCustomer == 1
        popupBinding.cbMeet.visibility =
            if (auditDetails.details?.isConfirmed == 1) View.VISIBLE else View.GONE

        popupBinding.ivDate.setOnClickListener { startDatePicker()}
        popupBinding.etDate.setOnClickListener { startDatePicker()}
        popupBinding.ivStartTime.setOnClickListener { setTime() }
        popupBinding.etStartTime.setOnClickListener { setTime() }
        // End-time taps do nothing here; the end field is passed with the start field to
        // DateUtil.showTimePicker24Format in setTime.
        popupBinding.ivEndTime.setOnClickListener { }
        popupBinding.etEndTime.setOnClickListener { }
        popupBinding.btnClose.setOnClickListener { dialog.dismiss() }
        // Checks date, start time and end time in that order, and only the first empty field is
        // reported.
        popupBinding.btnOk.setOnClickListener {
            if (TextUtils.isEmpty(popupBinding.etDate.text.toString())) {
                CustomToast1.showToast(requireContext(), "Select Date", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            } else if (TextUtils.isEmpty(popupBinding.etStartTime.text.toString())) {
                CustomToast1.showToast(requireContext(), "Select Start Time", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            } else if (TextUtils.isEmpty(popupBinding.etEndTime.text.toString())) {
                CustomToast1.showToast(requireContext(), "Select End Time", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            } else {
                rescheduleMeeting()
                // Disabled so repeated taps cannot send duplicate requests; the reschedule
                // observers enable it again on success or error.
                popupBinding.btnOk.isEnabled = false
            }
        }
        dialog.show()
    }


    /**
     * Builds and sends the reschedule request, but only after DateUtil.compareTimeBeforeCurrent
     * accepts the chosen date and start time.
     */
    private fun rescheduleMeeting() {
        val user_id = sessionManager.userDetails["user_id"].toString()
        val dateFormat = sessionManager.dateFormat["key_date_format"].toString()
        // Parsed with the session date format, then reformatted below with
        // DateUtil.yyyy_MM_dd_dateFormat for the request.
        val date4: Date = DateUtil.getFormatedDate(dateFormat, popupBinding.etDate.text.toString())
        val latitude = sessionManager.latitude["key_latitude"].toString()
        val longitude = sessionManager.longitude["key_longitude"].toString()

        val check_bln = DateUtil.compareTimeBeforeCurrent(
            dateFormat, popupBinding.etDate.text.toString(),
            popupBinding.etStartTime.text.toString()
        )
        // Only a true result sends the request; false shows the past-time warning and sends
        // nothing.
        if (check_bln) {

            val request = JSONObject()
            request.put("audit_date", DateUtil.yyyy_MM_dd_dateFormat.format(date4))
            request.put("audit_id", auditDetails.details?.id)
            // toInt() throws NumberFormatException when the stored user id is not numeric, for
            // example the text "null".
            request.put("created_by", user_id.toInt())
            // Falls back to 0 when the response has no customer id.
            request.put("customer_id", auditDetails.details?.contactDetails?.customerId ?: 0)
            request.put("latitude", latitude)
            request.put("longitude", longitude)
            request.put("meet_customer", popupBinding.cbMeet.isChecked)
            request.put("remarks", popupBinding.etRemark.text.toString())
            request.put("time_end", popupBinding.etEndTime.text.toString())
            request.put("time_start", popupBinding.etStartTime.text.toString())
            request.put("user_id", user_id.toInt())

            Log.e(TAG, "rescheduleMeeting request obj : " + request)

            val body1: RequestBody = request.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )

            Loader.showProgress(requireActivity(), null)
            rescheduleViewModel.getRescheduleMeeting("Bearer " + authToken, body1)
        } else {
            // A duration of 0 is the value of Toast.LENGTH_SHORT.
            CustomToast1.showToast(
                context,
                "You can not reschedule meeting in past time",
                0,
                CustomToast1.ToastType.WARNING
            )
        }

    }


    /**
     * A null response leaves the stored auditDetails and the screen unchanged; only the two log
     * lines run.
     */
    private fun setAuditDetailsResponse(it: AuditDetailsJResponse?) {
        if (it != null) {
            auditDetails = it

            setTextMy(it.details)
        }

        Log.e(TAG, "setAuditDetailsResponse user_id: $user_id")
        Log.e(TAG, "setAuditDetailsResponse details.user_id: " + it?.details?.userId)
    }


    /**
     * Redraws the screen from one response in two stages: it first fills the contact and schedule
     * texts, then sets the action controls from the owner check, the role, the meeting date
     * against the current and setting dates, and the status.
     */
    private fun setTextMy(details: Detailss?) {
        val role_name = sessionManager.roleName["key_role_name"].toString()
        val dateFormat = sessionManager.dateFormat["key_date_format"].toString()
        val editable_previous = sessionManager.editableAuditPrevious["key_editable_audit_previous"].toString()

        mbinding.includeContactDetail.tvCustomerName.text = details?.contactDetails?.name
        mbinding.tvUserName.text = details?.contactDetails?.name

        mbinding.includeContactDetail.tvAddress.text = AddressUtill.getAuditAddress(details?.contactDetails).trim()
        val locationSize = details?.contactDetails?.locationSize
        // Only the literal text "null" leaves just the unit; a real null falls through to the else
        // branch, where the template prints "null Sq. Ft.".
        if (locationSize == "null") {
            mbinding.includeContactDetail.tvAreaData.text = " Sq. Ft."
        } else {
            mbinding.includeContactDetail.tvAreaData.text = "$locationSize Sq. Ft."
        }

        // For audit type "rtm", the payment card, the map icon and the payment section are hidden,
        // and the first contact label reads "Email".
        if (details?.auditType.equals("rtm")) {
            mbinding.cvPaymentBtn.visibility = View.GONE
            mbinding.includeContactDetail.ivAddress.visibility = View.GONE
            mbinding.cvPayment.visibility = View.GONE
            mbinding.includeContactDetail.textView5.text = "Email"

            // A viewer who is not RTM sees the rtmUser's name and phone; an RTM viewer sees the
            // normalUser's.
            if (role_name != ROLE_RTM) {
                mbinding.tvUserName.text = details!!.rtmUser?.userName

                // When userContactName is null the safe call gives null, and null == false is
                // false, so the contact person is set only when the name exists and lacks "null
                // null".
                if (details.rtmUser?.userContactName?.contains("null null") == false) {
                   mbinding.includeContactDetail.tvContactPerson.text = details.rtmUser?.userName
                }

                mbinding.includeContactDetail.tvPhone.text = details.rtmUser?.userPhone
            } else {
                // details is non-null here, because the equals("rtm") check above is true only for
                // a non-null audit type.
                mbinding.tvUserName.text = details!!.normalUser?.userName

                if (details.normalUser?.userContactName?.contains("null null") == false) {
                   mbinding.includeContactDetail.tvContactPerson.text = details.rtmUser?.userName
                }

                mbinding.includeContactDetail.tvPhone.text = details.normalUser?.userPhone
            }
        } else {
            // Other audit types take their name, contact person, phone, size and industry from
            // contactDetails, and show the payment details section.
            mbinding.tvUserName.text = details?.contactDetails?.name
            if (details?.contactDetails?.contactPerson != null) {
               mbinding.includeContactDetail.tvContactPerson.text = details.contactDetails?.contactPerson
            } else {
                mbinding.includeContactDetail.tvContactPerson.text = ""
            }

            mbinding.includeContactDetail.tvAddress.text = AddressUtill.getAuditAddress(details?.contactDetails).trim()
            mbinding.includeContactDetail.tvPhone.text = details?.contactDetails?.phone
            // A null locationSize is concatenated as "null Sq. Ft." here.
            mbinding.includeMeetPayment.tvTotalSize.text =
                 details?.contactDetails?.locationSize + " Sq. Ft."
            mbinding.includeMeetPayment.tvIndustryType.text = details?.contactDetails?.industryType
            mbinding.includeMeetPayment.tvServiceType.text = ""
            mbinding.includeMeetPayment.clPaymentDetails.visibility = View.VISIBLE
        }

        mbinding.includeMeetingScheduleDetail.tvMeetWith.text = details?.user
        mbinding.includeMeetingScheduleDetail.tvMeetStatus.text = details?.status
        mbinding.includeMeetingScheduleDetail.tvDate.text =
            DateUtil.getFormattedDate(getUserTimeFormat, details?.auditDate?.toLongOrNull())
        // For example, a timeStart of "10:00" and a timeEnd of "11:00" display as "10:00 - 11:00".
        mbinding.includeMeetingScheduleDetail.tvTime.text =
            details?.timeStart + " - " + details?.timeEnd


        // The visibility rules below run only when details, status and auditDate are all non-null;
        // otherwise the controls keep whatever visibility they had before.
        details?.let {
            it.status?.let { it2 ->
                it.auditDate?.let { it1 ->
                    Log.e(TAG, " Role Name $role_name")
                    Log.e(TAG, " Meeting1 Date ${it.auditDate}")
                    Log.e(TAG, " Setting Date ${editable_previous}")

                    // currentDate and settingDate come from DateUtil using the session date format
                    // and the editable-previous setting, and meetingDate from the epoch auditDate.
                    currentDate = DateUtil.getCurrentDateFormated(dateFormat)
                    meetingDate = DateUtil.epochToDate(it.auditDate)
                    settingDate = DateUtil.getDynamicDateBySetting(dateFormat, editable_previous)
                    showLoge("Current Date ", currentDate.toString())
                    showLoge("Meeting Date ", meetingDate.toString())
                    showLoge("Setting Date ", settingDate.toString())

                    // Both sides are compared as text, so a null userId becomes "null" and matches
                    // no real logged-in id.
                    if (user_id == details.userId.toString()) {

                        // The first matching when-branch wins: a future meeting, then one before
                        // settingDate, then an open status, and finally everything else.
                        if (role_name == ROLE_RTM || role_name == ROLE_SM || role_name == ROLE_RM
                            || role_name == ROLE_ZRM) {

                            when {
                                // A meeting dated after today takes this branch whatever its
                                // status, so Reached and Audit are left as they were, unless
                                // completedAudit below changes them.
                                meetingDate.after(currentDate) ->                            {
                                    Log.e(TAG, "setTextMy if after : ")
                                    mbinding.cvPaymentBtn.visibility = View.GONE
                                    // The !! throws NullPointerException when the response has no
                                    // isConfirmed value.
                                    confirmView(mbinding.includeMeetingScheduleDetail.tvConfirm,it.isConfirmed!!)
                                    rescheduleView(mbinding.includeMeetingScheduleDetail.tvReschedule,details.status!!)
                                    replaceView(mbinding.ivReplaceFp, role_name)

                                    showLoge("Meeting", "after")

                                    // Runs last, so for a "Completed" or "Schedule Confirmed"
                                    // status it overrides the payment, Reached and Audit
                                    // visibility set just above.
                                    completedAudit()
                                }

                                // Meetings older than settingDate are read-only: confirm,
                                // reschedule, payment and replace are all hidden.
                                meetingDate.before(settingDate) ->
                                    {

                                        Log.e(TAG, "setTextMy else if before : ")
                                        mbinding.cvPaymentBtn.visibility = View.GONE
                                        mbinding.includeMeetingScheduleDetail.tvConfirm.visibility =
                                            View.GONE
                                        mbinding.includeMeetingScheduleDetail.tvReschedule.visibility =
                                            View.GONE
                                        mbinding.ivReplaceFp.visibility = View.GONE
                                        showLoge("Meeting", "before")

                                        completedAudit()
                                    }

                                // Covers meetings from settingDate up to today that are neither
                                // completed nor rescheduled.
                                it.status != "Completed" && it.status != "ReScheduled" ->
                                    {
                                        Log.e(TAG, "setTextMy else : ")
                                        showLoge("Meeting", "Not - Completed,ReScheduled")
                                        // An empty reachedLocation means arrival has not been
                                        // reported, so Reached is shown instead of Audit; a null
                                        // value makes the !! throw.
                                        val b = it.reachedLocation!!.isEmpty()
                                        if (b) {
                                            if(!it.auditType.equals("rtm")) {
                                                mbinding.cvPaymentBtn.visibility = View.VISIBLE
                                            }
                                            mbinding.btnReached.visibility = View.VISIBLE
                                            mbinding.btnAudit.visibility = View.GONE
                                            confirmView(mbinding.includeMeetingScheduleDetail.tvConfirm,it.isConfirmed!!)
                                            paymentButton(mbinding.cvPaymentBtn,it.isConfirmed,it.auditType!!)
                                            rescheduleView(mbinding.includeMeetingScheduleDetail.tvReschedule,it.status!!)


                                        } else {
                                            mbinding.btnReached.visibility = View.GONE
                                            mbinding.btnAudit.visibility = View.VISIBLE
                                            confirmView(mbinding.includeMeetingScheduleDetail.tvConfirm,it.isConfirmed!!)
                                            paymentButton(mbinding.cvPaymentBtn,it.isConfirmed,it.auditType!!)
                                            rescheduleView(mbinding.includeMeetingScheduleDetail.tvReschedule,it.status!!)
                                        }

                                        // Date.equals compares exact millisecond values, so the
                                        // replace icon is set only when both dates resolve to the
                                        // same instant.
                                        if (meetingDate == currentDate) {
                                            replaceView(mbinding.ivReplaceFp, role_name)
                                        }
                                    }

                                else -> {
                                    Log.e(TAG, "setTextMy else : ")
                                    showLoge("Meeting", "Completed,ReScheduled")

                                    mbinding.cvPaymentBtn.visibility = View.GONE
                                    mbinding.includeMeetingScheduleDetail.tvConfirm.visibility = View.GONE
                                    mbinding.includeMeetingScheduleDetail.tvReschedule.visibility = View.GONE
                                    mbinding.ivReplaceFp.visibility = View.GONE

                                    completedAudit()
                                }
                            }

                            // For an RTM owner this hides the replace icon even after replaceView
                            // above showed it.
                            if (user_id == details.userId.toString() && role_name == ROLE_RTM) {
                                mbinding.ivReplaceFp.visibility = View.GONE
                            }
                        } else if (role_name == ROLE_TSE ||  role_name == ROLE_PM) {
                            Log.e(TAG, "setTextMy I am TSE or PM: " + role_name)
                            // audits of a PM (for TSE) or of an RTM stay read-only for these roles
                            if (role_name == ROLE_TSE && details.rtmUser?.userRole == ROLE_PM) {
                                mbinding.cvPaymentBtn.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvConfirm.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvReschedule.visibility = View.GONE
                                mbinding.ivReplaceFp.visibility = View.GONE
                                // return@let leaves the innermost let, the one on auditDate, so
                                // the date rules below are skipped, but setTextMy still continues
                                // with the last-visit list and the services.
                                return@let
                            }
                            if (role_name == ROLE_TSE && details.rtmUser?.userRole == ROLE_RTM) {
                                mbinding.cvPaymentBtn.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvConfirm.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvReschedule.visibility = View.GONE
                                mbinding.ivReplaceFp.visibility = View.GONE
                                return@let
                            }

                            if (role_name == ROLE_PM && details.rtmUser?.userRole == ROLE_RTM) {
                                mbinding.cvPaymentBtn.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvConfirm.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvReschedule.visibility = View.GONE
                                mbinding.ivReplaceFp.visibility = View.GONE
                                return@let
                            }

                            // The same date and status rules as for the other roles, written as an
                            // if-else chain.
                            if (meetingDate.after(currentDate)) {

                                mbinding.cvPaymentBtn.visibility = View.GONE
                                confirmView(mbinding.includeMeetingScheduleDetail.tvConfirm,it.isConfirmed!!)
                                rescheduleView(mbinding.includeMeetingScheduleDetail.tvReschedule,details.status!!)
                                replaceView(mbinding.ivReplaceFp, role_name)

                                completedAudit()
                            } else if (meetingDate.before(settingDate)) {
                                mbinding.cvPaymentBtn.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvConfirm.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvReschedule.visibility = View.GONE
                                mbinding.ivReplaceFp.visibility = View.GONE

                                completedAudit()
                            }
                            else if (it.status != AuditStatus.COMPLETED && it.status != AuditStatus.RESCHEDULED) {

                                // The test is inverted against the branch above: a non-empty
                                // reachedLocation shows Audit, and an empty one shows Reached.
                                val b = !it.reachedLocation!!.isEmpty()
                                if (b) {
                                    mbinding.btnReached.visibility = View.GONE
                                    mbinding.btnAudit.visibility = View.VISIBLE
                                    confirmView(mbinding.includeMeetingScheduleDetail.tvConfirm,it.isConfirmed!!)
                                    paymentButton(mbinding.cvPaymentBtn,it.isConfirmed,it.auditType!!)
                                    rescheduleView(mbinding.includeMeetingScheduleDetail.tvReschedule,it.status!!)

                                } else {
                                    if(!it.auditType.equals("rtm")) {
                                        mbinding.cvPaymentBtn.visibility = View.VISIBLE
                                    }
                                    mbinding.btnReached.visibility = View.VISIBLE
                                    mbinding.btnAudit.visibility = View.GONE
                                    confirmView(mbinding.includeMeetingScheduleDetail.tvConfirm,it.isConfirmed!!)
                                    paymentButton(mbinding.cvPaymentBtn,it.isConfirmed,it.auditType!!)
                                    rescheduleView(mbinding.includeMeetingScheduleDetail.tvReschedule,it.status!!)
                                }

                                if(meetingDate == currentDate) {
                                    replaceView(mbinding.ivReplaceFp, role_name)
                                }
                            } else {
                                mbinding.cvPaymentBtn.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvConfirm.visibility = View.GONE
                                mbinding.includeMeetingScheduleDetail.tvReschedule.visibility = View.GONE
                                mbinding.ivReplaceFp.visibility = View.GONE

                                completedAudit()
                            }
                        }
                    } else {
                        // the logged-in user is not the user the audit is assigned to
                       mbinding.cvPaymentBtn.visibility = View.GONE
                       mbinding.includeMeetingScheduleDetail.tvConfirm.visibility = View.GONE
                       mbinding.includeMeetingScheduleDetail.tvReschedule.visibility = View.GONE

                        // A viewer who does not own the audit never sees confirm, reschedule or
                        // payment; the replace icon is hidden only for meetings older than
                        // settingDate.
                        if (meetingDate.before(settingDate)) {
                            mbinding.ivReplaceFp.visibility = View.GONE
                        }
                    }

                    if (category_id.equals("3")) {
                    }
                }
            }
        }

        // These run even when details is null: the header is set, and the list falls back to one
        // default row.
        setLastAuditRVHeader()
        setLastVisitRecyclerView(details?.lastVisit)
        details?.services?.let { addServicesAndFreq(it) }
    }

    /**
     * Builds a new adapter for every response; a null or empty list is replaced by a single
     * default AuditVisitInfo, so one blank row is shown.
     */
    private fun setLastVisitRecyclerView(lastVisits: List<AuditVisitInfo>?) {
        mbinding.includeVisitorDetail.lastAuditRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val listAdapter = LastAuditListAdapter()
        val list = lastVisits.takeUnless { it.isNullOrEmpty() } ?: arrayListOf(AuditVisitInfo())

        listAdapter.setData(list)
       mbinding.includeVisitorDetail.lastAuditRv.adapter = listAdapter
    }

    private fun setImage(url: String?) {
        if (url != null && !url.equals("", ignoreCase = true)) {
            Picasso.get().load(url).centerCrop().resize(100, 100).placeholder(R.drawable.no_image)
               .into(mbinding.ivCustPic)
        }
    }

    /**
     * Dispatches by view id; a tappable view whose id is not listed here does nothing when tapped.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_reschedule_details -> {
                setViewVisible(mbinding.includeMeetingScheduleDetail.clMeetSchedule,mbinding.includeMeetingScheduleDetail.ivRescheduleDetails)
            }
            R.id.iv_contact_details -> {
                setViewVisible(mbinding.includeContactDetail.clContactDetails,mbinding.includeContactDetail.ivContactDetails)
            }
            R.id.iv_payment_details -> {
                setViewVisible(mbinding.includeMeetPayment.clPaymentDetails,mbinding.includeMeetPayment.ivPaymentDetails)
            }
            // When the permission is missing this only requests it, and the report dialog does not
            // open on the same tap.
            R.id.btn_down_report -> {
                if (checkStoragePermission()) {
                    reportDownloadDialog()
                } else {
                    requestStoragePermission()
                }
            }
            // The request uses the coordinates already stored in the session, not a new location
            // fix.
            R.id.btn_reached -> {
                Loader.showProgress(activity, "Fetching location...")
                startLocationButtonClick()
            }
            R.id.btn_audit -> {
                startAuditProcess()
            }
            R.id.tv_confirm -> {

                Loader.showProgress(activity,null)
                meetingConfirmClicked()
            }
            // Reschedule first fetches the time duration, and the sheet opens only from that
            // request's success observer.
            R.id.tv_reschedule -> {
                getTimeDuration()
            }
            R.id.iv_call -> {
                makeCall()
            }
            R.id.iv_address -> {
                openMapScreen()
            }
        }
    }

    /**
     * Category "1" gets a choice between PDF and Excel; every other category downloads a PDF
     * straight away.
     */
    private fun reportDownloadDialog() {
        // category 1 chooses between PDF and Excel, other categories get PDF
        val category_name = sessionManager.categoryID["key_category_id"].toString()
        if (category_name == "1") {
            val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            builder.setTitle("Download Report")
            builder.setMessage("Choose the format for downloading the report:")
            builder.setPositiveButton("PDF") { _, _ ->
                downloadAuditReport("pdf")
                dialog.dismiss()
            }

            builder.setNegativeButton("Excel") { _, _ ->
                downloadAuditReport("excel")
                dialog.dismiss()
            }
            builder.setNeutralButton(
                "Cancel"
            ) { dialog, which ->
                dialog.dismiss()
            }
            val alertDialog = builder.create()
            alertDialog.show()
        } else {
            downloadAuditReport("pdf")
        }
    }

    /**
     * Asks for CALL_PHONE through Dexter and, once it is granted, starts ACTION_CALL, which places
     * the call directly instead of opening the dialer.
     */
    private fun myDialerPermissions(mobileNumber: String) {
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(Manifest.permission.CALL_PHONE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // If any permission is denied, nothing happens and no message is shown.
                    if (report?.areAllPermissionsGranted() == true) {
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:$mobileNumber")
                        startActivity(intent)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continuing the request shows the system prompt again instead of showing a
                    // rationale.
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }.onSameThread().check()
    }

    /**
     * A null or empty phone number shows the no-phone error instead of requesting the permission.
     */
    private fun makeCall() {
        if (auditDetails.details?.contactDetails?.phone != null && !auditDetails.details?.contactDetails?.phone.equals("", ignoreCase = true)) {
            val phoneNumber = auditDetails.details?.contactDetails?.phone
            myDialerPermissions(phoneNumber!!)
        } else {
            CustomToast1.showToast(requireContext(), activity.resources.getString(R.string.no_phone), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    private fun openMapScreen() {
        var uri: Uri?

        if (!auditDetails.details?.contactDetails?.latitude.isNullOrEmpty() &&
            !auditDetails.details?.contactDetails?.longitude.isNullOrEmpty()) {
            val lat: Double = auditDetails.details?.contactDetails?.latitude!!.toDouble()
            val lng: Double? = auditDetails.details?.contactDetails?.longitude?.toDouble()
            val uriQuery = "geo:$lat,$lng?q=$lat,$lng"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uriQuery)))
        } else {
            // Without customer coordinates, the map opens on the coordinates stored in the session
            // and then warns that no location is provided.
            uri = Uri.parse(
                "geo:" + sessionManager.latitude["key_latitude"]?.toDouble() + "," +
                        sessionManager.longitude["key_longitude"]?.toDouble() + "?q=" +
                        sessionManager.latitude["key_latitude"]?.toDouble() + "," +
                        sessionManager.longitude["key_longitude"]?.toDouble()
            )
            startActivity(Intent(Intent.ACTION_VIEW, uri))
            Log.e(TAG, "onMapClick latitude : " + auditDetails.details?.contactDetails?.latitude)
            Log.e(TAG, "onMapClick longitude : " + auditDetails.details?.contactDetails?.longitude)
            CustomToast1.showToast(requireContext(), "Location is not provided", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
        }
    }
    /**
     * Any format other than "pdf" gets an .xlsx name; for example "excel" with id 42 gives "Audit
     * Report 42.xlsx" and a URL ending in "excel/42".
     */
    private fun downloadAuditReport(format: String) {
        val filename: String = if (format.equals("pdf", ignoreCase = true)) "Audit Report ${auditDetails.details?.id}.pdf"
        else "Audit Report ${auditDetails.details?.id}.xlsx"

        if (isOnline(activity)) {
            val params = Bundle()
            params.putString("Id", "${auditDetails.details?.id}")
            val url = Constants.BASE_URL + HttpConstants.DOWNLOAD_REPORT + "$format/${auditDetails.details?.id}"
            // The download runs only when isOnline reports a connection; otherwise a no-internet
            // toast is shown.
            downloadManager.downloadFileFromUrl(url, filename, getString(R.string.download_report), true)
        } else {
            CustomToast1.showToast(requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }
    private fun checkStoragePermission(): Boolean {
        // Below API 33 (TIRAMISU) the check is for WRITE_EXTERNAL_STORAGE, and from 33 on it is
        // for READ_MEDIA_IMAGES.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
        }
    }

    private fun requestStoragePermission() {
        // Uses the same API split as checkStoragePermission, so the permission requested is the
        // one that is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), PERMISSION_REQUEST_CODE)
        } else {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES), PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Sends only the audit id; the selfie screen opens from the success observer, not from here.
     */
    private fun startAuditProcess() {
        if (isOnline(activity)) {
            val request = JSONObject()
            request.put("id", audit_id.toInt())

            val body1: RequestBody = request.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )

            startAuditProcessViewModel.startAuditProcess("Bearer " + authToken, body1)
        } else {
            CustomToast1.showToast(requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    /**
     * The arrival point is sent as "latitude,longitude" text, with reached_at set to the current
     * time formatted by DateUtil.yyyyMMddHmmssDateFormate.
     */
    private fun startLocationButtonClick() {
        val latitude = sessionManager.latitude["key_latitude"].toString()
        val longitude = sessionManager.longitude["key_longitude"].toString()

        val request = JSONObject()
        request.put("audit_id", audit_id)
        request.put("reached_location", "$latitude,$longitude")
        request.put("reached_at", DateUtil.yyyyMMddHmmssDateFormate.format(Calendar.getInstance().time))

        val body1: RequestBody = request.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )

        reachLocationViewModel.getUserReached("Bearer " + authToken, body1)
    }

    /**
     * The customer id is sent as text, so a missing id goes out as "null".
     */
    private fun getTimeDuration() {
        val request = JSONObject()
        request.put("id", auditDetails.details?.contactDetails?.customerId.toString())

        val body1: RequestBody = request.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        timeDurationViewModel.getTimeDuration("Bearer " + authToken, body1)
    }

    /**
     * Confirmation always sends is_confirmed 1 and status "Schedule Confirmed", and copies the
     * plan and meet flags from the last response.
     */
    private fun meetingConfirmClicked() {
        val request = JSONObject()
        request.put("id", audit_id.toInt())
        request.put("is_confirmed", 1)
        request.put("is_plan_confirmed", auditDetails.details?.isPlanConfirmed)
        request.put("meet_customer", auditDetails.details?.meetCustomer.toString())
        request.put("status", "Schedule Confirmed")

        val body1: RequestBody = request.toString().toRequestBody(
            "application/json".toMediaTypeOrNull()
        )
        meetingConfirmViewModel.getMeetingConfirm("Bearer " + authToken, body1)
    }


    /**
     * Toggles the section: a visible one collapses with a left arrow, and any other state,
     * INVISIBLE included, expands with a down arrow.
     */
    fun setViewVisible(view: View, imageView: ImageView) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp)
        } else {
            view.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        }

    }

    /**
     * Passes this fragment as the listener, so the chosen date comes back through setDateCallBack.
     */
    private fun startDatePicker() {
        val currentFormat = getUserTimeFormat
        DateUtil.startDatePicker(
            activity.supportFragmentManager,
            "",
            "",
            0,
            false,
            this,
            currentFormat
        )
    }

    /**
     * Needs the date field filled first; a ParseException from the picker is printed, and the
     * fields are left unchanged.
     */
    private fun setTime() {
        val date: String = popupBinding.etDate.text.toString()
        val meetingDuration = sessionManager.meetingDuration["key_meeting_duration"].toString()
        val dateFormat = sessionManager.dateFormat["key_date_format"].toString()
        val operatingHours = sessionManager.operatingHour["key_operating_hours"].toString()

        Log.e(TAG, "setTime meetingDuration : $meetingDuration")
        Log.e(TAG, "setTime dateFormat : $dateFormat")

        if (!TextUtils.isEmpty(date)) {
            try {
                DateUtil.showTimePicker24Format(
                    activity,
                    popupBinding.etDate,
                    popupBinding.etStartTime,
                    popupBinding.etEndTime,
                    meetingDuration,
                    operatingHours,
                    dateFormat
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            CustomToast1.showToast(requireContext(), "Please fill date first", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
        }
    }

    /**
     * Only the first date is used, and times already chosen are kept even though the date changed.
     */
    override fun setDateCallBack(date1: String?, date2: String?, i: Int) {
        popupBinding.etDate.setText(date1)
    }

    /**
     * Only the value 1 hides the confirm control; 0 or any other value shows it.
     */
    fun confirmView(view: View, confirm: Int) {
        Log.e(TAG, "confirmView confirm: $confirm")
        view.visibility = if (confirm == 1) View.GONE else View.VISIBLE
    }

    /**
     * The comparison ignores case, so "ReScheduled", "rescheduled" and "Incomplete" all hide the
     * control, and any other status shows it.
     */
    fun rescheduleView(view: View, status:String) {
        if (status.equals("Rescheduled", ignoreCase = true)) {
            view.visibility = View.GONE
        }
        else if (status.equals("Incomplete", ignoreCase = true)) {
            view.visibility = View.GONE
        }
        else  {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * For audit types other than "rtm", payment is visible only when confirm is 1; for "rtm" it is
     * always hidden.
     */
    fun paymentButton(view: View, confirm: Int,auditType:String) {
        if(!auditType.equals("rtm", ignoreCase = true)) {
            view.visibility = if (confirm == 1) View.VISIBLE else View.GONE
        }else{
            view.visibility = View.GONE
        }
    }

    /**
     * Only the RTM role, with case ignored, shows the view; every other role hides it.
     */
    fun replaceView(imageView: View, role:String) {
        if (role.equals(ROLE_RTM, ignoreCase = true)) {
            imageView.visibility = View.VISIBLE
        }
        else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * Called after the branch rules in setTextMy, so its settings win; the status is matched
     * case-sensitively, and any status other than these two changes nothing.
     */
    private fun completedAudit(){
        Log.e(TAG, "completedAudit status : ${auditDetails.details?.status}")
        if (auditDetails.details?.status == "Completed") {
            showLoge("completedAudit","True")
            mbinding.includeMeetingScheduleDetail.tvReschedule.visibility = View.GONE
            mbinding.cvPaymentBtn.visibility = View.VISIBLE
            mbinding.btnDownReport.visibility = View.VISIBLE
            mbinding.btnReached.visibility = View.GONE
            mbinding.btnAudit.visibility = View.GONE
        }
        else if (auditDetails.details?.status == "Schedule Confirmed") {
            mbinding.cvPaymentBtn.visibility = View.VISIBLE
            mbinding.btnDownReport.visibility = View.GONE
            // A null or empty reachedLocation means arrival has not been reported, so Reached is
            // shown; otherwise Audit is shown.
            if (auditDetails.details?.reachedLocation == null || auditDetails.details?.reachedLocation!!.isEmpty()) {
                mbinding.btnReached.visibility = View.VISIBLE
                mbinding.btnAudit.visibility = View.GONE
            } else {
                mbinding.btnReached.visibility = View.GONE
                mbinding.btnAudit.visibility = View.VISIBLE
            }
        }
        else
        {
            showLoge("completedAudit","false")
        }
    }

    /**
     * Details are requested on every resume, so the screen refreshes after returning from another
     * screen or from the app background.
     */
    override fun onResume() {
        super.onResume()
        // The !! throws when the host activity has no support action bar.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.title = "Audit Details"
        if (audit_id != null) {
            val request = JSONObject()
            request.put("id", audit_id.toInt())

            val body1: RequestBody = request.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
            viewModel.getAuditDetails(
                "Bearer " + authToken,
                Constants.ACCEPT,
                body1
            )
        }
        if (isOnline(requireActivity())) {
            // The cast throws ClassCastException when the host activity is not a HomeActivity.
            val mContext = context as HomeActivity?
            mContext!!.callNotificationAPI()
        } else {
            CustomToast1.showToast(requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    /**
     * The toolbar home item pops this fragment off the activity's back stack; other items go to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                activity.supportFragmentManager.popBackStack()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Released before super.onDestroy(), while the fragment is still attached for the lazy
        // initializer's requireContext().
        downloadManager.onDestroy()
        super.onDestroy()
    }
}
