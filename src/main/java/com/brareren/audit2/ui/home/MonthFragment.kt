/*
 * Shows one calendar month of audits in an expandable list and lets the user step between months
 * within a window of two months before and after the current one. onCreateView sets up a
 * fragment-scoped AuditListByDatesViewModel and the month window. It fetches only if the view
 * model holds no list yet, then observes the view model's success and error LiveData. getAuditList
 * posts the shown month's first and last dates as JSON, and the observers either bind a new
 * MyExpandableListAdapter or show the no-meeting text. The adapter calls back into onCallClick,
 * onMapClick and onItemClick, which dial, open a map, or route to audit details or the selfie
 * step.
 */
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
import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentMonthBinding
import com.brareren.audit2.factories.AuditListByDatesVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.meetlistbtdates.AuditListItemm
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.MyExpandableListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.selfie.AuditDistanceSelfieActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.DateUtill
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.OnItemmClickListenerDates
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.AuditListByDatesViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Acts as the click listener for the three header icons and as the adapter's
 * OnItemmClickListenerDates; the host must be a BaseActivity (onAttach) and a HomeActivity
 * (onResume), or the casts throw ClassCastException.
 */
class MonthFragment : Fragment(), View.OnClickListener, OnItemmClickListenerDates {
    var TAG: String = javaClass.simpleName

    lateinit var auditListByDatesVM: AuditListByDatesViewModel
    lateinit var baseActivity: BaseActivity
    /**
     * The shown month, read by every request, the header and the calendar picker; initView assigns
     * it once per fragment instance and onClick moves it one month at a time.
     */
    lateinit var cal: Calendar
    lateinit var mbinding: FragmentMonthBinding
    /**
     * Both bounds are reset to the current time and moved in initView.
     */
    var calMin = Calendar.getInstance(Locale.ENGLISH)
    var calMax = Calendar.getInstance(Locale.ENGLISH)
    lateinit var bundle: Bundle
    private lateinit var titleList: List<String>
    lateinit var sessionManager: SessionManager
    /**
     * These four are re-read from SessionManager on every getAuditList call; onItemClick compares
     * the audit owner against user_id.
     */
    lateinit var authToken: String
    lateinit var user_id: String
    lateinit var user_role: String
    lateinit var category_id: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity is not a BaseActivity.
        baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment receive onOptionsItemSelected, which handles the toolbar up button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentMonthBinding.inflate(layoutInflater)

        val mainRepository = MainRepository(RetrofitService.getInstance())

        val viewModelFactory = AuditListByDatesVMFactory(requireContext(), mainRepository)

        auditListByDatesVM = ViewModelProvider(
            this,
            viewModelFactory
        )[AuditListByDatesViewModel::class.java]

        sessionManager = SessionManager(requireActivity())

        // initView must run before getAuditList, because getAuditList reads cal.
        initView()
        clickListeners()
        if (auditListByDatesVM.todoList.value == null)
            getAuditList()

        // Registered after the fetch starts; LiveData still delivers the latest value once the
        // view lifecycle is started.
        getDataObserver()

        return mbinding.root
    }

    private fun getDataObserver() {
        //this observer on success of api
        auditListByDatesVM.todoList.observe(viewLifecycleOwner, Observer
        { response ->
            if (response != null) {
                // Any non-null response is handed to setMonthlyResponse. Only a null response
                // shows the no-meeting text here.
                setMonthlyResponse(response)
            } else {
                mbinding.tvError1.visibility = View.VISIBLE
                mbinding.tvError1.text = getString(R.string.no_meeting)
                mbinding.exLvList.visibility = View.GONE
            }
        })

        //this observer on failure of api
        auditListByDatesVM.errorMessage.observe(this, Observer
        { result ->
            mbinding.tvError1.visibility = View.VISIBLE
            // A failure leaves the same screen as an empty month, so only the toast tells the two
            // apart.
            mbinding.tvError1.text = getString(R.string.no_meeting)
            mbinding.exLvList.visibility = View.GONE

            CustomToast1.showToast(
                requireContext(), result, Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        })
    }

    /**
     * There are three outcomes: isSuccess true binds the list, false or a null result shows the
     * no-meeting text, and a null isSuccess changes no view, so the previous month's display
     * stays.
     */
    private fun setMonthlyResponse(result: MeetingListByDatesJResponse?) {

        if (result != null) {

            Log.e(TAG, "setMonthlyResponse: ${Utill.gson1?.toJson(result)}")

            if (result.isSuccess == true) {

                Log.e("row", "" + result.details?.size)

                // A new adapter is built for every response, with this fragment as its click
                // listener; a missing session key reaches it as the text null, because Kotlin's
                // toString on null gives that.
                val adapter = MyExpandableListAdapter(
                    baseActivity,
                    result.details,
                    this,
                    sessionManager.getRoleName()["key_role_name"].toString(),
                    sessionManager.getUserDetails()["user_id"].toString()
                )
                mbinding.exLvList.setAdapter(adapter)
                // Passing null removes the default expand and collapse arrow from the group rows.
                mbinding.exLvList.setGroupIndicator(null);

                // Only a non-null empty list counts as no meetings; null details fall to the else
                // branch, which shows the list backed by an adapter built on null.
                if (result.details != null && result.details!!.size == 0) {
                    mbinding.exLvList.visibility = View.GONE
                    mbinding.tvError1.visibility = View.VISIBLE
                    mbinding.tvError1.text = getString(R.string.no_meeting)
                    mbinding.exLvList.visibility = View.GONE
                } else {
                    mbinding.exLvList.visibility = View.VISIBLE
                    mbinding.tvError1.visibility = View.GONE
                }

            } else if (result.isSuccess == false) {

                mbinding.tvError1.visibility = View.VISIBLE
                mbinding.tvError1.text = getString(R.string.no_meeting)
                mbinding.exLvList.visibility = View.GONE

            }
        } else {

            mbinding.tvError1.visibility = View.VISIBLE
            mbinding.tvError1.text = getString(R.string.no_meeting)
            mbinding.exLvList.visibility = View.GONE
        }
    }

    private fun getAuditList() {

        // A missing session key becomes the string null here rather than failing, since toString
        // is called on a nullable map lookup.
        authToken = sessionManager.getAccessToken()["key_token"].toString()
        user_id = sessionManager.getUserDetails()["user_id"].toString()
        user_role = sessionManager.getUserRole()["key_role"].toString()
        category_id = sessionManager.getCategoryID()["key_category_id"].toString()

        Log.e(TAG, "callingMeetingbyDatesAPI accept: ${Constants.ACCEPT}")
        Log.e(TAG, "callingMeetingbyDatesAPI user_id: $user_id")
        Log.e(TAG, "callingMeetingbyDatesAPI user_role: $user_role")
        Log.e(
            TAG,
            "callingMeetingbyDatesAPI startDT: ${
                DateUtill.getYyyyMmDDFormate(
                    DateUtil.firstDateOfMonth(cal.time)
                )
            }"
        )
        Log.e(
            TAG,
            "callingMeetingbyDatesAPI endDT: ${
                DateUtill.getYyyyMmDDFormate(
                    DateUtil.lastDateOfMonth(cal.time)
                )
            }"
        )
        Log.e(TAG, "callingMeetingbyDatesAPI category_id: $category_id")

        // When offline, no request is sent: the header already names the new month, and the old
        // adapter stays attached but hidden behind the no-meeting text.
        if (Utill.isOnline(requireActivity())) {

            val jsonParams = JSONObject()

            // The body is a JSON object with start_date and end_date, both derived from cal
            // through firstDateOfMonth and lastDateOfMonth and formatted by
            // DateUtill.getYyyyMmDDFormate.
            jsonParams.put(
                "start_date",
                DateUtill.getYyyyMmDDFormate(DateUtil.firstDateOfMonth(cal.time)).toString()
            )
            jsonParams.put(
                "end_date",
                DateUtill.getYyyyMmDDFormate(DateUtil.lastDateOfMonth(cal.time)).toString()
            )

            val requestBody = jsonParams.toString()
                .toRequestBody("application/json".toMediaTypeOrNull())

            auditListByDatesVM.getMeetingListByDates(
                "Bearer $authToken",
                Constants.ACCEPT,
                requestBody
            )
        } else {
            mbinding.tvError1.visibility = View.VISIBLE
            mbinding.tvError1.text = getString(R.string.no_meeting)

            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
            mbinding.exLvList.visibility = View.GONE
        }
    }

    private fun initView() {
        // The shown month starts at the current month when the view is first created and is kept
        // when the view is recreated.
        if (!::cal.isInitialized) cal = Calendar.getInstance(Locale.ENGLISH)
        mbinding.ivCalender.visibility = View.VISIBLE

        // Calendar.add clamps the day, so starting from the 31st it lands on the last day of a
        // shorter target month and the month itself stays correct before lastDateOfMonth is
        // applied.
        calMax = Calendar.getInstance(Locale.ENGLISH)
        calMax.add(Calendar.MONTH, 2)
        calMax.time = DateUtil.lastDateOfMonth(calMax.time)

        // calMin mirrors calMax two months back at the first date of that month, so the window
        // spans five months including the current one.
        calMin = Calendar.getInstance(Locale.ENGLISH)
        calMin.add(Calendar.MONTH, -2)
        calMin.time = DateUtil.firstDateOfMonth(calMin.time)

        setHeaderText()
    }

    private fun clickListeners() {

        // All three header icons share onClick, which switches on the view id.
        mbinding.ivCalender.setOnClickListener(this)
        mbinding.ivLeft.setOnClickListener(this)
        mbinding.ivRight.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_calender -> {
                val fragCalender = CalendarViewFrag2()
                val bundle = Bundle()
                // The picker receives the exact time of cal as epoch milliseconds under the key
                // Month.
                bundle.putLong("Month", cal.time.time)
                fragCalender.arguments = bundle
                FragBackStackUtil.showFreg(fragCalender, baseActivity)
            }
            R.id.iv_left -> {
                // Stepping back is allowed while the shown month's first date lies after the last
                // date of calMin's month. From the month just after calMin's, one step is still
                // allowed; once calMin's month is shown, the left arrow does nothing.
                if (DateUtil.firstDateOfMonth(cal.time).after(DateUtil.lastDateOfMonth(calMin.time))) {
                    // A day clamped by Calendar.add, such as the 31st moved into a 30-day month,
                    // does not change which month the header and request use.
                    cal.add(Calendar.MONTH, -1)
                    setHeaderText()
                    // Each step refetches; until the new response arrives, the previous list stays
                    // on screen under the new header.
                    getAuditList()
                }
            }
            R.id.iv_right -> {
                // Stepping forward is blocked once the shown month is calMax's month.
                if (DateUtil.lastDateOfMonth(cal.time).before(DateUtil.firstDateOfMonth(calMax.time))) {
                    cal.add(Calendar.MONTH, 1)
                    setHeaderText()
                    getAuditList()
                }
            }
        }
    }

    private fun setHeaderText() {
        mbinding.tvDwm.text =
            (DateUtil.getMonthName(cal.time) + " - " + DateUtil.getYear(cal.time))
    }


    override fun onResume() {
        super.onResume()
        // Both calls throw if the host has no support action bar, because of the !! operators.
        baseActivity.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.getSupportActionBar()!!.setTitle("Calendar")
        (context as HomeActivity).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Pops the activity's fragment back stack, returning to the fragment shown before this
            // one.
            requireActivity().supportFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Requests CALL_PHONE through Dexter, then opens ACTION_DIAL, which fills the number into the
     * dialer and leaves placing the call to the user.
     */
    private fun myDialerPermissions(mobileNumber: String?) {
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(
                Manifest.permission.CALL_PHONE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Granted and permanently denied are checked separately; a plain denial
                    // without the permanent flag does nothing.
                    if (report.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")

                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$mobileNumber")
                        startActivity(intent)
                    }
                    // Once the system stops showing the prompt, the snackbar action is the only
                    // way back in, opening the system settings page for this app's details.
                    if (report.isAnyPermissionPermanentlyDenied) {
                        Utill.showLog("permissions", "Denied")
                        Utill.showLog("permissions", "Denied")
                        val snackbar = Snackbar.make(
                            mbinding.root,
                            "Phone Call permission is required to access this feature.",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setAction("ACTION") {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // The package uri built from this app's own package name selects its
                            // settings page.
                            val uri = Uri.fromParts(
                                "package",
                                requireContext().packageName,
                                null
                            )
                            intent.data = uri
                            requireContext().startActivity(intent)
                        }
                        snackbar.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Goes straight on to the system prompt without showing any rationale of its
                    // own.
                    token.continuePermissionRequest()
                }
            }).withErrorListener { error ->
                Utill.showLog("permissions", "dexterError :" + error.name)
            }
            .onSameThread()
            .check()
    }

    override fun onCallClick(examData: AuditListItemm, pos: Int) {

        // Comparing against an empty string with ignoreCase is only an emptiness test, so a number
        // made of spaces still goes to the permission request.
        if (examData.customer?.phone != null && !examData.customer!!.phone.equals("", ignoreCase = true)) {
            myDialerPermissions(examData.customer!!.phone)
        } else {
            CustomToast1.showToast(
                requireContext(), getString(R.string.no_phone), Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }

    }

    override fun onMapClick(examData: AuditListItemm, pos: Int) {

        // If either customer coordinate is missing or empty, the map opens at the device position
        // saved in the session, and a toast then says the customer location is absent.
        if (examData.customer?.latitude == null || examData.customer!!.latitude.equals("", ignoreCase = true) ||
            examData.customer!!.longitude.isNullOrEmpty()) {
            val lat1 = sessionManager.getLatitude()["key_latitude"]?.toDouble()
            val long1 = sessionManager.getLongitude()["key_longitude"]?.toDouble()
            val uri = "geo:$lat1,$long1?q=$lat1,$long1"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            Log.e(TAG, "onMapClick latitude : " + examData.customer?.latitude)
            Log.e(TAG, "onMapClick longitude : " + examData.customer?.longitude)
            CustomToast1.showToast(
                requireContext(), "Location is not provided",
                Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
            )
        } else {
            val lat = examData.customer!!.latitude.toDouble()
            val long = examData.customer!!.longitude?.toDouble()
            // The q part repeats the point so map apps place a marker there; for example, 10.5 and
            // 20.25 give geo:10.5,20.25?q=10.5,20.25.
            val uri = "geo:$lat,$long?q=$lat,$long"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

        }
    }

    /**
     * Routes a tapped audit by owner and status. The status match is case-sensitive, so a
     * lowercase incomplete also opens details. For example, user 7 tapping an Incomplete audit
     * owned by user 7, with any type other than Customer, starts AuditDistanceSelfieActivity.
     */
    override fun onItemClick(examData: AuditListItemm, pos: Int) {

        Log.e(TAG, "onItemClick called : ")

        // The owner id goes through toString, so the comparison is string to string against
        // user_id.
        if (user_id != examData.user?.userId.toString()
            || examData.status != "Incomplete"
        ) {

            val bundle = Bundle()
            // AUDIT_ID is an Int in this bundle but a Serializable extra for the selfie activity,
            // so each receiver must use the matching getter; a null id throws here because of the
            // !! operator.
            bundle.putInt("AUDIT_ID", examData.id!!)
            val frag = AuditDetailsFrag()
            frag.arguments = bundle
            FragBackStackUtil.showFreg(frag, baseActivity)

        } else if (("Customer".equals(examData.auditType, ignoreCase = true)
                    && examData.user?.userRole.equals(
                RolePrivileges.ROLE_RM, ignoreCase = true
            )
                    )
        ) {
            // incomplete customer audits of an RM user open nothing
        } else {
            val intent = Intent(baseActivity, AuditDistanceSelfieActivity::class.java)
            intent.putExtra("AUDIT_ID", examData.id as Serializable?)
            requireContext().startActivity(intent)
        }
    }
}
