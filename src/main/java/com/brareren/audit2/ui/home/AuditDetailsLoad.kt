/*
 * Shows the details of one completed audit. onCreateView builds a view model over a
 * Retrofit-backed repository, reads the audit id from the fragment arguments and asks the view
 * model to fetch that audit with the stored bearer token. Results arrive through two observed
 * LiveData streams. A response with details fills the header fields, the contact, meeting and
 * premises sections and an expandable list of previous audit entries; a response without details,
 * or an error message, shows an error toast. Taps toggle collapsible sections, open the report
 * screen after a storage permission check, and open the dialer after a call permission check.
 */
package com.brareren.audit2.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.AuditDetailsLoadBinding
import com.brareren.audit2.factories.CompletedAuditsVMF
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.completed_audits.CompletedAuditResponse
import com.brareren.audit2.responses.completed_audits.Details
import com.brareren.audit2.responses.completed_audits.PreviousAuditDetailsItem
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.AuditListSetAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.CompletedAuditVM
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * The hosting activity must be a BaseActivity for onAttach and a HomeActivity for onResume; either
 * cast throws otherwise.
 */
class AuditDetailsLoad : Fragment(), View.OnClickListener {
    var TAG: String = this::class.java.simpleName
    /**
     * Stays null when the fragment has no arguments, and in that case no fetch is started.
     */
    var auditID: Int? = null
    lateinit var authToken: String
    lateinit var sessionManager: SessionManager
    lateinit var mbinding: AuditDetailsLoadBinding
    /**
     * Read by downloadAuditReport, which guards it with isInitialized.
     */
    lateinit var completedAuditresponse:CompletedAuditResponse
    lateinit var viewModel: CompletedAuditVM
    lateinit var baseActivity: BaseActivity
    /**
     * Identifies the storage permission request sent from requestStoragePermission.
     */
    val PERMISSION_REQUEST_CODE = 100
    /**
     * Replaced with each response's list rather than appended to, so the adapter shows only the
     * latest audit's entries.
     */
    var previousAuditDetails:MutableList<PreviousAuditDetailsItem> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the action bar in onResume and the online check in downloadAuditReport.
        baseActivity = context as BaseActivity
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, the Up item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent, so the container argument
        // is unused.
        mbinding = AuditDetailsLoadBinding.inflate(layoutInflater)
        var instance = RetrofitService.getInstance()
        var repository = MainRepository((instance))
        // The provider is scoped to this fragment, and the factory passes the context and
        // repository into the view model.
        viewModel = ViewModelProvider(
            this, CompletedAuditsVMF(requireContext(), repository)
        ).get(CompletedAuditVM::class.java)
        // Must be set before getIntentData, which reads the access token from it.
        sessionManager = SessionManager(requireActivity())

        // Runs on every view creation, so recreating the view sends a new details request.
        getIntentData()

        clickListeners()

        getDataObserver()
        return mbinding.root
    }
    private fun getDataObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so mbinding
        // is only touched while it exists.
        viewModel.todoList.observe(viewLifecycleOwner, Observer {
            if (it.details!=null) {
                completedAuditresponse = it
                setTextMy(it.details!!)
                // The response list is cast to a mutable list so it can be stored in
                // previousAuditDetails.
                previousAuditDetails = it.details!!.previousAuditDetails as MutableList<PreviousAuditDetailsItem>
                // Must follow the assignment above, because showList builds its adapter from
                // previousAuditDetails.
                showList()
            } else {
                CustomToast1.showToast(requireContext(), it.message, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
            }
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            // Network or parsing failures reported by the view model surface here as a long error
            // toast.
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        })
    }

    private fun showList() {
        // A new adapter is built on each response, replacing the previous one.
        var adapter = AuditListSetAdapter(requireActivity(), previousAuditDetails)
        mbinding.exLvList.setAdapter(adapter)
        // Passing null removes the default expand and collapse indicator of the expandable list.
        mbinding.exLvList.setGroupIndicator(null)
    }

    private fun setTextMy(details: Details) {
        Log.e(TAG, "setTextMy: "+Utill.gson1?.toJson(details) )
        // The contact name, audit date and both times use !!, so a null in any of them throws
        // before the later fields are set.
        mbinding.tvUserName.setText(details.contactDetails?.name!!)
        mbinding.tvAuditDate.setText(details.auditDate!!)
        mbinding.tvStartTime.setText(details.timeStart!!)
        mbinding.tvEndTime.setText(details.timeEnd!!)
        // Formatting through a string template shows a null rating as the text "null".
        mbinding.tvOverallRating.setText("${details.rating}")

        mbinding.tvPersonName.setText(details.representativeName)
        mbinding.tvPersonContact.setText(details.representativeContact)
        mbinding.tvPersonEmail.setText(details.representativeEmail)

        mbinding.tvRemark.setText(details.remarks)

        mbinding.includeContactDetail.tvContactPerson.setText(details.contactDetails.contactPerson)
        mbinding.includeContactDetail.tvAddress.setText(details.contactDetails.address)
        mbinding.includeContactDetail.tvPhone.setText(details.contactDetails.phone)

        mbinding.includeMeetingDetail.tvDate.setText(details.auditDate)
        // Joins the two times into one range, for example "09:00" and "10:30" become "09:00 -
        // 10:30".
        mbinding.includeMeetingDetail.tvTime.setText("${details.timeStart} - ${details.timeEnd}")
        mbinding.includeMeetingDetail.tvMeetStatus.setText(details.status)
        mbinding.includeMeetingDetail.tvMeetWith.setText("${details.user}")

        mbinding.includePremisesDetails.tvTotalSize.setText(details.contactDetails.locationSize)
        mbinding.includePremisesDetails.tvIndustryType.setText(details.contactDetails.industryType)
    }

    private fun getIntentData() {
        // The token is looked up under "key_token" in the session's token data and turned into a
        // string.
        authToken = "${sessionManager.getAccessToken().get("key_token")}"
        arguments?.let {
            // A missing "ID" defaults to 0, so the request is still sent, with "0" as the id.
            auditID = it.getInt("ID", 0)
            Log.e(TAG, "getIntentData auditID : $auditID")
            // The id is sent as a string, and the token is sent with a "Bearer " prefix.
            viewModel.getCompleteAuditDetails("Bearer $authToken", Constants.ACCEPT, "$auditID")
        }
    }

    override fun onResume() {
        super.onResume()
        // The Up arrow shown here is handled by the android.R.id.home branch of
        // onOptionsItemSelected.
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.setTitle("Meeting Details")
        (context as HomeActivity).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Pops the activity's fragment back stack, returning to the fragment that opened
                // this one.
                requireActivity().supportFragmentManager.popBackStack()
                return true
            }
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    private fun downloadAuditReport() {
        if (!::completedAuditresponse.isInitialized) return
        // When offline, no screen is opened and only the no-internet toast appears.
        if (Utill.isOnline(baseActivity)) {
            val bundle = Bundle()
            // completedAuditresponse is set only when a response with details arrives. Tapping
            // download before that does nothing. The id travels as
            // a string under "Id".
            bundle.putString("Id", "${completedAuditresponse.details?.id}")
            // The report screen receives the bundle as its arguments and is shown through
            // FragBackStackUtil.
            var anotherFragment = WebViewFrag()
            anotherFragment.arguments = bundle
            FragBackStackUtil.showFreg(anotherFragment, baseActivity)
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                1,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun checkStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestStoragePermission() {
        // The request is made on the activity, so this call does not start the download;
        // downloadAuditReport runs only on a later tap, once checkStoragePermission passes.
        ActivityCompat.requestPermissions(
            baseActivity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            PERMISSION_REQUEST_CODE
        )
    }

    private fun clickListeners() {
        // All six views share this fragment as their listener, and onClick tells them apart by
        // view id.
        mbinding.includeContactDetail.ivContactDetails.setOnClickListener(this)
        mbinding.includeMeetingDetail.ivRescheduleDetails.setOnClickListener(this)
        mbinding.ivAuditStatus.setOnClickListener(this)
        mbinding.includePremisesDetails.ivPaymentDetails.setOnClickListener(this)
        mbinding.auditdwnld.setOnClickListener(this)
        mbinding.includeContactDetail.ivCall.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The ids must match those in the included layouts, or the tap matches no branch and
        // nothing happens.
        when (v?.id) {
            R.id.iv_contact_details -> {
                setViewVisible(mbinding.includeContactDetail.clContactDetails,mbinding.includeContactDetail.ivContactDetails)
            }
            R.id.iv_reschedule_details -> {
                setViewVisible(mbinding.includeMeetingDetail.clMeetSchedule,mbinding.includeMeetingDetail.ivRescheduleDetails)
            }
            R.id.iv_audit_status -> {
                setViewVisible(mbinding.clAuditStatus,mbinding.ivAuditStatus)
            }
            R.id.iv_payment_details -> {
                setViewVisible(mbinding.includePremisesDetails.clPaymentDetails,mbinding.includePremisesDetails.ivPaymentDetails)
            }
            R.id.auditdwnld -> {
                if (checkStoragePermission()) {
                    downloadAuditReport()
                } else {
                    requestStoragePermission()
                }
            }
            R.id.iv_call -> {
                // The number is taken from the displayed text, so before a response arrives it
                // holds whatever the layout started with.
                val phoneno: String = mbinding.includeContactDetail.tvPhone.getText().toString()
                // An empty number shows a toast instead of asking for the call permission.
                if (!phoneno.equals("", ignoreCase = true)) {
                    myDialerPermissions(phoneno)
                } else {
                    CustomToast1.showToast(
                        requireContext(),
                        getString(R.string.no_phone),
                        1,
                        CustomToast1.ToastType.ERROR
                    )
                }
            }
        }
    }

    // Toggles a collapsible section and flips its arrow icon
    fun setViewVisible(view: View, imageView: ImageView) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so the next tap
        // shows the section.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp)
        } else {
            view.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        }
    }
    private fun myDialerPermissions(number: String) {
        // Dexter checks CALL_PHONE and asks for it if needed, then reports the outcome to the
        // listener below.
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(Manifest.permission.CALL_PHONE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multipleReports: MultiplePermissionsReport) {
                    if (multipleReports.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        // ACTION_DIAL opens the dialer with the number filled in, and the user
                        // still places the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$number")
                        startActivity(intent)
                    }
                    // This is checked separately from the grant above, so a permanent denial
                    // offers a snackbar action that opens the app's system settings.
                    if (multipleReports.isAnyPermissionPermanentlyDenied()) {
                        Utill.showLog("permissions", "Denied")
                        Utill.showLog("permissions", "Denied")
                        val snackbar  = Snackbar.make(
                            mbinding.root,
                            "Phone Call permission is required to access this feature.",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setAction("ACTION") {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // Builds a package: URI for this app, so the settings screen opens on
                            // its details page.
                            val uri = Uri.fromParts(
                                "package",
                                requireContext().getPackageName(),
                                null
                            )
                            intent.data = uri
                            requireContext().startActivity(intent)
                        }
                        snackbar.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continuing the request shows the system permission dialog again without a
                    // custom explanation.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name);
            }
            .onSameThread()
            .check()
    }

}
