/*
 * Shows a list of customers whose contracts have not been renewed, and lets the user renew one
 * from a bottom sheet, phone them or open their location on a map. onCreateView builds two view
 * models over one MainRepository, reads session values, registers the LiveData observers and posts
 * the first getList call. Row events from the adapter reach this fragment through onListPosition,
 * onCallClick and onMapClick. Renewing needs a set order: a row is picked (which sets details),
 * the date picker runs (which sets newEndDate and then etOtp), and confirm calls getRenew; a
 * successful renewal dismisses the sheet and reloads the list.
 */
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
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.NonContractCustomersBinding
import com.brareren.audit2.databinding.OtpDialogBinding
import com.brareren.audit2.factories.NonContractCustomerListVMF
import com.brareren.audit2.factories.RenewContractVMF
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.notrenew_customers.DetailsItem
import com.brareren.audit2.responses.notrenew_customers.NotRenewedCustomersResponse
import com.brareren.audit2.responses.renew.RenewResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.ExpiredCustomerListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.DateUtill
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.MyOnDateSetListener
import com.brareren.audit2.utils.OnCustomerItemClickListener
import com.brareren.audit2.utils.PositionListener
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.NonContractCustomerListVM
import com.brareren.audit2.viewmodels.RenewContractVM
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.text.ParseException
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * The fragment implements the refresh, position, customer-click and date-set callback interfaces
 * itself, so it can be passed as the listener wherever those are needed.
 */
class NonContractCustomersFrag : Fragment(), SwipeRefreshLayout.OnRefreshListener, PositionListener,
    OnCustomerItemClickListener, MyOnDateSetListener {


    /**
     * Assigned in onCreateView; the observers and all helpers read it, so none of them may run
     * before the view is created.
     */
    lateinit var mbinding: NonContractCustomersBinding
    /**
     * Content of the renewal bottom sheet; etOtp holds the picked date text that the confirm
     * button checks and getRenew parses.
     */
    lateinit var dialogBinding: OtpDialogBinding
    lateinit var nonContractCustomerListVM: NonContractCustomerListVM
    lateinit var renewContractVM: RenewContractVM
    var TAG = javaClass.simpleName
    /**
     * Created only by showProgress; hideProgress checks isInitialized so it can be called before
     * any progress dialog exists.
     */
    private lateinit var pdialog: Dialog
    /**
     * Set by the cast in onAttach, which throws ClassCastException if the host activity is not a
     * BaseActivity.
     */
    lateinit var activity: BaseActivity
    lateinit var sessionManager: SessionManager
    /**
     * Filled in initialization through a string template, so a missing session value becomes the
     * literal text "null" rather than a null reference.
     */
    lateinit var authToken: String
    lateinit var user_id: String


    /**
     * Copy of the latest successful list, in the same order as the list given to the adapter, so
     * onListPosition can index it by row position.
     */
    var detailsList: MutableList<DetailsItem> = ArrayList()
    /**
     * The row picked in onListPosition; startDatePicker and getRenew read it, so a row must be
     * picked before either runs.
     */
    lateinit var details: DetailsItem

    lateinit var userRoleName: String
    lateinit var user_regionID: String
    /**
     * Pattern that getRenew uses to parse the etOtp text; a parse failure cancels the renewal.
     */
    lateinit var dateFormat: String
    lateinit var titel: String
    /**
     * Set only by startDatePicker and sent as contract_end_date by getRenew; the date the user
     * picks in the picker does not change it.
     */
    lateinit var newEndDate: String

    /**
     * Built once in initialization and reused for every row, so showBottomSheetDialog only updates
     * its texts and listeners before showing it.
     */
    private var dialog: BottomSheetDialog? = null
    private var viewDialog: View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Needed so that onOptionsItemSelected receives the toolbar up button.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mbinding = NonContractCustomersBinding.inflate(layoutInflater)

        val api = RetrofitService.getInstance()
        val mainRepository = MainRepository(api)

        // The fragment is the ViewModelStoreOwner, so both view models stay with this fragment
        // across configuration changes; both factories share the same repository.
        nonContractCustomerListVM = ViewModelProvider(
            this,
            NonContractCustomerListVMF(requireContext(), mainRepository)
        ).get(NonContractCustomerListVM::class.java)


        renewContractVM = ViewModelProvider(
            this,
            RenewContractVMF(requireContext(), mainRepository)
        ).get(RenewContractVM::class.java)


        sessionManager = SessionManager(requireActivity())

        // initialization posts getList rather than calling it directly, so the observers
        // registered on the next line are in place before any response can arrive.
        initialization()

        viewModelDataObservers()

        return mbinding.root
    }

    private fun viewModelDataObservers() {
        // This observer is tied to this fragment's view lifecycle.
        nonContractCustomerListVM.todoList.observe(
            viewLifecycleOwner
        ) { responseModel: NotRenewedCustomersResponse? ->


            Log.e(TAG, "notrenewed customers : " + Utill.gson1?.toJson(responseModel))
            // This notifies the adapter that is still attached; the new data is attached by
            // setResponse further down.
            mbinding.rvList.adapter?.notifyDataSetChanged()


            if (responseModel != null) {
                // Dismisses only a dialog created by this class's showProgress.
                hideProgress()
                if (responseModel.details != null) {
                    // When isSuccess is not true, neither detailsList nor the adapter is
                    // replaced, so the rows on screen stay as they were.
                    if (responseModel.isSuccess == true) {
                        detailsList.clear()
                        detailsList.addAll(responseModel.details)
                        // Passes the response list itself to a new adapter; detailsList holds the
                        // same items in the same order, so row positions match both.
                        setResponse(responseModel.details)
                    }
                } else {
                    // A response with no details list shows the error view together with the
                    // server message, and leaves the current rows in place.
                    mbinding.tvError.visibility = View.VISIBLE
                    CustomToast1.showToast(
                        requireContext(), responseModel.message, Toast.LENGTH_LONG,
                        CustomToast1.ToastType.ERROR
                    )
                }
            } else {
                mbinding.tvError.visibility = View.VISIBLE
            }

        }
        // A failed list call stops the refresh spinner and shows the message; detailsList and the
        // adapter are left as they were.
        nonContractCustomerListVM.errorMessage.observe(viewLifecycleOwner) { message: String? ->
            mbinding.srlRefresh.isRefreshing = false
            CustomToast1.showToast(
                requireContext(), message, Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }

        // The response body is not inspected: any value emitted here, null included, closes the
        // sheet and reloads the list.
        renewContractVM.todoList.observe(
            viewLifecycleOwner
        ) { responseModel: RenewResponse? ->

            if (dialog != null) {
                dialog!!.dismiss()
            }
            getList()

        }
        // On a renewal error the sheet stays open and the list is not reloaded, so the user can
        // try again with the same row.
        renewContractVM.errorMessage.observe(viewLifecycleOwner) { message: String? ->
            CustomToast1.showToast(
                requireContext(), message, Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }

    }

    private fun setResponse(details: List<DetailsItem>) {

        // The refresh spinner stops once data is shown; swipe-to-refresh stays on.
        mbinding.srlRefresh.isRefreshing = false
        mbinding.srlRefresh.isEnabled = true

        // Clears the old row views before a new adapter and layout manager are attached.
        mbinding.rvList.removeAllViews()
        mbinding.rvList.adapter?.notifyDataSetChanged()
        // The fragment is passed in both listener positions, so row callbacks land on this class.
        var adapter =
            ExpiredCustomerListAdapter(requireActivity(), details, this, "Non", this)

        val layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mbinding.rvList.layoutManager = layoutManager
        mbinding.rvList.adapter = adapter
        // An empty list is still attached as an adapter, but the error view is shown in its place.
        if (details.size <= 0) {
            mbinding.tvError.visibility = View.VISIBLE
        } else mbinding.tvError.visibility = View.GONE
    }

    private fun initialization() {


        // Each value is read by its key from SessionManager; a missing key gives the text "null"
        // because of the string template.
        userRoleName = "${sessionManager.roleName["key_role_name"]}"
        authToken = "${sessionManager.accessToken["key_token"]}"
        user_id = "${sessionManager.userDetails["user_id"]}"
        user_regionID = "${sessionManager.regionId["key_region_id"]}"
        dateFormat = "${sessionManager.dateFormat["key_date_format"]}"

        // The sheet is built from dialogBinding.root; viewDialog is inflated separately and is not
        // what the sheet shows.
        viewDialog = layoutInflater.inflate(R.layout.otp_dialog, null)
        dialogBinding = OtpDialogBinding.inflate(layoutInflater)
        dialog = BottomSheetDialog(requireActivity())
        dialog!!.setContentView(dialogBinding.root)

        // post defers the first load until the layout has run, so the refresh spinner can show.
        mbinding.srlRefresh.post {
            getList()
        }
    }


    private fun getList() {
        // Turns on the spinner and a Loader progress view before the request; the observers turn
        // the spinner off again.
        mbinding.srlRefresh.isRefreshing = true
        mbinding.srlRefresh.isEnabled = true

        Loader.showProgress(requireActivity(), null);
        Log.e(TAG, "getList user_id: " + user_id)
        Log.e(TAG, "getList userRoleName: " + userRoleName)
        Log.e(TAG, "getList user_regionID: " + user_regionID)

        if (Utill.isOnline(requireActivity())) {
            // The token is sent with a "Bearer " prefix; when offline no request is made and only
            // the error view and a toast appear.
            nonContractCustomerListVM.getNotRenewedCustomers(
                "Bearer " + authToken,
                Constants.ACCEPT
            )
        } else {
            mbinding.tvError.visibility = View.VISIBLE
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    override fun onRefresh() {
        getList()
    }

    /**
     * Both supportActionBar calls throw if the activity has no action bar, and the context cast
     * throws if the host is not a HomeActivity.
     */
    override fun onResume() {
        super.onResume()
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.title = "Expired Contracts"
        (context as HomeActivity).callNotificationAPI()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Pops the activity's back stack, so the up button leaves this fragment.
                requireActivity().supportFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onListPosition(position: Int) {
        Log.e(TAG, "onListPosition position : " + position)
        // get throws IndexOutOfBoundsException if the adapter reports a position outside
        // detailsList, for example while the list is being replaced.
        details = detailsList.get(position)
        showBottomSheetDialog()
    }

    fun showBottomSheetDialog() {
        // The sheet is shared by every row, so its texts and click listeners are set again each
        // time it opens; each new listener replaces the previous one.
        dialogBinding.tvDe.setText("Re-new Contract")
        dialogBinding.etOtp.hint = "Select Contract Date"
        // With touch focus off, tapping the field opens the date picker instead of the keyboard.
        dialogBinding.etOtp.isFocusableInTouchMode = false
        dialogBinding.etOtp.setOnClickListener {
            startDatePicker()
        }
        dialogBinding.btnConfirm.setOnClickListener {
            // The field's hint is also used as the warning text when no date has been picked yet.
            if (TextUtils.isEmpty(dialogBinding.etOtp.text.toString())) {
                CustomToast1.showToast(requireContext(), dialogBinding.etOtp.hint.toString(), Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            } else {
                getRenew()
            }
        }

        dialogBinding.btnCancel.setOnClickListener {
            if (dialog != null) {
                dialog!!.dismiss()
            }
        }


        if (dialog != null) {
            dialog!!.show()
        }
    }

    /**
     * Parses the etOtp text with dateFormat only to check that it is a valid date; the request
     * sends newEndDate, not the parsed value. If parsing fails, nothing is sent and no message is
     * shown.
     */
    private fun getRenew() {

        val formatedDate: Date? = try {
            DateUtil.getFormatedDate(
                dateFormat,
                dialogBinding.etOtp.text.toString()
            )
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        if (formatedDate != null) {
            if (Utill.isOnline(requireActivity())) {

                Log.e(TAG, "getRenew dateFormat : " + dateFormat)


                // Builds a body such as
                // {"renewed_by":"42","contract_end_date":newEndDate,"id":"7"}; every value is sent
                // as a string, and a null id becomes "null".
                val `object` = JSONObject()
                `object`.put("renewed_by", user_id)
                `object`.put("contract_end_date", newEndDate)
                `object`.put("id", "${details.id}")

                val first_serial_no = `object`.toString()
                // Sent as application/json together with the same Bearer token as the list
                // request.
                val body = first_serial_no.toRequestBody("application/json".toMediaTypeOrNull())

                Log.e(TAG, "getRenew request obj : " +`object`)
                renewContractVM.getRenewContract("Bearer " + authToken, body)

            } else {
                CustomToast1.showToast(
                    requireContext(),
                    getString(com.brareren.audit2.R.string.error_no_internet),
                    Toast.LENGTH_LONG,
                    CustomToast1.ToastType.ERROR
                )
            }
        }
    }

    private fun startDatePicker() {
        val cotractDate = details?.contractEndDate
        // The renewed contract ends on the first day of next month
        val cal = Calendar.getInstance()
        // Worked example: on 15 March this step gives 15 April, and the next line moves it to 1
        // April. On 31 January it gives the last day of February, which then becomes 1 February.
        cal.add(Calendar.MONTH, 1)
        cal[Calendar.DATE] = cal.getActualMinimum(Calendar.DATE)
        val formatedDate = cal.time

        // This is computed before the picker opens, so newEndDate is already set by the time any
        // date comes back from the picker.
        newEndDate = "${DateUtill.getYyyyMmDDFormate(DateUtil.firstDateOfMonth(cal.time))}"
        Log.e(TAG, newEndDate)

        // The picker is given the same first-of-next-month date, formatted with
        // DateUtil.dd_MMM_yyyy.
        val contractDate = DateUtil.dd_MMM_yyyy.format(formatedDate)
        Log.e(TAG, "startDatePicker cotractDate : " +contractDate)
        DateUtil.startDatePicker(requireActivity().supportFragmentManager, contractDate,
            "",
            2, false, this)
    }

    /**
     * Only date1 is used; filling etOtp is what lets the confirm button go on to getRenew.
     */
    override fun setDateCallBack(date1: String?, date2: String?, gl: Int) {
        Log.e(TAG, "setDateCallBack date1 : " + date1)
        dialogBinding.etOtp.setText(date1)
    }

    override fun onCallClick(examData: DetailsItem, pos: Int) {

        // A null or empty phone number shows a toast instead of asking for permission.
        if (examData.phone != null && !examData.phone.equals("", ignoreCase = true)) {
            myDialerPermissions(examData.phone)
        } else {
            CustomToast1.showToast(
                requireContext(), getString(R.string.no_phone), Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }
    private fun myDialerPermissions(mobileNumber: String) {
        // Uses the application context so that the permission check does not depend on this
        // fragment's activity context.
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(Manifest.permission.CALL_PHONE)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // When the permission is granted, opens the dialer with the number already
                    // filled in, using a tel: URI.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        //Permission granted
                        Utill.showLog("permissions", "Granted")

                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:" + mobileNumber)
                        startActivity(intent)
                    }
                    // When the permission is permanently denied, the snackbar action opens this
                    // app's system settings page, which is the only place it can then be granted.
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        //Permission Denied
                        Utill.showLog("permissions", "Denied")
                        Utill.showLog("permissions", "Denied")
                        val snackbar =
                            Snackbar.make(mbinding.getRoot(),
                                "Phone Call permission is required to access this feature.",
                                Snackbar.LENGTH_LONG)
                        snackbar.setAction("ACTION") {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri: Uri =
                                Uri.fromParts("package", requireContext().packageName, null)
                            intent.data = uri
                            requireContext()
                                .startActivity(intent)
                        }
                        snackbar.show()
                    }
                }

                // Continues the request without showing any rationale, so the system prompt
                // appears again.
                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    //Show permission rationale
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog("permissions",
                    "dexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    override fun onMapClick(examData: DetailsItem, pos: Int) {

        var latitude: Double?
        var longitude: Double?


        if (examData.latitude != null && !examData.latitude.equals("", ignoreCase = true) && !examData.longitude.equals("", ignoreCase = true)) {
            latitude = examData.latitude.toDouble()
            longitude = examData.longitude?.toDouble()
            val uri = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
        } else {
            // With no stored location, the map opens at the latitude and longitude saved in the
            // session, and a toast says that no location was provided.
            latitude = sessionManager.latitude["key_latitude"]?.toDouble()
            longitude = sessionManager.longitude["key_longitude"]?.toDouble()
            val uri = "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            startActivity(intent)
            Log.e(TAG, "onMapClick latitude : " + examData.latitude)
            Log.e(TAG, "onMapClick longitude : " + examData.longitude)
            CustomToast1.showToast(
                requireContext(), "Location is not provided", Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }


    /**
     * Each call creates a new dialog that cannot be cancelled, with a transparent background, and
     * replaces the stored reference; only the most recent one can be dismissed by hideProgress.
     */
    fun showProgress(activity: Context) {
        pdialog = Dialog(activity)
        pdialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        pdialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pdialog.setCanceledOnTouchOutside(false)
        pdialog.setCancelable(false)
        pdialog.setContentView(com.brareren.audit2.R.layout.progress_bar_layout)
        pdialog.show()
    }

    fun hideProgress() {
        if (::pdialog.isInitialized && pdialog.isShowing) pdialog.dismiss()
    }


}
