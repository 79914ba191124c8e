/*
 * Shows the logged-in user's unconfirmed meetings for the current date in an expandable list, and
 * acts on taps on a row by opening the dialer, a map or an audit screen. onAttach stores the host
 * as the activity. onCreateView builds the view model from that activity and a repository, reads
 * the user from the session, and posts the date as a JSON body. It then registers the LiveData
 * observers, which either build a MyExpandableListAdapter or show the "no meeting" text. The
 * adapter reports row taps back through the OnItemmClickListenerDates methods, so onAttach must
 * run before onCreateView, and onCreateView before any tap.
 */
package com.brareren.audit2.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.UnconfirmedMeetingBinding
import com.brareren.audit2.factories.UnconfirmedMeetingsVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.meetlistbtdates.AuditListItemm
import com.brareren.audit2.responses.meetlistbtdates.DetailsItemm
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.MyExpandableListAdapter
import com.brareren.audit2.ui.adapters.UnconfirmedListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.selfie.AuditDistanceSelfieActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtill
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.OnItemmClickListenerDates
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.UnconfirmedMeetingsViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class UnconfirmedMeetingFragment : Fragment(), OnItemmClickListenerDates {

    var TAG: String = this.javaClass.simpleName
    /**
     * These lateinit fields are set in onAttach and onCreateView; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sessionManager: SessionManager
    lateinit var activity: BaseActivity
    lateinit var user_id: String
    lateinit var viewModel: UnconfirmedMeetingsViewModel
    lateinit var mbinding: UnconfirmedMeetingBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host is a HomeActivity; the field is then
        // used for the factory, the adapter, intents and the action bar.
        activity = context as HomeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag, onOptionsItemSelected would not receive the action-bar up item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container; the binding root is what onCreateView returns.
        mbinding = UnconfirmedMeetingBinding.inflate(layoutInflater)
        val repository = MainRepository(RetrofitService.getInstance())
        val factory = UnconfirmedMeetingsVMFactory(activity, repository)
        // The factory is needed because the view model's constructor takes the activity and the
        // repository; the fragment scope keeps one instance per fragment.
        viewModel = ViewModelProvider(this, factory).get(UnconfirmedMeetingsViewModel::class.java)
        sessionManager = SessionManager(requireActivity())
        // The string template turns a missing session entry into the text "null", so user_id is
        // never null and onItemClick compares against that text.
        user_id = "${sessionManager.userDetails["user_id"]}"
        Log.e(TAG, "onCreateView getCurrentDate: ${DateUtill.getCurrentDate2()}")
        // The current date goes out as zero-padded yyyy-MM-dd; the !! throws if getCurrentDate2
        // returns null.
        callingUnconfirmedMeetingAPI(dateFormatForAPI.format(DateUtill.getCurrentDate2()!!))
        // Observers are registered after the request starts; LiveData hands an active observer its
        // latest value, so a result set before registration is still delivered.
        viewModelDataObservers()
        return mbinding.root
    }

    @SuppressLint("SetTextI18n")
    private fun callingUnconfirmedMeetingAPI(startDT: String?) {
        // A missing token key still yields a header, of the form "Bearer null".
        val authToken = "${sessionManager.accessToken["key_token"]}"
        val user_id = "${sessionManager.userDetails["user_id"]}"
        val user_role = "${sessionManager.userRole["key_role"]}"
        val category_id = "${sessionManager.categoryID["key_category_id"]}"
        Log.e(TAG, "callingMeetingbyDatesAPI accept: ${Constants.ACCEPT}")
        Log.e(TAG, "callingMeetingbyDatesAPI user_id: $user_id")
        Log.e(TAG, "callingMeetingbyDatesAPI user_role: $user_role")
        Log.e(TAG, "callingMeetingbyDatesAPI startDT: $startDT")
        Log.e(TAG, "callingMeetingbyDatesAPI category_id: $category_id")

        val jObjError = JSONObject()
        jObjError.put("user_id", user_id)
        // With org.json, putting a null value removes the key, so a null startDT sends a body with
        // only user_id.
        jObjError.put("meeting_date", startDT)

        var body: RequestBody =
            jObjError.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // When offline, no request is made; the no-meeting text and an error toast are shown
        // instead.
        if (Utill.isOnline(requireActivity())) {
            viewModel.getUnconfirmAudits("Bearer $authToken", Constants.ACCEPT, body)
        } else {
            mbinding.tvError.visibility = View.VISIBLE
            mbinding.tvError.text = getString(R.string.no_meeting)
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun viewModelDataObservers() {
        // Both observers are tied to this fragment's view lifecycle.
        viewModel.todoList.observe(viewLifecycleOwner, { response ->
            if (response != null) {
                Log.e(TAG, "setResponse: ${Utill.gson1?.toJson(response)}")
                // A non-null response is expected to carry a details list here; an empty list
                // falls to the no-meeting text.
                if (response.details!!.size > 0) {

                    setResponse(response)
                    // The floating button stays hidden in every branch of this observer.
                    mbinding.fabBtn.visibility = View.GONE

                } else {

                    mbinding.tvError.visibility = View.VISIBLE
                    mbinding.tvError.text = getString(R.string.no_meeting)
                    mbinding.fabBtn.visibility = View.GONE

                }
            } else {
                mbinding.tvError.visibility = View.VISIBLE
                mbinding.tvError.text = getString(R.string.no_meeting)
                mbinding.fabBtn.visibility = View.GONE
            }

        })
        // Each error string the view model posts is shown as a long error toast.
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            CustomToast1.showToast(
                requireContext(),
                it,
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        })
    }

    /**
     * Only a response with non-null details, isSuccess exactly true and at least one entry reaches
     * the adapter; a null or false isSuccess shows the no-meeting text.
     */
    private fun setResponse(it: MeetingListByDatesJResponse?) {
        if (it?.details != null) {
            val isSuccess = it.isSuccess

            if (isSuccess == true) {
                if (it.details.size > 0) {
                    Log.e(TAG, "setAuditListByDates: $it")
                    settingEventsByDates(it.details)
                } else {
                    mbinding.tvError.visibility = View.VISIBLE
                    mbinding.tvError.text = getString(R.string.no_meeting)

                }
            } else {
                mbinding.tvError.visibility = View.VISIBLE
                mbinding.tvError.text = getString(R.string.no_meeting)
            }
        } else {
            mbinding.tvError.visibility = View.VISIBLE
            mbinding.tvError.text = getString(R.string.no_meeting)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun settingEventsByDates(response: List<DetailsItemm>) {

        // A new adapter is built for each response, with this fragment as the click listener plus
        // the session role name and user id.
        val adapter = MyExpandableListAdapter(
            activity,
            response,
            this@UnconfirmedMeetingFragment,
            "${sessionManager.roleName["key_role_name"]}",
            "${sessionManager.userDetails["user_id"]}"
        )
        mbinding.exLvList.setAdapter(adapter)
        // Passing null removes the default expand/collapse arrow from group rows.
        mbinding.exLvList.setGroupIndicator(null)
    }

    override fun onCallClick(examData: AuditListItemm, pos: Int) {
        // The number must be non-null and non-empty; the ignore-case flag has no effect when
        // comparing with an empty string.
        if (examData.customer?.phone != null
            && !examData.customer?.phone.equals("", true)
        ) {
            myDialerPermissions(examData.customer?.phone)
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.no_phone),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Dexter asks for CALL_PHONE before the dial intent is fired; ACTION_DIAL only opens the
     * dialer with the number filled in.
     */
    private fun myDialerPermissions(mobileNumber: String?) {
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(Manifest.permission.CALL_PHONE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) { // check if all permissions are granted
                    // The grant check and the permanent-denial check below are separate ifs, so
                    // both are evaluated on every report.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        val callIntent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:$mobileNumber")
                        )
                        startActivity(callIntent)
                    }
                    // check for permanent denial of any permission
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        // permission is denied permanently, navigate user to app settings
                        Utill.showLog("permissions", "Denied")
                        Utill.showLog("permissions", "Denied")
                        val snackbar = Snackbar.make(
                            mbinding.root,
                            "Phone Call permission is required to access this feature.",
                            Snackbar.LENGTH_LONG
                        )
                        // The snackbar action opens this app's system details page, where a
                        // permanently denied permission can be turned on again.
                        snackbar.setAction("ACTION") {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri =
                                Uri.fromParts("package", requireContext().packageName, null)
                            intent.data = uri
                            requireContext().startActivity(
                                intent
                            )
                        }
                        snackbar.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest?>,
                    permissionToken: PermissionToken
                ) { // permission is denied, ask for permission again
                    // The system dialog is shown again straight away, with no rationale UI of its
                    // own.
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener(object : PermissionRequestErrorListener {
                // Dexter errors are only logged; the user sees nothing.
                override fun onError(dexterError: DexterError) {
                    Utill.showLog("permissions", "dexterError :" + dexterError.name)
                }
            })
            .onSameThread()
            .check()
    }

    override fun onMapClick(examData: AuditListItemm, pos: Int) {
        if (!examData.customer?.latitude.isNullOrEmpty() &&
            !examData.customer?.longitude.isNullOrEmpty()
        ) {
            // Create a Uri from an intent string. Use the result to create an Intent.
            val gmmIntentUri =
                Uri.parse(
                    "geo:" + examData.customer?.latitude!!
                        .toDouble() + "," + examData.customer?.longitude!!
                        .toDouble() + "?q=" + examData.customer?.latitude!!
                        .toDouble() + "," + examData.customer?.longitude!!.toDouble()
                )

            // Create a Uri from an intent string. Use the result to create an Intent.
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        } else {

            // Create a Uri from an intent string. Use the result to create an Intent.
            val gmmIntentUri =
                Uri.parse(
                    "geo:" + sessionManager.latitude["key_latitude"]
                        ?.toDouble() + "," + sessionManager.longitude["key_longitude"]
                        ?.toDouble() + "?q=" + sessionManager.latitude["key_latitude"]
                        ?.toDouble() + "," + sessionManager.longitude["key_longitude"]
                        ?.toDouble()
                )

            // Create a Uri from an intent string. Use the result to create an Intent.
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // The map still opens at the fallback point, and the toast then says the customer's
            // location is missing.
            startActivity(mapIntent)

            Log.e(TAG, "onMapClick latitude : ${examData.customer?.latitude}")
            Log.e(TAG, "onMapClick longitude : ${examData.customer?.longitude}")
            CustomToast1.showToast(
                requireContext(),
                "Location is not provided",
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    override fun onItemClick(examData: AuditListItemm, pos: Int) {
        // This branch needs the row's user id, as text, to match the session user and the status
        // to equal "Incomplete" exactly, case-sensitively.
        if (user_id.equals("${examData.user?.userId}")
            && examData.status.equals("Incomplete")
        ) {
            // A Customer audit whose user has the RM role (role compared ignoring case) triggers
            // no action at all.
            if (("Customer".equals(examData.auditType, true))
                && RolePrivileges.ROLE_RM.equals(
                    examData.user?.userRole,
                    true
                )
            ) {
                // Do Nothing
            } else {
                val intent = Intent(
                    activity,
                    AuditDistanceSelfieActivity::class.java
                )
                // The id travels as a boxed, nullable Serializable extra under the key AUDIT_ID.
                intent.putExtra("AUDIT_ID", examData.id as Serializable?)
                requireContext().startActivity(
                    intent
                )
            }

        } else {
            val bundle = Bundle()
            // Here the id must be non-null; it is stored as an Int for AuditDetailsFrag, which is
            // shown through FragBackStackUtil.
            bundle.putInt("AUDIT_ID", examData.id!!)
            val fragment = AuditDetailsFrag()
            fragment.arguments = bundle
            FragBackStackUtil.showFreg(fragment, activity)
        }
    }

    /**
     * Property initializers run at construction, so this formatter exists before onCreateView uses
     * it, even though it is declared further down.
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormatForAPI = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    private var expandableListView: ExpandableListView? = null
    private var adapter: UnconfirmedListAdapter? = null
    private var titleList: List<String>? = null

    override fun onResume() {
        super.onResume()
        // The title and up arrow are reset on every resume, so returning from AuditDetailsFrag
        // restores them; the !! throws if the activity has no action bar.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.title = "Unconfirmed Meetings"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                // Up pops the top entry of the activity's fragment back stack and returns true to
                // consume the event; other items go to the default handling.
                activity.supportFragmentManager.popBackStack()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
