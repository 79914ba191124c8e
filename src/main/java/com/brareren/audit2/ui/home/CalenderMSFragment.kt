/*
 * Shows a month calendar of audits and, below it, the audits of one chosen day, both fetched
 * through three view models that share one MainRepository. onCreateView builds the view models,
 * then runs initialization, getDataFromIntent, calenderListener and viewModelDataObservers in that
 * order, and onResume requests the current month's audit dates plus the list for the month's first
 * date. Responses come back through LiveData observers: the by-dates response becomes red event
 * dots on the calendar, and the by-day response fills the RecyclerView through DayListAdapter. Day
 * taps and month scrolls send new requests, and the adapter's call and map callbacks open the
 * dialer or a geo view.
 */
package com.brareren.audit2.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.sundeepk.compactcalendarview.CompactCalendarView
import com.github.sundeepk.compactcalendarview.domain.Event
import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentCalenderMSBinding
import com.brareren.audit2.factories.AuditListByDatesVMFactory
import com.brareren.audit2.factories.AuditListByDayVMFactory
import com.brareren.audit2.factories.LogoutVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.common_response.CommonResponse
import com.brareren.audit2.responses.meetlistbtdates.DetailsItemm
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesJResponse
import com.brareren.audit2.responses.meetlistbyday.AuditListItem
import com.brareren.audit2.responses.meetlistbyday.MeetingListByDayJResponse
import com.brareren.audit2.responses.userdetails.DetailItem
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.DayListAdapter
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.DateUtill
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.AuditListByDatesViewModel
import com.brareren.audit2.viewmodels.AuditListByDayViewModel
import com.brareren.audit2.viewmodels.LogoutViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Serves as the DayListAdapter's item click listener for the call and map buttons and as a toolbar
 * menu listener; the host must be a BaseActivity because onAttach casts the context to it.
 */
class CalenderMSFragment : Fragment(), DayListAdapter.OnItemClickListener, Toolbar.OnMenuItemClickListener {
    var TAG: String = this.javaClass.simpleName
    lateinit var mbinding: FragmentCalenderMSBinding
    /**
     * Set in onAttach; passed to the adapter as its context and used for the action bar in
     * onResume.
     */
    lateinit var activity: BaseActivity
    lateinit var viewModel: LogoutViewModel
    lateinit var auditListByDateVM: AuditListByDatesViewModel
    lateinit var auditListByDayVM: AuditListByDayViewModel
    lateinit var rccdetails: DetailItem
    lateinit var sessionManager: SessionManager
    /**
     * startDT and endDT hold the current month's first and last dates from initialization;
     * onResume requests this range on every resume, whatever month the calendar shows.
     */
    lateinit var endDT: Date
    lateinit var startDT: Date

    /**
     * Emptied and refilled from each by-day response, then handed to the adapter through setTodos.
     */
    var auditListByDayAL =  mutableListOf<AuditListItem>()
    /**
     * Replaced by the response list on each non-empty by-dates response.
     */
    var auditListByDateAL =  mutableListOf<DetailsItemm>()
    private val adapter = DayListAdapter()
    private var shouldShow = false
    private val calCurrent = Calendar.getInstance(Locale.ENGLISH)
    /**
     * Moved to the time in the "Month" argument when one is given, otherwise reset to now in
     * getDataFromIntent.
     */
    private var cal = Calendar.getInstance(Locale.ENGLISH)
    private val calMin = Calendar.getInstance(Locale.ENGLISH)
    private val calMax = Calendar.getInstance(Locale.ENGLISH)
    private val currentCalender = Calendar.getInstance(Locale.getDefault()) // get current date time with Calendar()
    /**
     * Used to turn each audit's auditDate into a Date for a calendar event.
     */
    private val dateFormatForCal: SimpleDateFormat = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())
    /**
     * Request format for both endpoints: dates go out as yyyy-MM-dd.
     */
    private val dateFormatForAPI = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    /**
     * Header text over the calendar, for example a month shown as "MMM - yyyy".
     */
    private val dateFormatForMonth = SimpleDateFormat("MMM - yyyy", Locale.getDefault())

    /**
     * Values read from SessionManager in getDataFromIntent; authToken is sent as a Bearer header
     * on every request.
     */
    lateinit var authToken: String
    lateinit var user_id: String
    lateinit var user_role: String
    lateinit var category_id: String
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a BaseActivity throws ClassCastException here.
        activity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets this fragment take part in the options menu; menu clicks are handled in
        // onMenuItemClick.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentCalenderMSBinding.inflate(layoutInflater)
        // Event dots for a selected day are drawn under that day rather than being hidden by the
        // selection.
        mbinding.calView.shouldDrawIndicatorsBelowSelectedDays(true)

        val retrofitService = RetrofitService.getInstance()
        // The same repository instance backs the logout, by-dates and by-day view models.
        val mainRepository = MainRepository(retrofitService)

        // Owned by the fragment, so these view models outlive a recreated view and keep their
        // LiveData values.
        viewModel = ViewModelProvider(
            this, LogoutVMFactory(requireContext(), mainRepository)
        ).get(LogoutViewModel::class.java)

        auditListByDateVM = ViewModelProvider(
            this, AuditListByDatesVMFactory(requireContext(), mainRepository)
        ).get(AuditListByDatesViewModel::class.java)

        auditListByDayVM = ViewModelProvider(
            this, AuditListByDayVMFactory(requireContext(), mainRepository)
        ).get(AuditListByDayViewModel::class.java)

        sessionManager = SessionManager(requireActivity())
        // initialization must run before getDataFromIntent, because the latter logs startDT and
        // endDT, and reading an unset lateinit field throws UninitializedPropertyAccessException.
        initialization()
        getDataFromIntent()
        calenderListener()
        viewModelDataObservers()
        return mbinding.root
    }

    private fun getDataFromIntent() {
        authToken = sessionManager.accessToken.get("key_token").toString()
        user_id = sessionManager.userDetails.get("user_id").toString()
        user_role = sessionManager.userRole.get("key_role").toString()
        category_id = sessionManager.categoryID.get("key_category_id").toString()
        Log.e(TAG,"callingMeetingbyDatesAPI accept: "+Constants.ACCEPT)
        Log.e(TAG,"callingMeetingbyDatesAPI user_id: "+user_id)
        Log.e(TAG,"callingMeetingbyDatesAPI user_role: "+user_role)
        Log.e(TAG,"callingMeetingbyDatesAPI startDT: "+startDT)
        Log.e(TAG,"callingMeetingbyDatesAPI endDT: "+endDT)
        Log.e(TAG,"callingMeetingbyDatesAPI category_id: "+category_id)
        val temp: Bundle? = arguments
        if (temp != null) {

            // "Month" carries epoch milliseconds; -1 is the default that marks the key as absent.
            if (temp.getLong("Month", -1) != -1L) {
                val calDate = Date()
                calDate.time = temp.getLong("Month", -1)
                cal.time = calDate
            }

            if (temp.getString("object") != null) {
                // When the "object" key is missing, rccdetails stays uninitialized.
                rccdetails = Utill.gson!!.fromJson(temp.getString("object"), DetailItem::class.java)
            }

        } else {
            // Without arguments the calendar field falls back to the current time.
            cal = Calendar.getInstance(Locale.ENGLISH)
        }
    }

    private fun initialization() {

        // calMax becomes one month ahead and then DateUtil.lastDateOfMonth of that; calMin becomes
        // one month back and then DateUtil.firstDateOfMonth of that.
        calMax.add(Calendar.MONTH, 1)
        // convert to last date of month format
        calMax.time = DateUtil.lastDateOfMonth(calMax.time)
        calMin.add(Calendar.MONTH, -1)
        calMin.time = DateUtil.firstDateOfMonth(calMin.time)
        mbinding.calView.setUseThreeLetterAbbreviation(false)
        mbinding.calView.setFirstDayOfWeek(Calendar.MONDAY)
        mbinding.calView.displayOtherMonthDays(false)

        // Sets the header once, before any day tap or month scroll updates it.
        mbinding.tvMonth.text = dateFormatForMonth.format(mbinding.calView.firstDayOfCurrentMonth)

        mbinding.gvDayList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mbinding.gvDayList.hasFixedSize()
        mbinding.gvDayList.adapter = adapter


        Log.e(TAG,"onCreateView getCurrentDate: "+DateUtill.getCurrentDate())
        // Both bounds come from the current date; the !! throws if Utill returns null.
        startDT = Utill.firstDateOfMonth(currentCalender.time)!!
        endDT = Utill.lastDateOfMonth(currentCalender.time)!!
        Log.e(TAG,"onCreateView startDT: "+startDT)
        Log.e(TAG,"onCreateView enddate: "+endDT)

    }

    private fun viewModelDataObservers() {
        // The list observers use the view lifecycle owner, so they stay active only while this
        // view exists.
        viewModel.todoList.observe(viewLifecycleOwner) {
            setLogoutResponse(it)
        }

        // Error observers use the fragment as owner, not the view, so they remain registered for
        // as long as the fragment lives, even after its view is gone.
        viewModel.errorMessage.observe(this) {
            CustomToast1.showToast(
                requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
            )
        }

        auditListByDayVM.todoList.observe(viewLifecycleOwner) {
            // A null response is shown as a request timeout, and the list is left as it was.
            if (it != null)
                setAuditListByDayResponse(it)
            else
                CustomToast1.showToast(
                    requireContext(), getString(R.string.error_request_timeout), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
                )
        }

        auditListByDayVM.errorMessage.observe(this) {
            CustomToast1.showToast(
                requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
            )
        }

        auditListByDateVM.todoList.observe(viewLifecycleOwner) {
            if (it != null)
                setAuditListByDatesResponse(it)
            else
                CustomToast1.showToast(
                    requireContext(), getString(R.string.error_request_timeout), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
                )

        }

        auditListByDateVM.errorMessage.observe(this) {
            CustomToast1.showToast(
                requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * When details is null nothing changes; when it is empty the day list is cleared but the
     * calendar dots from the previous month stay, since removeAllEvents is not called on this
     * branch.
     */
    private fun setAuditListByDatesResponse(it: MeetingListByDatesJResponse) {
        if (it?.details != null) {
            if (it.details.size > 0){
                Log.e(TAG,"setAuditListByDates: "+it)
                settingEventsByDates(it?.details)
            }
            else
            {
                Log.e(TAG,"setAuditListByDates is less than 0: ")
                auditListByDayAL.clear()
                mbinding.gvDayList.removeAllViews()
                adapter.notifyDataSetChanged()
            }

        }
    }

    private fun settingEventsByDates(details: List<DetailsItemm>?) {
        // Old dots and both lists are cleared first, so each response replaces the previous
        // month's markers instead of adding to them.
        mbinding.calView.removeAllEvents()
        auditListByDayAL.clear()
        mbinding.gvDayList.removeAllViews()
        auditListByDateAL.clear()
        // The response list itself becomes the field; the caller has already checked details for
        // null, since a null here would fail the cast.
        auditListByDateAL = details as MutableList<DetailsItemm>
        Log.e(TAG,"settingEventsByDates auditList size: "+auditListByDateAL?.size)
        if (auditListByDateAL != null) {
            // Nested loop: each DetailsItemm holds an auditList, and every audit in it gets its
            // own dot, so a day with three audits gets three dots.
            for (ii in auditListByDateAL!!)
            {
                if (ii != null)
                {
                    for (i in ii.auditList)
                    {
                        Log.e(TAG,"settingEventsByDates date : "+i!!.auditDate)
                        Log.e(TAG,"settingEventsByDates: "+ DateUtill.dateFormater(i?.auditDate, dateFormatForCal))
                        // Each dot stores the customer name of the audit it stands for. An
                        // auditDate that dateFormater cannot turn into a date throws
                        // NullPointerException at the !!.
                        val event = Event(Color.RED, DateUtill.dateFormater(i?.auditDate, dateFormatForCal)!!,i?.customer?.name)
                        mbinding.calView.addEvent(event)
                    }


                }
            }
        }
    }

    private fun setAuditListByDayResponse(response: MeetingListByDayJResponse?) {
        Log.e(TAG, "setAuditListByDay: "+response)
        // Clearing before addAll keeps the list from growing across requests; the !! throws
        // NullPointerException when details or its auditList is missing from a non-null response.
        auditListByDayAL.clear()
        mbinding.gvDayList.removeAllViews()
        auditListByDayAL.addAll(response?.details?.auditList!!)
        // The fragment itself is passed as the item listener, which routes taps to onCallClick and
        // onMapClick.
        adapter.setTodos(auditListByDayAL, activity,this )
    }

    private fun calenderListener() {
        mbinding.calView.setListener(object : CompactCalendarView.CompactCalendarViewListener {
            override fun onDayClick(dateClicked: Date) {
                Utill.lastDateOfMonth(dateClicked)
                // The dots for the tapped day are only logged; the list shown still comes from the
                // server.
                val events: List<Event> = mbinding.calView.getEvents(dateClicked)
                Log.e(TAG,"inside onclick " + dateFormatForAPI.format(dateClicked))
                Log.e(TAG,"inside onclick events " + events.size + events)
                    mbinding.tvMonth.text = dateFormatForMonth.format(dateClicked)
                // The tapped day goes out as yyyy-MM-dd, and the answer arrives through the by-day
                // observer.
                callingMeetingbyDayAPI(dateFormatForAPI.format(dateClicked))

            }

            override fun onMonthScroll(firstDayOfNewMonth: Date) {
                // The new month's end bound comes from Utill.lastDateOfMonth, so the request
                // covers the whole month that scrolled into view.
                var enddate = Utill.lastDateOfMonth(firstDayOfNewMonth)
                Log.e(TAG,"onMonthScroll firstDayOfNewMonth: " + firstDayOfNewMonth)
                Log.e(TAG,"onMonthScroll enddate: " + dateFormatForAPI.format(enddate))
                mbinding.tvMonth.text = dateFormatForMonth.format(firstDayOfNewMonth)
                callingMeetingbyDatesAPI(
                    dateFormatForAPI.format(firstDayOfNewMonth),
                    dateFormatForAPI.format(enddate)
                )
                // After a scroll, the list below shows the audits of the new month's first day.
                callingMeetingbyDayAPI(dateFormatForAPI.format(firstDayOfNewMonth))
            }
        })
        mbinding.prevMonth.setOnClickListener()
        {
            // Dots and list rows are cleared before scrolling, so the old month's data is not left
            // on screen while the new requests run.
            mbinding.calView.removeAllEvents()
            mbinding.gvDayList.removeAllViews()
            mbinding.calView.scrollLeft()
        }

        mbinding.nextMonth.setOnClickListener()
        {
            mbinding.calView.removeAllEvents()
            mbinding.gvDayList.removeAllViews()
            mbinding.calView.scrollRight()
        }
    }


    /**
     * The endDT parameter shadows the endDT field inside this method, so the request uses the
     * caller's value.
     */
    private fun callingMeetingbyDatesAPI(startDt: String, endDT: String) {
        mbinding.gvDayList.removeAllViews()
        val jsonObject = JSONObject()
        jsonObject.put("start_date", startDt)
        jsonObject.put("end_date", endDT)
        // Body is {"start_date": ..., "end_date": ...} sent as application/json.
        val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // When offline, no request is made and only a toast is shown.
        if (Utill.isOnline(requireContext()))
        auditListByDateVM.getMeetingListByDates("Bearer $authToken", Constants.ACCEPT, requestBody)
        else{
            CustomToast1.showToast(
                requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun callingMeetingbyDayAPI(selectedDt: String) {
        Log.e(TAG,"callingMeetingbyDayAPI user_id: "+user_id)
        Log.e(TAG,"callingMeetingbyDayAPI user_role: "+user_role)
        Log.e(TAG,"callingMeetingbyDayAPI selectedDt: "+selectedDt)
        Log.e(TAG,"callingMeetingbyDayAPI category_id: "+category_id)
        val jsonObject = JSONObject()
        // The single-day request body carries only audit_date.
        jsonObject.put("audit_date", selectedDt)
        val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        if (Utill.isOnline(requireContext()))
        auditListByDayVM.getMeetingListByDay("Bearer $authToken", Constants.ACCEPT, requestBody)
        else{
            CustomToast1.showToast(
                requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun callLogout() {
        // Reads the token again from the session rather than the field set in getDataFromIntent.
        val authToken = sessionManager.accessToken.get("key_token").toString()

        if (authToken != null) {
            if (Utill.isOnline(requireContext())) {
                // Logout is sent only after the user confirms in the dialog; the result then
                // arrives in setLogoutResponse.
                Utill.showDialog(
                    requireContext(), UserUtils.getUserName, getString(R.string.confirm_logout),
                    getString(R.string.yes)
                ) { dialog, which ->
                    viewModel.logout("Bearer $authToken", Constants.ACCEPT)
                    dialog.dismiss()
                }
            } else
                CustomToast1.showToast(
                    requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
                )
        }
    }

    /**
     * Shows the server message, clears the session and finishes the host activity, whatever
     * message the response holds.
     */
    private fun setLogoutResponse(it: CommonResponse?) {
        CustomToast1.showToast(
            requireContext(), it?.message, Toast.LENGTH_SHORT, CustomToast1.ToastType.SUCCESS
        )
        sessionManager.logoutUser()
        requireActivity().finish()
    }

    override fun onCallClick(examData: AuditListItem, pos: Int) {
        // The dialer opens only when the customer has a phone number that is not empty; equals
        // with true ignores case.
        if (examData?.customer?.phone != null && !examData?.customer?.phone.equals("",true))
        {
            myDialerPermissions(examData?.customer?.phone)
        }
    }

    private fun myDialerPermissions(mobileNumber: String?) {
        // Asks for CALL_PHONE through Dexter, using the application context; the result is
        // delivered to the listener below.
        Dexter.withContext(requireContext().applicationContext).withPermissions(
            *arrayOf<String>(Manifest.permission.CALL_PHONE)
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                // Granted: opens the dialer with the number prefilled through a tel: URI.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Utill.showLog("permissions", "Granted")
                    val intent = Intent("android.intent.action.DIAL")
                    intent.data = Uri.parse("tel:$mobileNumber")
                    startActivity(intent)
                }
                // Checked separately from the grant above; a permanent denial shows a snackbar
                // whose action opens this app's settings page, since the system will not ask
                // again.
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
                    ) { view ->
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
                // Goes on with the system request without showing any rationale first.
                permissionToken.continuePermissionRequest()
            }
        }).withErrorListener { dexterError -> Utill.showLog("permissions", "dexterError :" + dexterError.name) }
            .onSameThread().check()
    }

    /**
     * Gated on the same phone check as onCallClick, and it opens a fixed geo URI in any app that
     * handles ACTION_VIEW, whatever item was tapped.
     */
    override fun onMapClick(examData: AuditListItem, pos: Int) {
        if (examData?.customer?.phone != null && !examData?.customer?.phone.equals("",true))
        {
            val gmmIntentUri = Uri.parse("geo:30.92401,75.80896?q=30.92401,75.80896")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        }
    }

    override fun onResume() {
        super.onResume()

        // The !! throws NullPointerException if the host activity has no support action bar.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.title = "Calendar"
        // Each resume reloads the current month's dots and the list for its first date.
        callingMeetingbyDatesAPI(dateFormatForAPI.format(startDT), dateFormatForAPI.format(endDT))
        callingMeetingbyDayAPI(dateFormatForAPI.format(startDT))
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the home item pops the back stack; every branch of the when makes the same
        // popBackStack call.
        if (item.itemId == android.R.id.home)
        {
            when (requireActivity().supportFragmentManager.backStackEntryCount) {

                0 -> requireActivity().supportFragmentManager.popBackStack()

                1 -> requireActivity().supportFragmentManager.popBackStack()

                else -> requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // Returns true for every item, so no menu click is passed on to other handlers.
        return true
    }

}
