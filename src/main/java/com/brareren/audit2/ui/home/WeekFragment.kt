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
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentWeekBinding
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
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale

class WeekFragment: Fragment(), View.OnClickListener, OnItemmClickListenerDates {

    /**
     * Inflated in onCreateView. Every observer, click handler and permission callback reaches
     * views through it, so none of them may run before the view exists.
     */
    lateinit var mbinding: FragmentWeekBinding
    lateinit var sessionManager: SessionManager
    lateinit var auditListByDatesVM: AuditListByDatesViewModel

    var TAG: String = javaClass.simpleName

    /**
     * The day whose week is shown. The header, the request dates and the paging checks all read
     * it. initView creates it only when it is not yet initialized, so the chosen week survives
     * view recreation. Paging moves it by seven days.
     */
    lateinit var cal: Calendar
    lateinit var baseActivity: BaseActivity
    lateinit var bundle: Bundle
    /**
     * calMin and calMax bound paging. They are fixed in onCreate and are not reset when only the
     * view is recreated.
     */
    var calMin = Calendar.getInstance(Locale.ENGLISH)
    var calMax = Calendar.getInstance(Locale.ENGLISH)
    lateinit var user_role: String
    lateinit var user_id: String


    /**
     * The cast requires the host to be a BaseActivity; any other host throws ClassCastException
     * here. The action bar and fragment navigation later use this reference.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the up-arrow press.
        setHasOptionsMenu(true)

        // The paging limits are set once per fragment. For example, starting from 15 Mar, calMax
        // first becomes 15 May and calMin 15 Jan. Each is then moved by DateUtil to a month boundary.
        calMax.add(Calendar.MONTH, 2)
        calMax.time = DateUtil.lastDateOfMonth(calMax.time)
        calMin.add(Calendar.MONTH, -2)
        calMin.time = DateUtil.firstDateOfMonth(calMin.time)

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentWeekBinding.inflate(layoutInflater)

        val mainRepository = MainRepository(RetrofitService.getInstance())

        // ViewModelProvider scoped to this fragment returns the same view model across view
        // recreation. The factory and its repository are used only when the view model is first
        // created.
        auditListByDatesVM = ViewModelProvider(
            this,
            AuditListByDatesVMFactory(requireContext(), mainRepository)
        )[AuditListByDatesViewModel::class.java]

        sessionManager = SessionManager(requireActivity())
        // Read here so onItemClick can compare against it even before getAuditList refreshes it.
        user_id = sessionManager.userDetails["user_id"].toString()

        // Must run before getAuditList, because the request dates are read from cal, which
        // initView creates.
        initView()

        clickListeners()

        // Skips the network call when the view model already holds a result, such as after coming
        // back from a pushed fragment. The observer below then redraws from that stored value.
        if (auditListByDatesVM.todoList.value == null) {
            getAuditList()
        }

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        // LiveData also delivers its current value as soon as an observer registers.
        getDataObserver()

        return mbinding.root
    }

    private fun getDataObserver() {

        // A non-null result whose isSuccess is not true leaves the views unchanged here. Only a
        // null value switches to the no-meeting message.
        auditListByDatesVM.todoList.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it.isSuccess == true) {
                    setMonthlyResponse(it)
                }
            } else {
                mbinding.tvError1.visibility = View.VISIBLE
                mbinding.tvError1.text = getString(R.string.no_meeting)
                mbinding.exLvList.visibility = View.GONE
            }
        })

        // Any error string hides the list and shows the no-meeting text, plus a toast carrying the
        // message itself.
        auditListByDatesVM.errorMessage.observe(viewLifecycleOwner, Observer {
            mbinding.tvError1.visibility = View.VISIBLE
            mbinding.exLvList.visibility = View.GONE
            mbinding.tvError1.text = getString(R.string.no_meeting)
            CustomToast1.showToast(
                requireContext(),
                it,
                1,
                CustomToast1.ToastType.ERROR
            )
        })


    }

    /**
     * Builds a fresh adapter on every result. It passes the session's role name and user id so the
     * adapter can decide per row, and passes this fragment as the click listener.
     */
    private fun setMonthlyResponse(result: MeetingListByDatesJResponse?) {

        Log.e(TAG, "setMonthlyResponse: " + Utill.gson1?.toJson(result))

        if (result?.isSuccess == true) {
            Log.e("row", "" + result.details?.size.toString())

            val adapter = MyExpandableListAdapter(
                baseActivity,
                result.details,
                this,
                sessionManager.roleName["key_role_name"].toString(),
                sessionManager.userDetails["user_id"].toString()
            )
            mbinding.exLvList.setAdapter(adapter)
            mbinding.exLvList.setGroupIndicator(null)



            // A null details list makes the size null, which is not 0, so that case takes the else
            // branch and shows the list.
            if (result.details?.size == 0) {
                mbinding.exLvList.visibility = View.GONE
                mbinding.tvError1.visibility = View.VISIBLE
                mbinding.tvError1.text = getString(R.string.no_meeting)
                mbinding?.exLvList?.visibility = View.GONE
            } else {
                mbinding?.exLvList?.visibility = View.VISIBLE
                mbinding.tvError1.visibility = View.GONE
            }

        } else if (result?.isSuccess == false) {
            mbinding.tvError1.visibility = View.VISIBLE
            mbinding.tvError1.text = getString(R.string.no_meeting)
            mbinding?.exLvList?.visibility = View.GONE

        }
    }

    private fun getAuditList() {

        // Session values are read again on every call, so paging uses the current token and ids.
        // Only the token and the two dates go into the request; category_id is only logged.
        val authToken = sessionManager.accessToken["key_token"].toString()
        user_id = sessionManager.userDetails["user_id"].toString()
        user_role = sessionManager.userRole["key_role"].toString()
        val category_id = sessionManager.categoryID["key_category_id"].toString()
        val accept = Constants.ACCEPT

        Log.e(TAG, "callingMeetingbyDatesAPI accept: " + accept)
        Log.e(TAG, "callingMeetingbyDatesAPI user_id: " + user_id)
        Log.e(TAG, "callingMeetingbyDatesAPI user_role: " + user_role)
        Log.e(TAG, "callingMeetingbyDatesAPI startDT: " +  DateUtill.getYyyyMmDDFormate(
            DateUtill.getWeekStartDate(
                cal.time
            ))
        )
        Log.e(TAG, "callingMeetingbyDatesAPI endDT: " + DateUtill.getYyyyMmDDFormate(
            DateUtill.getWeekEndDate(
                cal.time
            ))
        )
        Log.e(TAG, "callingMeetingbyDatesAPI category_id: " + category_id)

        // When offline, no request is sent and the list is replaced by the empty message. The
        // header still names the new week, which has no data until a later successful call.
        if (Utill.isOnline(requireActivity())) {

            // The body is a JSON object with start_date and end_date. Both are computed from the
            // same cal value, so they bound the week the header shows for that day.
            val jsonObject = JSONObject()
            jsonObject.put(
                "start_date", DateUtill.getYyyyMmDDFormate(
                    DateUtill.getWeekStartDate(
                        cal.time
                    )).toString()
            )
            jsonObject.put(
                "end_date", DateUtill.getYyyyMmDDFormate(
                    DateUtill.getWeekEndDate(
                        cal.time
                    )).toString()
            )


            val requestBody =
                jsonObject.toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())

            auditListByDatesVM.getMeetingListByDates(
                "Bearer $authToken",
                accept,
                requestBody
            )
        } else {
            mbinding?.exLvList?.visibility = View.GONE
            mbinding.tvError1.visibility = View.VISIBLE
            mbinding.tvError1.text = getString(R.string.no_meeting)
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                1,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun initView() {
        // The guard keeps the chosen week when the view is rebuilt, for example after returning
        // from the calendar fragment.
        if (!::cal.isInitialized) cal = Calendar.getInstance(Locale.ENGLISH)
        mbinding.ivCalender.visibility = View.VISIBLE

        setHeaderText()
    }

    private fun clickListeners() {
        mbinding.ivCalender.setOnClickListener(this)
        mbinding.ivLeft.setOnClickListener(this)
        mbinding.ivRight.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_calender -> {
                val bundle = Bundle()
                // Passes the current day as milliseconds under "Month", so the calendar screen can
                // open at that date.
                bundle.putLong("Month", cal.timeInMillis)
                val fragment = CalendarViewFrag2()
                fragment.arguments = bundle
                FragBackStackUtil.showFreg(fragment, baseActivity)
            }
            R.id.iv_left -> {
                // Backward paging is allowed while the start of cal's month, as DateUtil gives it,
                // is not before calMin. For example, with calMin at 1 Jan: 10 Jan passes and
                // becomes 3 Jan. 3 Jan passes again and becomes 27 Dec. At 27 Dec the month starts
                // on 1 Dec, so paging stops. The last allowed step can therefore land in the month
                // before calMin.
                if (!DateUtil.firstDateOfMonth(cal.time).before(calMin.time)) {
                    cal.add(Calendar.DAY_OF_MONTH, -7)
                    setHeaderText()
                    getAuditList()
                }
            }
            R.id.iv_right -> {
                // This mirrors the backward check. Forward steps continue while the end of cal's
                // month is not after calMax, so the final step can land in the month after calMax.
                // Each step refreshes the header and sends a new request.
                if (!DateUtil.lastDateOfMonth(cal.time).after(calMax.time)) {
                    cal.add(Calendar.DAY_OF_MONTH, 7)
                    setHeaderText()
                    getAuditList()
                }
            }

            R.id.iv_info -> {

            }
        }
    }

    private fun setHeaderText() {
        // The header takes the week bounds from DateUtil, while getAuditList takes them from
        // DateUtill. The header matches the requested dates only while both compute the week the
        // same way.
        mbinding.tvDwm.text = (DateUtil.dd_MMM_yyyy.format(DateUtil.getWeekStartDate(cal.time)) + " to "
                + DateUtil.dd_MMM_yyyy.format(DateUtil.getWeekEndDate(cal.time)))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from a pushed fragment restores the up arrow and the
        // title. The next line's cast requires the host to be a HomeActivity.
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.title = "Calendar"
        (context as HomeActivity).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow. Popping the back stack returns to the previous
        // fragment instead of finishing the activity.
        if (item.itemId == android.R.id.home) {
            requireActivity().supportFragmentManager.popBackStack()
            return true
        }

        return super.onOptionsItemSelected(item)

    }

    override fun onCallClick(examData: AuditListItemm, pos: Int) {

        // Only a non-null, non-empty number is dialed. Comparing to "" with ignoreCase true acts
        // as a plain emptiness check.
        if (examData.customer?.phone != null && examData.customer?.phone?.equals(
                "",
                true
            ) != true
        ) {
            myDialerPermissions(examData.customer!!.phone)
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
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call. Here it
     * is still started only after CALL_PHONE is reported granted.
     */
    private fun myDialerPermissions(mobileNumber: String?) {

        /** CALL_PHONE permission */
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(
                Manifest.permission.CALL_PHONE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // check if all permissions are granted
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog(
                            "permissions",
                            "Granted"
                        )
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$mobileNumber")
                        startActivity(intent)
                    }

                    // check for permanent denial of any permission (offer a link to the app settings)
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        Utill.showLog(
                            "permissions",
                            "Denied"
                        )
                        Utill.showLog(
                            "permissions",
                            "Denied"
                        )
                        Snackbar.make(
                            mbinding.root,
                            "Phone Call permission is required to access this feature.",
                            Snackbar.LENGTH_LONG
                        )
                            .setAction("ACTION") {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                val uri = Uri.fromParts(
                                    "package",
                                    requireContext().packageName,
                                    null
                                )
                                intent.data = uri
                                requireContext().startActivity(intent)
                            }
                            .show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continuing the request skips any custom rationale, so the system prompt is
                    // shown again.
                    permissionToken.continuePermissionRequest()
                }
            })
            .withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread()
            .check()
    }

    override fun onMapClick(examData: AuditListItemm, pos: Int) {

        // When the customer latitude or longitude is null or empty, the map still opens at the
        // coordinates stored in the session. The toast then reports that the customer location is
        // missing.
        if (examData.customer?.latitude != null && !examData.customer?.latitude.equals(
                "",
                true
            ) && !examData.customer?.longitude.isNullOrEmpty()
        ) {
            var latitude = examData.customer?.latitude?.toDouble()
            var longitude = examData.customer?.longitude?.toDouble()
            val strUri =
                "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))
            startActivity(intent)

        } else {


            // If a session key is absent, the value is null, and string concatenation writes the
            // word null into the URI.
            val latitude = sessionManager.latitude["key_latitude"]?.toDouble()
            val longitude = sessionManager.longitude["key_longitude"]?.toDouble()
            val strUri =
                "geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(strUri))
            startActivity(intent)


            Log.e(TAG, "onMapClick latitude : " + examData.customer?.latitude)
            Log.e(TAG, "onMapClick longitude : " + examData.customer?.longitude)

            CustomToast1.showToast(
                requireContext(),
                "Location is not provided",
                1,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    override fun onItemClick(examData: AuditListItemm, pos: Int) {
        // The audit owner's id is compared as a string, so a null userId becomes "null" and
        // matches no real id. Matching incomplete audits go to the selfie activity, and other
        // audits open AuditDetailsFrag.
        if (user_id == examData.user?.userId.toString() && examData.status == "Incomplete") {

            if (RolePrivileges.ROLE_RM.equals(
                    examData.user?.userRole,
                    ignoreCase = true
                ) && "Customer".equals(examData.auditType, true)
            ) {

            } else {
                val intent = Intent(baseActivity, AuditDistanceSelfieActivity::class.java)
                intent.putExtra("AUDIT_ID", examData.id)
                requireContext().startActivity(intent)
            }
        } else {
            val bundle = Bundle()
            // examData.id must be non-null here, or the !! throws. The selfie branch above passes
            // the same id with putExtra under the same key.
            bundle.putInt("AUDIT_ID", examData.id!!)
            val fragment = AuditDetailsFrag()
            fragment.arguments = bundle
            FragBackStackUtil.showFreg(fragment, baseActivity)
        }
    }
}
