package com.brareren.audit2.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentUsersListBinding
import com.brareren.audit2.factories.UsersListVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.userslist.DetailsItemm
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.UsersListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.PhoneCallListener
import com.brareren.audit2.utils.PrefConstants
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.UsersListViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

@Suppress("UNUSED_EXPRESSION")
class UsersListFragment : Fragment(), PhoneCallListener, UsersListAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var viewModel: UsersListViewModel
    lateinit var mbinding: FragmentUsersListBinding
    var TAG: String = this.javaClass.simpleName
    lateinit var sessionManager: SessionManager
    /**
     * Rows handed to the adapter; cleared and refilled on each successful response so it mirrors
     * the latest server list.
     */
    var auditListByDayAL: MutableList<DetailsItemm> = mutableListOf()
    lateinit var baseActivity: BaseActivity

    /**
     * One adapter for the fragment's whole life, rebound to the list on each non-empty load.
     */
    private val adapter = UsersListAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity or this cast throws at attach; it is used later for the
        // action bar, the fragment manager and the adapter.
        baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment would not receive the up (home) item in onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentUsersListBinding.inflate(layoutInflater)
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        viewModel = ViewModelProvider(
            this,
            UsersListVMFactory(requireContext(), mainRepository)
        )[UsersListViewModel::class.java]
        sessionManager = SessionManager(requireActivity())
        // Observers are registered in the same pass as the posted request, so they are in place
        // before any response can arrive.
        initialization()
        viewModelDataObservers()
        return mbinding.root
    }

    private fun initialization() {
        mbinding.srlRefresh.setOnRefreshListener(this)

        // Deferred to a later UI loop pass, after onCreateView has returned the view, instead of
        // being made during view creation.
        mbinding.srlRefresh.post {
            callingUsersListAPI()
        }
    }

    private fun viewModelDataObservers() {
        // Bound to viewLifecycleOwner so updates stop once the fragment's view is destroyed.
        viewModel.todoList.observe(viewLifecycleOwner) {
            // Any response stops the refresh spinner and leaves pull-to-refresh on.
            mbinding.srlRefresh.isRefreshing = false
            mbinding.srlRefresh.isEnabled = true
            if (it != null) {
                // A response whose isSuccess is false or null leaves the list and the error text
                // unchanged.
                if (it.isSuccess == true)
                    setUsersListResponse(it.details)
            } else {
                mbinding.tvError.visibility = View.VISIBLE
            }
        }
        // The emitted string is shown as an error toast, and the error text stays visible until a
        // later non-empty load hides it.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            mbinding.srlRefresh.isRefreshing = false
            mbinding.tvError.visibility = View.VISIBLE
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    /**
     * With three items the list is rebound and the error text hidden; with zero items only the
     * error text is shown and the adapter is not updated, so rows from an earlier load stay bound.
     */
    private fun setUsersListResponse(todoList: List<DetailsItemm>?) {
        Log.e(TAG, "setCustomerListResponse: " + todoList?.size)
        auditListByDayAL.clear()
        auditListByDayAL.addAll(todoList!!)

        if (auditListByDayAL.size > 0) {
            // The layout manager and adapter are set again on every non-empty load.
            mbinding.rvList.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL, false
            )
            mbinding.rvList.isNestedScrollingEnabled = false
            mbinding.rvList.hasFixedSize()
            adapter.setTodos(auditListByDayAL, baseActivity, this)
            mbinding.rvList.adapter = adapter
            mbinding.tvError.visibility = View.GONE
        } else mbinding.tvError.visibility = View.VISIBLE
    }

    private fun callingUsersListAPI() {
        // Each value comes from a session map; a missing key becomes the text "null" through
        // toString. Only the token is sent with the request.
        val authToken = sessionManager.accessToken["key_token"].toString()
        val user_id = sessionManager.userDetails["user_id"].toString()
        val user_region = sessionManager.region[PrefConstants.KEY_USER_REGION].toString()
        val user_category = sessionManager.auditCategory["key_category"].toString()
        val roleName = sessionManager.roleName["key_role_name"].toString()
        Log.e(TAG, "callingUsersListAPI accept: ${Constants.ACCEPT}")
        Log.e(TAG, "callingUsersListAPI user_category: $user_category")
        Log.e(TAG, "callingUsersListAPI user_region: $user_region")
        // The spinner is turned on before the connectivity check; the offline branch turns it back
        // off.
        mbinding.srlRefresh.isRefreshing = true
        mbinding.srlRefresh.isEnabled = true

        if (Utill.isOnline(requireActivity())) {
            val jsonParam = JSONObject()
            // The request body carries only this fixed user_type field.
            jsonParam.put("user_type", "TSE_USER")
            val strUsersList = jsonParam.toString()
            val body3: RequestBody = strUsersList.toRequestBody("application/json".toMediaTypeOrNull())
            viewModel.getUsersList("Bearer " + authToken, Constants.ACCEPT, body3)
        } else {
            mbinding.srlRefresh.isRefreshing = false
            mbinding.tvError.setVisibility(View.VISIBLE)
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    override fun onCallClick(examData: DetailsItemm, pos: Int) {
        // The case-insensitive compare with an empty string simply rejects an empty number, so
        // only a non-null, non-empty phone reaches the permission flow.
        if (examData.phone != null && !examData.phone.equals("", true)) {
            myDialerPermissions(examData.phone)
        } else CustomToast1.showToast(
            requireContext(),
            getString(R.string.no_phone),
            Toast.LENGTH_LONG,
            CustomToast1.ToastType.ERROR
        )
    }

    private fun myDialerPermissions(mobileNumber: String?) {
        // The permission check uses the application context; onSameThread delivers the listener
        // callbacks on the thread that called check.
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(Manifest.permission.CALL_PHONE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // check if all permissions are granted

                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        // When granted, the dialer opens with the number prefilled through a tel:
                        // URI.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + mobileNumber)
                        startActivity(intent)
                    }
                    // check for permanent denial of any permission
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        Utill.showLog("permissions", "Denied")
                        Utill.showLog("permissions", "Denied")
                        val snackbar = Snackbar.make(
                            mbinding.root,
                            "Phone Call permission is required to access this feature.",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setAction("ACTION") {
                            val intent = Intent()
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            val uri = Uri.fromParts("package", requireContext().packageName, null)
                            intent.data = uri
                            requireContext().startActivity(intent)
                        }
                        snackbar.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: MutableList<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continuing without showing a rationale lets the system permission prompt
                    // appear again.
                    permissionToken.continuePermissionRequest()

                }

            }).withErrorListener {
                // Permission errors are only logged; nothing is shown to the user.
                Utill.showLog("permissions", "dexterError :" + it.name)
            }.onSameThread()
            .check()
    }

    override fun onMapClick(examData: DetailsItemm, pos: Int) {
        if (examData.phone == null || examData.phone.equals("", true)) {
        } else {
            // Opens a map view at the fixed coordinates in this URI; the item's own fields are not
            // used for the location, only its phone decides whether anything happens.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:30.92401,75.80896?q=30.92401,75.80896")))
        }
    }

    override fun onCallNumber(phoneNumer: String?) {
        // Same empty-or-null rule as onCallClick, applied to a bare number.
        if (phoneNumer == null || phoneNumer.equals("", true)) {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.no_phone),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        } else myDialerPermissions(phoneNumer)
    }

    override fun onRefresh() {
        // The swipe gesture reruns the full request, including the connectivity check.
        callingUsersListAPI()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment becomes visible: it restores the up arrow and title, then
        // has the host fetch notifications, which needs the context to be a HomeActivity.
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.title = "TSE List"

        (context as HomeActivity).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button pops the host activity's back stack and consumes the event; other items
        // fall through to the default handling.
        return if (item.itemId == android.R.id.home) {
            baseActivity.supportFragmentManager.popBackStack()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }


}
