package com.brareren.audit2.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.CustomerListScreenBinding
import com.brareren.audit2.factories.CustomerListVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.customerByEmailId.CustomerByIdDetails
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.CustomerListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.CustomerListViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

/**
 * The fragment is its own adapter click listener and refresh listener, so it passes this to both
 * the adapter and the SwipeRefreshLayout.
 */
class CustomerListScreen : Fragment(), CustomerListAdapter.OnItemClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    var TAG: String = javaClass.simpleName
    lateinit var viewModel: CustomerListViewModel
    lateinit var mbinding: CustomerListScreenBinding
    lateinit var baseActivity: BaseActivity
    /**
     * One list object is kept for the fragment's life. Each non-empty load clears and refills it,
     * and then passes it to the adapter.
     */
    var customerList: MutableList<CustomerByIdDetails> = mutableListOf()
    /**
     * Created once per fragment instance, so the same adapter is reused across refreshes and
     * across recreated views.
     */
    private val adapter = CustomerListAdapter()
    lateinit var sessionManager: SessionManager
    lateinit var authToken: String
    lateinit var email: String
    lateinit var user_id: String
    lateinit var role_name: String
    lateinit var category_id: String
    lateinit var region_id: String
    /**
     * Only assigned in showProgress, so calling hideProgress first throws because the lateinit
     * property is not yet set.
     */
    private lateinit var dialog: Dialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity. Any other host makes this cast throw while the fragment
        // is attaching.
        baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the action bar's up item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = CustomerListScreenBinding.inflate(layoutInflater)
        // The same MainRepository also goes to the factory in the next call.
        val repository = MainRepository(RetrofitService.getInstance2())
        // The provider is scoped to this fragment, so the existing view model is reused when only
        // the view is rebuilt. The factory runs only when no instance exists yet.
        viewModel =
            ViewModelProvider(this, CustomerListVMFactory(requireContext(), repository)).get(
                CustomerListViewModel::class.java
            )
        sessionManager = SessionManager(requireActivity())
        // initialization posts the first fetch rather than running it at once. Because of that,
        // the observers registered on the next line are in place before any result arrives.
        initialization()
        viewModelDataObservers()
        return mbinding.root
    }

    private fun viewModelDataObservers() {
        // Every emission, including null or failure, stops the spinner and keeps the swipe gesture
        // on so the list can be refreshed again.
        viewModel.todoList.observe(viewLifecycleOwner, Observer {
            mbinding.srlRefresh.isRefreshing = false
            mbinding.srlRefresh.isEnabled = true
            if (it != null) {
                // isSuccess is compared with true, so a null flag is handled the same as a
                // failure.
                if (it.isSuccess == true) {
                    Log.e(
                        TAG, "viewModelDataObservers called response : ${Utill.gson1?.toJson(it)}"
                    )
                    (it.data as? MutableList<CustomerByIdDetails>)?.let { it1 ->
                        setCustomerListResponse(
                            it1
                        )
                    } ?: kotlin.run {
                        // Reached when data is null or is not a MutableList. The cast can only
                        // check the list type, because the element type is erased at runtime.
                        mbinding.tvError.visibility = View.VISIBLE
                        CustomToast1.showToast(
                            requireContext(),
                            "No Customer found",
                            Toast.LENGTH_LONG,
                            CustomToast1.ToastType.ERROR
                        )
                    }
                } else {
                    mbinding.tvError.visibility = View.VISIBLE
                }
            } else {
                mbinding.tvError.visibility = View.VISIBLE
            }
        })

        // This observer is bound to the view's lifecycle, so it is removed when the view is
        // destroyed and registered again with the new view.
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            mbinding.srlRefresh.isRefreshing = false
            mbinding.tvError.visibility = View.VISIBLE
            CustomToast1.showToast(
                requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
            )
        })
    }

    private fun setCustomerListResponse(it1: MutableList<CustomerByIdDetails>) {
        Log.e(TAG, "setCustomerListResponse: " + it1.size)
        if (it1 != null) {
            // An empty result shows the error text but leaves the earlier customerList and adapter
            // rows as they were.
            if (it1.size > 0) {
                customerList.clear()
                customerList.addAll(it1)
                // The layout manager and adapter are set again on every non-empty load, so the
                // RecyclerView rebinds to the refilled list.
                mbinding.rvList.layoutManager = LinearLayoutManager(
                    requireContext(), LinearLayoutManager.VERTICAL, false
                )
                mbinding.rvList.isNestedScrollingEnabled = false
                mbinding.rvList.hasFixedSize()
                // Passing this routes the row's call and map taps back to onCallClick and
                // onMapClick.
                adapter.setTodos(customerList, baseActivity, this)
                mbinding.rvList.adapter = adapter
                mbinding.tvError.visibility = View.GONE
            } else {
                mbinding.tvError.visibility = View.VISIBLE
            }

        } else {
            mbinding.tvError.visibility = View.VISIBLE
        }
    }

    /**
     * The spinner and swipe gesture are switched on before the network check. The offline branch
     * shows a toast and stops the spinner.
     */
    private fun callingUsersListAPI() {
        mbinding.srlRefresh.isRefreshing = true
        mbinding.srlRefresh.isEnabled = true
        if (Utill.isOnline(requireActivity())) {
            // The stored token gets a prefix, so a token abc is sent as "Bearer abc". category_id
            // is sent as text.
            viewModel.getCustomerList(
                "Bearer $authToken", Constants.ACCEPT, email, "$category_id"
            )
        } else {
            mbinding.srlRefresh.isRefreshing = false
            CustomToast1.showToast(
                requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun initialization() {
        // Each value is read from a map returned by SessionManager. An absent entry becomes the
        // text "null", because toString on a null value returns that.
        authToken = sessionManager.getAccessToken()["key_token"].toString()
        user_id = sessionManager.getUserDetails()["user_id"].toString()
        role_name = sessionManager.getRoleName()["key_role_name"].toString()
        category_id = sessionManager.getCategoryID()["key_category_id"].toString()
        region_id = sessionManager.getRegionId()["key_region_id"].toString()
        email = sessionManager.getEmail()["key_email"].toString()
        Log.e(TAG, "initialization accept: ${Constants.ACCEPT}")
        Log.e(TAG, "initialization user_id: $user_id")
        Log.e(TAG, "initialization role_name: $role_name")
        Log.e(TAG, "initialization regionID: $region_id")
        Log.e(TAG, "initialization category_id: $category_id")
        mbinding.srlRefresh.setOnRefreshListener(this)
        // Posting defers the first request until the view is laid out, so the refresh spinner can
        // show and the observers are already registered.
        mbinding.srlRefresh.post {
            callingUsersListAPI()
        }
    }

    override fun onCallClick(examData: CustomerByIdDetails, pos: Int) {
        // Taps on rows whose mobile number is null or empty do nothing.
        if (examData.mobileC != null && !examData.mobileC.equals("", true)) {
            myDialerPermissions(examData.mobileC)
        }
    }

    private fun myDialerPermissions(mobileNumber: String?) {
        // The request runs with the application context and checks only CALL_PHONE. onSameThread
        // delivers Dexter's callbacks on the calling thread. Errors from Dexter itself are only
        // logged.
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(Manifest.permission.CALL_PHONE).withListener(
            object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // With only one permission requested, all granted means CALL_PHONE was
                    // granted. The dialer then opens prefilled, for example with tel:12345.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$mobileNumber")
                        startActivity(intent)
                    }
                    // Once a permission is permanently denied the system prompt no longer appears.
                    // The snackbar action is then the way into the app's settings page.
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        Utill.showLog("permissions", "Denied")
                        Utill.showLog("permissions", "Denied")
                        val snackbar = Snackbar.make(
                            mbinding.root,
                            "Phone Call permission is required to access this feature.",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setAction("ACTION") { // opens settings
                            val _intent = Intent()
                            // The package URI points the settings screen at this app's own details
                            // page.
                            _intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri = Uri.fromParts(
                                "package", requireContext().packageName, null
                            )
                            _intent.data = uri
                            requireContext().startActivity(_intent)
                        }
                        snackbar.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continues straight to the system prompt, without showing a rationale of its
                    // own.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions", "dexterError :" + dexterError.name
                )
            }.onSameThread().check()
    }

    override fun onMapClick(examData: CustomerByIdDetails, pos: Int) {
        // Both coordinate strings must be non-null and non-empty before the customer's own
        // location is used.
        if (examData.locationLatitudeS != null && !examData.locationLatitudeS.equals("", true) &&
            examData.locationLongitudeS != null && !examData.locationLongitudeS.equals("", true)
        ) {
            val latitude = examData.locationLatitudeS.toDouble()
            val longitude = examData.locationLongitudeS?.toDouble()
            val uri = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } else {
            // Without customer coordinates, the map still opens, at the location stored in the
            // session. The toast below then reports that the customer has no location.
            val latitude =
                sessionManager.getLatitude()["key_latitude"]?.toDouble()
            val longitude =
                sessionManager.getLongitude()["key_longitude"]?.toDouble()
            val uri = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))


            Log.e(TAG, "onMapClick latitude : ${examData.locationLatitudeS}")
            Log.e(TAG, "onMapClick longitude : ${examData.locationLongitudeS}")
            CustomToast1.showToast(
                requireContext(),
                "Location is not provided",
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * This runs on every return to the screen. It restores the up arrow and title, and asks the
     * host to refresh notifications, which requires the host to be a HomeActivity and to have an
     * action bar.
     */
    override fun onResume() {
        super.onResume()
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.title = "Customer's List"
        (context as HomeActivity).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The up arrow pops this screen through FragBackStackUtil instead of the default
            // handling.
            FragBackStackUtil.backScreen(requireActivity() as BaseActivity)
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        // A swipe uses the same path as the first load, including the offline check.
        callingUsersListAPI()
    }

    /**
     * Each call creates a new modal dialog with no title and a transparent background. Back and
     * outside touches cannot close it, so only hideProgress can.
     */
    fun showProgress(activity: Context) {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)
        dialog.show()
    }

    fun hideProgress() {
        // Dismisses only when the dialog is showing, so calling it twice is harmless.
        if (dialog.isShowing) dialog.dismiss()
    }

}
