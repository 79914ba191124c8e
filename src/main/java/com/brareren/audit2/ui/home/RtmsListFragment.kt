package com.brareren.audit2.ui.home

import android.Manifest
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
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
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
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * The fragment is its own adapter click listener, phone-call listener and refresh listener, so
 * every row action and swipe lands in the methods below.
 */
class RtmsListFragment : Fragment(), PhoneCallListener, UsersListAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    lateinit var baseActivity: BaseActivity
    lateinit var sessionManager: SessionManager
    lateinit var viewModel: UsersListViewModel
    var TAG = javaClass.simpleName
    lateinit var mbinding: FragmentUsersListBinding
    /**
     * Holds the rows handed to the adapter. It is cleared and refilled on each successful response
     * rather than replaced.
     */
    var auditListByDayAL: MutableList<DetailsItemm> = arrayListOf()
    /**
     * One adapter instance is kept for the fragment's life and reused on every refresh.
     */
    private val adapter = UsersListAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, or this cast throws ClassCastException. baseActivity is
        // used later for the action bar, the fragment manager and the adapter.
        baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected below would not receive the Up button press.
        setHasOptionsMenu(true);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mbinding = FragmentUsersListBinding.inflate(getLayoutInflater())

        val mainRepository = MainRepository(RetrofitService.getInstance())

        // The view model is scoped to this fragment, so it outlives view recreation. The factory
        // supplies the context and the repository it needs.
        viewModel = ViewModelProvider(
            this,
            UsersListVMFactory(requireContext(), mainRepository)
        ).get(UsersListViewModel::class.java)

        sessionManager = SessionManager(requireActivity())

        initialization()

        viewModelDataObservers()

        return mbinding.root
    }

    private fun initialization() {
        mbinding.srlRefresh.setOnRefreshListener(this);
        // The first fetch is queued on the refresh layout's message queue, so it runs only after
        // onCreateView has returned and the observers are in place.
        mbinding.srlRefresh.post { callingUsersListAPI() }
    }

    /*
    * Handling View Model Observers
    * */
    private fun viewModelDataObservers() {
        // These observers are tied to the fragment view's lifecycle. They are removed when the
        // view is destroyed.
        viewModel.todoList.observe(viewLifecycleOwner, Observer {
            // Both the success and the error observer stop the spinner, because a swipe refresh
            // leaves it running until a result arrives.
            mbinding.srlRefresh.isRefreshing = false
            // A null response shows the error text. A non-null response may still carry null
            // details, and setUsersListResponse treats that as empty.
            if (it != null) {
                setUsersListResponse(it.details)
            } else {
                mbinding.tvError.visibility = View.VISIBLE
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            mbinding.srlRefresh.isRefreshing = false
            CustomToast1.showToast(
                requireContext(),
                it,
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        })
    }

    /**
     * For example, 3 details clear the list, add 3 rows, attach the adapter and hide the error
     * text. Null or 0 details leave the list empty and show the error text.
     */
    private fun setUsersListResponse(details: List<DetailsItemm>?) {
        Log.e(TAG, "setCustomerListResponse: " + details?.size)
        auditListByDayAL.clear()
        auditListByDayAL.addAll(details.orEmpty())
        if (auditListByDayAL.size > 0) {
            // The layout manager and adapter are set again on every non-empty response, not once
            // at setup.
            mbinding.rvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            mbinding.rvList.isNestedScrollingEnabled = false
            mbinding.rvList.hasFixedSize()
            adapter.setTodos(auditListByDayAL, baseActivity ,this)
            mbinding.rvList.adapter = adapter
            mbinding.tvError.visibility = View.GONE
        } else {
            mbinding.tvError.visibility = View.VISIBLE
        }
    }

    private fun callingUsersListAPI() {
        // Each value comes from a session map through toString(), so a missing key produces the
        // text "null" rather than an exception.
        val authToken: String = sessionManager.accessToken["key_token"].toString()
        val user_id: String = sessionManager.userDetails["user_id"].toString()
        val user_region: String = sessionManager.region[PrefConstants.KEY_USER_REGION].toString()
        val user_category: String = sessionManager.auditCategory["key_category"].toString()
        val user_role_name: String = sessionManager.roleName["key_role_name"].toString()

        Log.e(TAG, "callingUsersListAPI accept: " + Constants.ACCEPT)
        Log.e(TAG, "callingUsersListAPI user_category: $user_category")
        Log.e(TAG, "callingUsersListAPI user_region: $user_region")

        // When offline, no request is sent. The spinner is stopped here because no observer will
        // fire.
        if (Utill.isOnline(requireActivity())) {
            val jsonObject = JSONObject()
            // The body is always {"user_type":"TM_USER"}. No session value is sent in it.
            jsonObject.put("user_type", "TM_USER")
            val jsonObjectString = jsonObject.toString()
            val requestBody = jsonObjectString.toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
            viewModel.getUsersList(
                "Bearer " + authToken!!,
                Constants.ACCEPT, requestBody
            )
        } else {
            mbinding.srlRefresh.isRefreshing = false
            mbinding.tvError.visibility = View.VISIBLE
            CustomToast1.showToast(requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    /**
     * An adapter row callback. An empty or missing phone only shows a toast; a present number goes
     * to the permission check.
     */
    override fun onCallClick(examData: DetailsItemm, pos: Int) {
        if (examData.phone != null && !examData.phone.equals("", ignoreCase = true)) {
            myDialerPermissions(examData.phone)
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.no_phone),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun myDialerPermissions(mobileNumber: String?) {
        // Requests CALL_PHONE through Dexter. onSameThread delivers the listener callbacks on the
        // calling thread, which here is the UI thread.
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(Manifest.permission.CALL_PHONE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        // ACTION_DIAL opens the dialer with the number filled in. The user still
                        // has to place the call.
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.data = Uri.parse("tel:$mobileNumber")
                        startActivity(callIntent)
                    }
                    // Once the permission is permanently denied, the system dialog no longer
                    // appears, so the snackbar action opens this app's details page in Settings
                    // instead.
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        Utill.showLog("permissions", "Denied")
                        Utill.showLog("permissions", "Denied")
                        val snackbar = Snackbar.make(
                            mbinding.root,
                            "Phone Call permission is required to access this feature.",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setAction(
                            "ACTION"
                        ) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri =
                                Uri.fromParts("package", requireContext().packageName, null)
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
                    // The request continues without showing any rationale, so the system dialog
                    // appears directly.
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread().check()

    }

    /**
     * The map opens only for rows with a phone number. The geo URI uses constant coordinates, the
     * same for every row, and any app that handles ACTION_VIEW on geo: can open it.
     */
    override fun onMapClick(examData: DetailsItemm, pos: Int) {
        if (examData.phone != null && !examData.phone.equals("", ignoreCase = true)) {
            val uri = "geo:" + 30.92401 + "," + 75.80896 + "?q=" + 30.92401 + "," + 75.80896
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        }
    }

    /**
     * Takes a raw number instead of a row and applies the same empty check as onCallClick before
     * requesting permission.
     */
    override fun onCallNumber(phoneNumer: String?) {
        if (phoneNumer != null && !phoneNumer.equals("", ignoreCase = true)) {
            myDialerPermissions(phoneNumer)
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
     * A swipe reruns the same fetch. The spinner stops in an observer or in the offline branch.
     */
    override fun onRefresh() {
        callingUsersListAPI()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. The action bar must exist or !! throws, and the host must also be
        // a HomeActivity for the notification call that follows.
        baseActivity.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.getSupportActionBar()!!.setTitle("PM List")
        (context as HomeActivity).callNotificationAPI()
    }

    /**
     * The Up button pops the activity's back stack to leave this list. Any other item falls
     * through to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val fm = baseActivity.supportFragmentManager
                fm.popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
