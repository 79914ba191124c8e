package com.brareren.audit2.ui.ticket

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentTicketDetailsBinding
import com.brareren.audit2.factories.TicketDetailsVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.ticketdetails.TicketDetailJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.TicketDetailsViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class TicketDetailsFrag : Fragment(), View.OnClickListener {

    lateinit var activity: BaseActivity
    var TAG: String = this.javaClass.simpleName
    lateinit var mbinding: FragmentTicketDetailsBinding
    lateinit var viewModel: TicketDetailsViewModel
    lateinit var sessionManager: SessionManager
    lateinit var ticket_id: String
    lateinit var representativeNumber: String
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity: attaching to any other activity throws
        // ClassCastException on this cast.
        activity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // access fragment on options menu which are defined in this fragment
        setHasOptionsMenu(true);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mbinding = FragmentTicketDetailsBinding.inflate(layoutInflater)

        val mainRepository = MainRepository(RetrofitService.getInstance())
        viewModel = ViewModelProvider(
            this,
            TicketDetailsVMFactory(requireContext(), mainRepository)
        ).get(TicketDetailsViewModel::class.java)
        sessionManager = SessionManager(requireActivity())

        //getIntent Data
        getIntentData()
        //viewmodel data binding
        viewModelDataObservers()
        return mbinding.root
    }

    private fun getIntentData() {
        // A missing TICKET_ID argument gives 0, so ticket_id becomes "0"; with no arguments bundle
        // at all, the safe call yields null and toString gives "null".
        ticket_id = arguments?.getInt("TICKET_ID", 0).toString()
    }

    private fun viewModelDataObservers() {
        // The stored token gets a "Bearer " prefix to form the authorization value.
        val authToken = "Bearer " + sessionManager.accessToken.get("key_token").toString()
        // This runs on every onCreateView, so recreating the view sends the request again.
        viewModel.getTicketDetails(authToken, Constants.ACCEPT, ticket_id)
        // Both observers are bound to the fragment view's lifecycle, so they are removed when
        // the view is destroyed.
        viewModel.todoList.observe(viewLifecycleOwner) {
            setAuditDetailsResponse(it)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

    }

    /**
     * String concatenation and toString turn a null details or id into the text "null". Both date
     * fields come from createdDate, and toLongOrNull passes null for a non-numeric value.
     */
    private fun setAuditDetailsResponse(it: TicketDetailJResponse) {

        mbinding.tvAuditId.setText("" + it.details?.auditId)
        mbinding.tvAuditDate.setText(
            DateUtil.getFormattedDate(UserUtils.getUserTimeFormat, it.details?.createdDate?.toLongOrNull())
        )
        mbinding.tvAuditStatus.setText(it.details?.status)
        mbinding.tvAuditTime.setText("")
        mbinding.tvCustIdname.setText(it.details?.customerName)
        mbinding.tvCustAddress.setText("")
        mbinding.tvIndustryType.setText("")

        mbinding.tvContactName.setText("")
        mbinding.tvContactPhone.setText("")
        // representativeNumber is lateinit, so it must hold a value before any call tap reads it;
        // that holds because the listeners are attached only below, after this assignment.
        representativeNumber = ""

        mbinding.tvTicketId.setText("" + it.details?.id)
        mbinding.tvTicketDate.setText(
            DateUtil.getFormattedDate(UserUtils.getUserTimeFormat, it.details?.createdDate?.toLongOrNull())
        )
        mbinding.tvTicketStatus.setText(it.details?.status)
        mbinding.tvTicketTitle.setText(it.details?.title)
        mbinding.tvAssignTo.setText(it.details?.assignedUserId.toString())
        mbinding.tvPriority.setText(it.details?.priority)

        // Each new response attaches the same listener again, which replaces the previous one
        // rather than adding a second.
        mbinding.tvContactPhone.setOnClickListener(this)
        mbinding.tvContactCall.setOnClickListener(this)
        mbinding.ivTicketDetails.setOnClickListener(this)
        mbinding.ivAuditDetails.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        // The !! throws if the view is null; ids not listed fall through and do nothing.
        when (v!!.id) {
            R.id.tv_contact_phone -> {
                onCallNumber(representativeNumber)
            }
            R.id.tv_contact_call -> {
                onCallNumber(representativeNumber)
            }
            R.id.iv_ticket_details -> {
                setViewVisible(mbinding.clTicketDetails, mbinding.ivTicketDetails)
            }
            R.id.iv_audit_details -> {
                setViewVisible(mbinding.clAuditDetails, mbinding.ivAuditDetails)
            }
        }

    }

    /**
     * Comparing to "" while ignoring case is just an emptiness test: "" shows the no-phone toast,
     * while " " still goes on to the permission check and dialer.
     */
    private fun onCallNumber(phone: String) {
        if (!phone.equals("", true)) {
            myDialerPermissions(phone)
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.no_phone),
                1,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Requests CALL_PHONE and, once granted, opens the dialer prefilled with the number.
     * onSameThread makes Dexter deliver its callbacks on the thread that called check.
     */
    private fun myDialerPermissions(mobileNumber: String) {

        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(
                Manifest.permission.CALL_PHONE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // With only one permission requested, this and the permanent-denial branch
                    // below cannot both fire in one report.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + mobileNumber)
                        startActivity(intent)
                    }
                    // check for permanent denial of any permission
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        Utill.showLog("permissions", "Denied")
                        // show a snackbar leading to the app's settings
                        val snackbar = Snackbar.make(
                            mbinding.root,
                            "Phone Call permission is required to access this feature.",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setAction("ACTION",
                            View.OnClickListener {
                                val intent = Intent().apply {
                                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                    // A "package" URI with this app's package name makes the
                                    // settings screen open on this app's own details page.
                                    data = Uri.fromParts(
                                        "package",
                                        requireContext().packageName,
                                        null
                                    )
                                }
                                requireContext().startActivity(intent)
                            })
                        snackbar.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continuing without showing a rationale lets the system permission dialog
                    // appear straight away.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name)
            }.onSameThread().check()
    }

    /**
     * Toggles a section and its arrow icon. For example, a VISIBLE section becomes GONE and shows
     * the left arrow, while a GONE or INVISIBLE section becomes VISIBLE and shows the down arrow.
     * GONE also frees the section's space in the layout.
     */
    fun setViewVisible(view: View, imageView: ImageView) {
        // If the view is already expanded, hide it
        // and switch to the collapsed arrow icon.
        if (view.visibility == View.VISIBLE) {


            view.visibility = View.GONE

            imageView.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp)

        } else {
            // Otherwise, set its visibility to visible
            // and switch to the expanded arrow icon.
            view.setVisibility(View.VISIBLE)
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)

        }
    }
}
