/*
 * Shows the audits for one selected day, fetched through AuditListByDayViewModel and listed in a
 * RecyclerView by UnconfirmedMeetingListAdapter. onCreateView builds the view model and session,
 * sets the selected day and its two-month bounds, wires the clicks, sends the first request and
 * then attaches the observers that switch between the list and the no_meeting message. The arrow
 * buttons move the day one step within the bounds and request again, and the calendar icon opens
 * CalendarViewFrag2. List rows call back into onCallNumber and onMapClick, which open the dialer
 * once CALL_PHONE is granted, or a geo map view.
 */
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
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentDayBinding
import com.brareren.audit2.factories.AuditListByDayVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.customerlist.DetailsItem
import com.brareren.audit2.responses.meetlistbyday.AuditListItem
import com.brareren.audit2.responses.meetlistbyday.Customer
import com.brareren.audit2.responses.meetlistbyday.MeetingListByDayJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.UnconfirmedMeetingListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.DateUtill
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.AuditListByDayViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.util.Calendar
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Serves as the click listener for the header buttons and as the adapter's PhoneCallListener, so
 * row actions come back here.
 */
class DayFragment : Fragment(), View.OnClickListener, UnconfirmedMeetingListAdapter.PhoneCallListener {

    lateinit var mbinding: FragmentDayBinding
    /**
     * This hides Fragment.getActivity() inside the class. It is assigned in onAttach and is used
     * for the action bar, the fragment transaction and the adapter.
     */
    lateinit var activity: BaseActivity
    lateinit var sessionManager: SessionManager
    lateinit var auditListByDayVM: AuditListByDayViewModel
    /**
     * The selected day. initView sets it to now, the arrows move it, and getAuditList reads it as
     * the request date.
     */
    lateinit var cal: Calendar
    var TAG: String = this.javaClass.simpleName
    /**
     * Backing list handed to the adapter. It is cleared and refilled on each successful response,
     * so it only ever holds one day's audits.
     */
    var auditListByDayAL: MutableList<AuditListItem> = ArrayList()

    lateinit var bundle: Bundle
    lateinit var customerItem: DetailsItem
    private val adapter = UnconfirmedMeetingListAdapter()
    /**
     * Both bounds are replaced in initView. These initial values are only placeholders until then.
     */
    var calMin = Calendar.getInstance(Locale.ENGLISH)
    var calMax = Calendar.getInstance(Locale.ENGLISH)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        activity = context as BaseActivity

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the action-bar home clicks.
        setHasOptionsMenu(true);
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mbinding = FragmentDayBinding.inflate(layoutInflater)

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        // Scoping the provider to the fragment returns the same view model across configuration
        // changes. The factory is needed because the view model takes a context and a repository.
        auditListByDayVM = ViewModelProvider(
            this@DayFragment,
            AuditListByDayVMFactory(requireContext(), mainRepository)
        ).get(AuditListByDayViewModel::class.java)

        // Must run before initView, which reads the date format from the session.
        sessionManager = SessionManager(requireActivity())

        initView()

        clickListeners()

        // The request goes out before the observers attach. LiveData delivers its latest value
        // when an observer becomes active, so a fast response is still shown.
        getAuditList()

        getDataObserver()

        return mbinding.root

    }


    private fun getDataObserver() {
        // This observer is tied to the fragment view's lifecycle, while errorMessage below uses
        // the fragment.
        auditListByDayVM.todoList.observe(viewLifecycleOwner, Observer { jResponse ->

            if (jResponse.details?.auditList != null)
                // A null auditList, a non-true isSuccess (null counts as false) or an empty list
                // all end in the no_meeting message. Only a successful, non-empty list is
                // rendered.
                if (jResponse.isSuccess == true && jResponse.details.auditList.isNotEmpty()) {
                    setAuditListByDayResponse(jResponse)
                    mbinding.tvError.visibility = GONE
                    mbinding.rvList.visibility = VISIBLE
                } else {
                    mbinding.tvError.visibility = VISIBLE
                    mbinding.rvList.visibility = GONE
                    mbinding.tvError.text = getString(R.string.no_meeting)
                }
            else {
                mbinding.rvList.visibility = GONE
                mbinding.tvError.visibility = VISIBLE
                mbinding.tvError.text = getString(R.string.no_meeting)
            }
        })

        // Each message emitted by errorMessage appears as a long error toast.
        auditListByDayVM.errorMessage.observe(
            this,
            { CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR) })
    }

    /**
     * The !! throws NullPointerException if details or auditList is null. getDataObserver only
     * calls this with a non-empty list, so from there the else branch is not reached.
     */
    private fun setAuditListByDayResponse(it: MeetingListByDayJResponse?) {
        Log.e(TAG, "setAuditListByDay: $it")

        if (it?.details?.auditList!!.size > 0) {
            // Clearing before addAll keeps audits from an earlier day from mixing with the new
            // day's list.
            auditListByDayAL.clear()
            mbinding.rvList.removeAllViews()

            it.let { size ->

                auditListByDayAL.addAll(it?.details?.auditList!!)

            }
            // The layout manager and adapter are set again on every response, not once at setup.
            mbinding.rvList.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL, false
            )
            mbinding.rvList.hasFixedSize()
            mbinding.rvList.adapter = adapter
            // Passes this fragment as the PhoneCallListener, which links row taps to onCallNumber
            // and onMapClick.
            adapter.setTodos(auditListByDayAL, activity, this@DayFragment)

        }else {
            mbinding.tvError.visibility = VISIBLE
            mbinding.tvError.text = getString(R.string.no_meeting)
            mbinding.rvList.visibility = GONE
        }
    }

    /**
     * The bearer token goes in the header, and the body holds only audit_date, taken from cal
     * through DateUtill.getYyyyMmDDFormate. When offline, no request is made, the list is hidden
     * and an error toast appears.
     */
    private fun getAuditList() {

        // A missing map entry becomes the text "null" through toString() instead of throwing.
        var authToken = sessionManager.accessToken["key_token"].toString()
        var userId = sessionManager.userDetails["user_id"].toString()
        var role = sessionManager.userRole["key_role"].toString()
        var catID = sessionManager.categoryID["key_category_id"].toString()
        Log.e(TAG, "callingMeetingbyDayAPI user_id: $userId")
        Log.e(TAG, "callingMeetingbyDayAPI user_role: $role")
        Log.e(TAG, "callingMeetingbyDayAPI selectedDt: ${DateUtill.getYyyyMmDDFormate(cal.time)}")
        Log.e(TAG, "callingMeetingbyDayAPI category_id: $catID")


        if (Utill.isOnline(requireActivity())) {
            val msgs = "Bearer $authToken"

            val obj = JSONObject()
            obj.put("audit_date", DateUtill.getYyyyMmDDFormate(cal.time).toString())

            val msg = obj.toString()
            val body = msg.toRequestBody("application/json".toMediaTypeOrNull())

            auditListByDayVM.getMeetingListByDay(msgs, Constants.ACCEPT, body)

        } else {
            mbinding.tvError.visibility = VISIBLE
            mbinding.tvError.text = getString(R.string.no_meeting)
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                1,
                CustomToast1.ToastType.ERROR
            )

            mbinding.rvList.visibility = GONE
        }
    }

    /**
     * Starts on today. For example, on 15 March calMax is moved to May and calMin to January, and
     * then DateUtil sets each to a day within that month.
     */
    private fun initView() {
        cal = Calendar.getInstance(Locale.ENGLISH)

        mbinding.ivCalender.visibility = VISIBLE

        // Day navigation is limited to two months before and after the current month
        calMax = Calendar.getInstance(Locale.ENGLISH)
        calMin = Calendar.getInstance(Locale.ENGLISH)
        calMax.add(Calendar.MONTH, 2)
        calMax.time = DateUtil.lastDateOfMonth(calMax.getTime())
        calMin.add(Calendar.MONTH, -2)
        calMin.time = DateUtil.firstDateOfMonth(calMin.getTime())

        // Uses the session date format only for this first header text. After an arrow step, the
        // header comes from Utill.getStrDate.
        mbinding.tvDwm.text =
            DateUtil.getStingByDateF(
                sessionManager.dateFormat["key_date_format"].toString(),
                cal.time
            )


    }

    private fun clickListeners() {

        mbinding.ivCalender.setOnClickListener(this)
        mbinding.ivLeft.setOnClickListener(this)
        mbinding.ivRight.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.iv_calender -> {

                val calendarViewFrag2 = CalendarViewFrag2()

                val bundle = Bundle()
                // The selected day is passed as epoch milliseconds under the key "Month".
                bundle.putLong("Month", cal.time.time)
                calendarViewFrag2.arguments = bundle

                // Opens the calendar screen through FragBackStackUtil, using the host activity.
                FragBackStackUtil.showFreg(calendarViewFrag2, activity)
            }
            R.id.iv_left -> {

                // The day after stepping is checked, by date alone, so the selected day stays
                // within calMin.
                val prevCal = cal.clone() as Calendar
                // Working on a clone leaves cal untouched when the bound check fails.
                prevCal.add(Calendar.DATE, -1)
                // This compares formatted strings by lexicographic order, which follows date order
                // only when the format is fixed-width and year-first. For example, when cal is
                // already on calMin, the day before sorts lower and the tap does nothing.
                if (DateUtill.getYyyyMmDDFormate(prevCal.time) >= DateUtill.getYyyyMmDDFormate(calMin.time)) {
                    cal.add(Calendar.DATE, -1);
                    mbinding.tvDwm.text = Utill.getStrDate(cal.time)
                    // Each accepted step sends a new request for the new day.
                    getAuditList()
                }

            }
            R.id.iv_right -> {

                // The day after stepping is checked, by date alone, so the selected day stays
                // within calMax.
                val nextCal = cal.clone() as Calendar
                nextCal.add(Calendar.DATE, 1)
                // Mirrors the left arrow. When cal is on calMax, the next day sorts higher and
                // nothing changes.
                if (DateUtill.getYyyyMmDDFormate(nextCal.time) <= DateUtill.getYyyyMmDDFormate(calMax.time)) {
                    cal.add(Calendar.DATE, 1);
                    mbinding.tvDwm.text = Utill.getStrDate(cal.time)
                    getAuditList()
                }

            }

            R.id.iv_info -> {

                showBottomSheetDialog()

            }

        }
    }

    /**
     * Builds a bottom sheet from bottom_sheet_collection, clears its three text views, colours
     * each one differently and lets iv_close dismiss it.
     */
    private fun showBottomSheetDialog() {
        val view = layoutInflater.inflate(R.layout.bottom_sheet_collection, null);

        val bottomSheetDialog = BottomSheetDialog(requireActivity())
        bottomSheetDialog.setContentView(view);

        val iv_close = view.findViewById<ImageView>(R.id.iv_close)

        val tv_1 = view.findViewById<TextView>(R.id.tv_1)
        val tv_2 = view.findViewById<TextView>(R.id.tv_2)
        val tv_3 = view.findViewById<TextView>(R.id.tv_3)

        tv_1.text = ""
        tv_2.text = ""
        tv_3.text = ""

        tv_1.setTextColor(resources.getColor(R.color.colorPrimary))
        tv_2.setTextColor(resources.getColor(R.color.sky_blue))
        tv_3.setTextColor(resources.getColor(R.color.red))

        iv_close.setOnClickListener({
            bottomSheetDialog.dismiss()
        })


        bottomSheetDialog.show();
    }

    /**
     * An empty number never reaches the permission request and shows the no_phone error toast
     * instead.
     */
    override fun onCallNumber(phonenumber: String) {

        if (!phonenumber.equals("", ignoreCase = true))
            myDialerPermissions(phonenumber)
        else
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.no_phone),
                1,
                CustomToast1.ToastType.ERROR
            )
    }

    private fun myDialerPermissions(mobileNumber: String) {
        // Dexter runs the CALL_PHONE request. onSameThread delivers its callbacks on the thread
        // that called check().
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(
                Manifest.permission.CALL_PHONE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")


                        // ACTION_DIAL opens the dialer with the number filled in, for example
                        // "tel:5551234", without placing the call.
                        val callIntent = Intent(Intent.ACTION_DIAL)
                        callIntent.data = Uri.parse("tel:$mobileNumber")
                        startActivity(callIntent)

                    }
                    // Checked separately from the granted case. When the permission is permanently
                    // denied, the snackbar action is the only route back to enabling it.
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        Utill.showLog("permissions", "Denied")
                        Utill.showLog("permissions", "Denied")
                        val snackbar = Snackbar
                            .make(
                                mbinding.root,
                                "Phone Call permission is required to access this feature.",
                                Snackbar.LENGTH_LONG
                            )
                            .setAction(
                                "ACTION"
                            ) {
                                val intent = Intent()
                                // This is the value of
                                // Settings.ACTION_APPLICATION_DETAILS_SETTINGS. With the package:
                                // URI, it opens this app's own settings page.
                                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                                val uri = Uri.fromParts(
                                    "package",
                                    requireContext().packageName, null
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
                    // Continues without showing a rationale, so the system permission dialog
                    // appears again.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener { dexterError ->
                Utill.showLog("permissions", "dexterError :" + dexterError.name);
            }
            .onSameThread()
            .check()
    }

    override fun onMapClick(examData: Customer) {

        // An empty or null latitude or longitude falls back to the session location. In that case
        // the map still opens and a toast is shown as well.
        if (examData.latitude != null && (!examData.latitude.equals("")) && !examData.longitude.isNullOrEmpty()) {
            val lat_platform = examData.latitude.toDouble()
            val lng_platform = examData.longitude?.toDouble()
            // For example, a latitude of 12.5 and a longitude of 77.1 give
            // "geo:12.5,77.1?q=12.5,77.1", where q marks the point.
            val strUri =
                "geo:" + lat_platform + "," + lng_platform + "?q=" +
                        lat_platform + "," + lng_platform
            val gmmIntentUri = Uri.parse(strUri)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

            // Opens any app that handles the geo scheme.
            startActivity(mapIntent)

        } else {
            // Fall back to the location stored in the session
            val lat_platform =
                sessionManager.latitude["key_latitude"]?.toDouble()
            val lng_platform =
                sessionManager.longitude["key_longitude"]?.toDouble()

            val strUri =
                "geo:" + lat_platform + "," + lng_platform + "?q=" +
                        lat_platform + "," + lng_platform

            val gmmIntentUri = Uri.parse(strUri)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

            startActivity(mapIntent)

            // Logs the raw row values that triggered the fallback.
            Log.e(TAG, "onMapClick latitude : ${examData.latitude}")
            Log.e(TAG, "onMapClick longitude : ${examData.longitude}")

            // The toast is shown after the map intent has been started.
            CustomToast1.showToast(
                requireContext(),
                "Location is not provided",
                1,
                CustomToast1.ToastType.ERROR
            )
        }
    }


    /**
     * Runs on every resume, so the up arrow and the "Calendar" title are restored after returning
     * from other screens. The cast requires the host to be HomeActivity.
     */
    override fun onResume() {
        super.onResume()
        // The !! throws if the host activity has no support action bar.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.title = "Calendar"
        ((context as HomeActivity)).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up button pops the activity's fragment back stack. Returning true marks the click as
        // handled.
        if (item.itemId == android.R.id.home) {
            (requireActivity()).supportFragmentManager.popBackStack()
            return true
        }

        return super.onOptionsItemSelected(item)

    }


}
