/*
 * Shows a month grid of audit meetings with a coloured marker on each day that has meetings, and
 * lists one day's meetings below the grid with call and map actions for each meeting. Four view
 * models share one MainRepository; the fragment sends requests through them, and LiveData
 * observers registered in checkDataObserver rebuild the grid or the list when results arrive. The
 * visible month lives in cal and the picked day in selectedDate. refreshHint and refreshEventHint
 * record which day request and which month request ran last, so swipe-to-refresh can repeat them.
 * Session values must be loaded before the first request is sent.
 */
package com.brareren.audit2.ui.home

import android.Manifest
import android.app.Dialog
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
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.CalendarViewFrag2Binding
import com.brareren.audit2.factories.AuditListByDatesVMFactory
import com.brareren.audit2.factories.AuditListByDayVMFactory
import com.brareren.audit2.factories.AuditListByRegionVMFactory
import com.brareren.audit2.factories.RegionListVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.eventmodel.MeetingModel
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesJResponse
import com.brareren.audit2.responses.meetlistbtdates.MeetingListByDatesResponse
import com.brareren.audit2.responses.meetlistbyday.AuditListItem
import com.brareren.audit2.responses.meetlistbyday.MeetingListByDayJResponse
import com.brareren.audit2.responses.userslist.DetailsItem
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.BaseFragment
import com.brareren.audit2.ui.adapters.CalendarDayGridAdapter1
import com.brareren.audit2.ui.adapters.CalendarGridAdapter1
import com.brareren.audit2.ui.adapters.UnConfirmMeetingListAdapter1
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.CalDateListener
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.DateUtill
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.OnItemClickListener
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.AuditListByDatesViewModel
import com.brareren.audit2.viewmodels.AuditListByDayViewModel
import com.brareren.audit2.viewmodels.AuditListByRegionViewModel
import com.brareren.audit2.viewmodels.ProfileViewModel
import com.brareren.audit2.viewmodels.RegionListViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Implements four listener interfaces, so the swipe layout, the calendar grid adapter, the meeting
 * list adapter and the arrow and day buttons all call back into this one instance. Each callback
 * reads and updates the shared fields below.
 */
class CalendarViewFrag2 : BaseFragment(), SwipeRefreshLayout.OnRefreshListener, CalDateListener, OnItemClickListener, View.OnClickListener {
    var TAG: String = this.javaClass.simpleName

    /**
     * Six rows of seven days. setUpCalendarAdapter fills exactly this many cells, so every month
     * fits. The largest case is a 31-day month whose 1st is a Saturday: 6 leading cells + 31 = 37,
     * which is within 42.
     */
    private val MAX_CALENDAR_COLUMN = 42
    private val calCurrent: Calendar = Calendar.getInstance(Locale.ENGLISH) //get current date
    private var cal: Calendar = Calendar.getInstance(Locale.ENGLISH) //var for currently visible item
    /**
     * calMin and calMax are navigation bounds set in initializationData. For a device date in
     * month M, calMin becomes the first day of M-1 and calMax the last day of M+1.
     */
    private val calMin: Calendar = Calendar.getInstance(Locale.ENGLISH)
    private val calMax: Calendar = Calendar.getInstance(Locale.ENGLISH)
    /**
     * Day last picked in the grid, recorded by onDateChange. While it is null, the day lists fall
     * back to calCurrent.
     */
    private var selectedDate: Date? = null
    private var selectedDate2: Date? = null
    private val dayArr = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    /**
     * Dates for the 42 grid cells, cleared and refilled in place by setUpCalendarAdapter.
     */
    private var dayValueInCells: MutableList<Date> = ArrayList<Date>()
    /**
     * Per-day markers built from the month response. The list is cleared and rebuilt on each
     * successful response and handed to CalendarGridAdapter1.
     */
    var mEvents: MutableList<MeetingModel> = ArrayList<MeetingModel>()
    private lateinit var categoryID: String
    private lateinit var userId: String
    private lateinit var userId1: String
    private lateinit var authToken: String
    private lateinit var userRole1: String
    private lateinit var category: String
    private lateinit var regionId: String
    private lateinit var regionName: String
    private lateinit var email: String
    private lateinit var dateFormat: String
    /**
     * Which day request getRefreshList repeats: 1 after getMeetingsList, 2 after
     * getListByDayForRegion. At 0, before either has run, getRefreshList sends nothing.
     */
    private var refreshHint = 0
    private var listBydate = 0
    /**
     * Which month request onRefresh repeats: getDateEvents sets 0 and getListByRegion sets 1.
     */
    private var refreshEventHint = 0
    private var expectedAmount = 0.0
    private var collection = 0.0
    private var pending = 0.0

    /**
     * Set by onCallClick just before the permission check, because the Dexter callback runs later
     * and reads the number from here.
     */
    lateinit var mobileNumber: String

    lateinit var regionListVM: RegionListViewModel
    lateinit var activity: BaseActivity
    lateinit var mbinding: CalendarViewFrag2Binding
    lateinit var auditListByDatesVM: AuditListByDatesViewModel

    lateinit var auditListByDayVM: AuditListByDayViewModel
    lateinit var auditListByRegionVM: AuditListByRegionViewModel
    lateinit var viewModelprofile: ProfileViewModel //profile view model instance

    lateinit var sessionManager //session manager instance
            : SessionManager
    private var dialog: Dialog? = null
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Entries shown in spinner sp1. The selected spinner position is mapped back into this list to
     * find the region id.
     */
    private var regionLIst: MutableList<com.brareren.audit2.responses.regionlist.DetailsItem> = ArrayList<com.brareren.audit2.responses.regionlist.DetailsItem>()
    private var rccdetails: com.brareren.audit2.responses.userslist.DetailsItem? = null
    /**
     * The cast requires the host to be a HomeActivity; any other host throws ClassCastException
     * here. The result is kept as BaseActivity for action bar and fragment manager access.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as HomeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the up arrow item.
        setHasOptionsMenu(true)
    }

    /**
     * The calls after the view models run in a fixed order. initializationData needs
     * sessionManager. registerClickListener sends the first requests, which read the lateinit
     * authToken, userId and userRole1 that initializationData sets, so calling it earlier throws
     * UninitializedPropertyAccessException. The observers are registered before any of those
     * requests go out.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mbinding = CalendarViewFrag2Binding.inflate(layoutInflater)
        val mainRepository = MainRepository(RetrofitService.getInstance())
        regionListVM = ViewModelProvider(this, RegionListVMFactory(activity, mainRepository)).get(RegionListViewModel::class.java)
        auditListByDayVM = ViewModelProvider(this, AuditListByDayVMFactory(activity, mainRepository)).get(AuditListByDayViewModel::class.java)
        auditListByDatesVM = ViewModelProvider(this, AuditListByDatesVMFactory(activity, mainRepository)).get(AuditListByDatesViewModel::class.java)
        auditListByRegionVM = ViewModelProvider(this, AuditListByRegionVMFactory(activity, mainRepository)).get(AuditListByRegionViewModel::class.java)
        sessionManager = SessionManager(activity)
        swipeRefreshLayout = mbinding.srlRefresh
        swipeRefreshLayout.setOnRefreshListener(this)
        initViews()
        initializationData()
        checkDataObserver()
        registerClickListener()
        return mbinding.root
    }

    /**
     * Besides wiring the buttons, this builds both grids and sends the first month-marker request,
     * so this is where the screen starts loading.
     */
    private fun registerClickListener() {
        mbinding.ivLeft.setOnClickListener(this)
        mbinding.ivRight.setOnClickListener(this)
        mbinding.ivCalendarDay.setOnClickListener(this)
        setUpDayCalendarAdapter()
        setUpCalendarAdapter()
        getDateEvents(userId, userRole1)
        if (isOnline(requireActivity())) {
            // The day list is requested only when cal still holds today's date, compared as
            // formatted strings. When a Month argument has moved cal to another day, no day list
            // is requested here.
            if (DateUtill.getYyyyMmDDFormate(calCurrent.time).equals(DateUtill.getYyyyMmDDFormate(cal.time))) {
                getMeetingsList(calCurrent.time, userId, userRole1)
            }
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
        Log.e(TAG, "month" + DateUtil.getMonthInt(calCurrent.time))
        Log.e(TAG, "month2" + DateUtil.getMonthInt(cal.time))
        // Choosing a region switches both lists to the region endpoint. The day request is sent
        // only when the picked date, or today if none is picked, falls in the visible month. The
        // month-wide region request is always sent after that.
        mbinding.sp1.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, l: Long) {
                if (position > -1) {
                    userId = userId1
                    regionId = "" + regionLIst[mbinding.sp1.selectedItemPosition - 1].id
                    if (selectedDate == null && DateUtil.getMonthInt(calCurrent.time) == DateUtil.getMonthInt(cal.time)) {
                        getListByDayForRegion(calCurrent.time, regionId, userId, userRole1)
                    } else if (selectedDate != null && DateUtil.getMonthInt(selectedDate!!) == DateUtil.getMonthInt(cal.time)) {
                        getListByDayForRegion(selectedDate!!, regionId, userId, userRole1)
                    }
                    getListByRegion(regionId, userId, userRole1)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Month-wide region request. It passes the first and last date of the visible month, plus the
     * region and category ids, as separate arguments instead of a JSON body. It sets
     * refreshEventHint to 1, so onRefresh repeats this request instead of getDateEvents.
     */
    private fun getListByRegion(region_id: String, user_id: String, userRole: String) {
        refreshEventHint = 1
        if (isOnline(requireActivity())) {
            expectedAmount = 0.0
            collection = 0.0
            pending = 0.0
            listBydate = 1
            mbinding.rvList.setVisibility(View.GONE)
            auditListByRegionVM.getMeetingListByDatesRegion("Bearer " + authToken, Constants.ACCEPT, user_id, userRole, DateUtill.getYyyyMmDDFormate(DateUtil.firstDateOfMonth(cal.time)).toString(), DateUtill.getYyyyMmDDFormate(DateUtil.lastDateOfMonth(cal.time)).toString(), region_id, categoryID)
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Requests the visible month's meetings for the markers. The body holds start_date and
     * end_date, taken from firstDateOfMonth and lastDateOfMonth of cal, so callers move cal first.
     * The progress indicator shown here is hidden by the auditListByDatesVM observer.
     */
    private fun getDateEvents(user_id: String, user_role: String) {
        refreshEventHint = 0
        if (isOnline(requireActivity())) {
            showProgress()
            expectedAmount = 0.0
            collection = 0.0
            pending = 0.0
            listBydate = 0
            mbinding.rvList.setVisibility(View.GONE)
            mbinding.tvError.setVisibility(View.GONE)
            val jRequestBodyForLogin = JSONObject()
            jRequestBodyForLogin.put("start_date", DateUtill.getYyyyMmDDFormate(DateUtil.firstDateOfMonth(cal.time)).toString())
            jRequestBodyForLogin.put("end_date", DateUtill.getYyyyMmDDFormate(DateUtil.lastDateOfMonth(cal.time)).toString())

            val body = jRequestBodyForLogin.toString().toRequestBody("application/json".toMediaTypeOrNull())
            Log.e(TAG, "getMeetingsList request params : $jRequestBodyForLogin")

            auditListByDatesVM.getMeetingListByDates("Bearer " + authToken,
                Constants.ACCEPT, body)
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun getMeetingsList(date: Date, user_id: String, userRole: String) {
        refreshHint = 1
        if (isOnline(requireActivity())) {
            mbinding.rvList.setVisibility(View.GONE)
            mbinding.tvError.setVisibility(View.GONE)
            Log.e(TAG, "getMeetingsList audit_date : " + DateUtill.getYyyyMmDDFormate(date))
            val jRequestBodyForLogin = JSONObject()
            jRequestBodyForLogin.put("audit_date", DateUtill.getYyyyMmDDFormate(date).toString())

            val body = jRequestBodyForLogin.toString().toRequestBody("application/json".toMediaTypeOrNull())
            Log.e(TAG, "getMeetingsList request params : $jRequestBodyForLogin")

            auditListByDayVM.getMeetingListByDay("Bearer " + authToken,
                Constants.ACCEPT, body)
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they stop delivering once the view is
     * destroyed. Each one only updates the view or shows a toast; none of them sends a new
     * request.
     */
    private fun checkDataObserver() {

        regionListVM.todoList.observe(viewLifecycleOwner, Observer { listResponse ->
            hideProgress()
            if (listResponse.isSuccess == true) {
                // Appends to regionLIst instead of replacing it, then binds a new ArrayAdapter,
                // which shows each entry by its toString().
                regionLIst.addAll(listResponse.details)

                val dataAdapter = ArrayAdapter(requireActivity(),
                    R.layout.simple_spinner_item, regionLIst)

                dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                mbinding.sp1.adapter = dataAdapter
            }
        })

        // An empty auditList shows the no_meeting text in place of the list. A null response shows
        // a toast naming selectedDate, or "Today" when no date was picked.
        auditListByDayVM.todoList.observe(viewLifecycleOwner, Observer { details: MeetingListByDayJResponse? ->
            hideProgress()
            if (details != null) {
                Log.e(TAG, "checkDataObserver response : " + Utill.gson1?.toJson(details))

                if (details.isSuccess == true) {
                    hideProgress()
                    if (details.details != null) {
                        Log.e(TAG, "row" + details.details.auditList.size)
                        // This fragment is passed as the item listener, so the adapter's call and
                        // map actions arrive in onCallClick and onMapClick.
                        val auditExperienceAdapter = UnConfirmMeetingListAdapter1(requireActivity(), details.details.auditList,
                            this, userRole1)
                        mbinding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        mbinding.rvList.adapter = auditExperienceAdapter
                        if (details.details.auditList.size == 0) {
                            mbinding.tvError.visibility = View.VISIBLE
                            mbinding.tvError.text = getString(R.string.no_meeting)
                            mbinding.rvList.visibility = View.GONE
                        } else {
                            mbinding.tvError.visibility = View.GONE
                            mbinding.rvList.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                mbinding.tvError.visibility = View.GONE
                mbinding.rvList.visibility = View.VISIBLE
                CustomToast1.showToast(requireContext(), getString(R.string.no_meeting_for_selected_day,
                    selectedDate?.let { DateUtill.getYyyyMmDDFormate(it) } ?: "Today"
                ), Toast.LENGTH_LONG,
                    CustomToast1.ToastType.ERROR)
            }
        })

        auditListByDayVM.errorMessage.observe(viewLifecycleOwner, androidx.lifecycle.Observer { s ->
            CustomToast1.showToast(requireContext(), s,
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR)
        })

        auditListByDatesVM.errorMessage.observe(viewLifecycleOwner, androidx.lifecycle.Observer { s ->

            CustomToast1.showToast(requireContext(), s,
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR)
        })
        // Turns the month response into one MeetingModel per day that has meetings, then redraws
        // the grid. When isSuccess is not true, the old markers stay as they are.
        auditListByDatesVM.todoList.observe(viewLifecycleOwner) { details: MeetingListByDatesJResponse? ->
            hideProgress()
            if (details != null) {

                Log.e(TAG, "checkDataObserver listbyDates : " + Utill.gson1?.toJson(details))
                if (details.isSuccess == true) {
                    Log.e(TAG, "row" + details.details?.size)
                    // Cleared before rebuilding, so markers from an earlier month do not carry
                    // into this month's grid.
                    mEvents.clear()
                    for (item in details.details!!) {
                        val listItems = item?.auditList!!
                        val model = MeetingModel()
                        model.date = "" + item.date
                        // Days with no meetings get no marker. The colour compares the confirmed
                        // count with the meeting count: 3 of 3 confirmed gives Primary, 1 of 3
                        // gives Amber, and 0 of 3 gives Red. A confirmed count above the meeting
                        // count also gives Red.
                        if (listItems != null && listItems.size > 0) {
                            val confirmedCounter: Long = item.confirmedCounter?.toLong()!!
                            if (confirmedCounter == listItems.size.toLong()) {
                                model.color = "Primary"
                            } else if (confirmedCounter < listItems.size.toLong() &&
                                confirmedCounter != listItems.size.toLong() &&
                                confirmedCounter != 0L
                            ) {
                                model.color = "Amber"
                            } else {
                                model.color = "Red"
                            }
                            model.meetings = "" + listItems.size
                            mEvents.add(model)
                        }
                    }
                    // Rebuilds the whole grid so that CalendarGridAdapter1 receives the new
                    // mEvents.
                    setUpCalendarAdapter()
                } else {
                    hideProgress()
                }
            }
        }
        auditListByRegionVM.todoList.observe(viewLifecycleOwner) { details: MeetingListByDatesResponse? -> }
        auditListByRegionVM.errorMessage.observe(viewLifecycleOwner, androidx.lifecycle.Observer { s ->

            CustomToast1.showToast(requireContext(), s,
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR)
        })
    }

    /**
     * Hides the filter row and the day-view button by default. getIntentData runs later and shows
     * the button for the RTM and PM roles, so this must run before it.
     */
    private fun initViews() {
        mbinding.llFilter.visibility = View.GONE
        mbinding.ivCalendarDay.visibility = View.GONE
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mbinding.rvList.layoutManager = layoutManager
    }

    /**
     * Reads the token, user, role, category, region, email and date format from SessionManager; if
     * a lookup yields null, toString() turns it into the text "null". It also sets calMin and
     * calMax and then applies the fragment arguments, so each call resets cal to the Month
     * argument when one was passed.
     */
    private fun initializationData() {
        authToken = sessionManager.accessToken["key_token"].toString()
        userId = sessionManager.userDetails["user_id"].toString()
        userId1 = userId
        userRole1 = sessionManager.roleName["key_role_name"].toString()
        category = sessionManager.auditCategory["key_category"].toString()
        categoryID = sessionManager.categoryID["key_category_id"].toString()
        regionId = sessionManager.regionId["key_region_id"].toString()
        regionName = sessionManager.region["key_region"].toString()
        email = sessionManager.email["key_email"].toString()
        dateFormat = sessionManager.dateFormat["key_date_format"].toString()
        // Both bounds are measured from the device date, not from cal, so they stay the same
        // whatever month a Month argument selects.
        calMax.time = Date()
        calMax.add(Calendar.MONTH, 1)
        calMax.time = DateUtil.lastDateOfMonth(calMax.getTime())
        calMin.time = Date()
        calMin.add(Calendar.MONTH, -1)
        calMin.time = DateUtil.firstDateOfMonth(calMin.getTime())
        Log.e(TAG, "initializationData userId: $userId")
        Log.e(TAG, "initializationData userRole1: $userRole1")
        Log.e(TAG, "initializationData category: $category")
        Log.e(TAG, "initializationData categoryID: $categoryID")
        Log.e(TAG, "initializationData regionId: $regionId")
        Log.e(TAG, "initializationData regionName: $regionName")
        Log.e(TAG, "initializationData email: $email")
        Log.e(TAG, "initializationData dateFormat: $dateFormat")
        getIntentData()
    }

    /**
     * The Month argument is a millisecond timestamp, and the -1 default marks it as absent. When
     * it is present, cal moves to that date and the user id and role are read again from the
     * session. The object argument is JSON that Utill.gson1 parses into a users-list DetailsItem;
     * the !! throws if gson1 is null or the parse yields null.
     */
    private fun getIntentData() {
        if (arguments != null) {
            val bundle = requireArguments()
            if (bundle.getLong("Month", -1) != -1L) {
                val mDate = Date()
                mDate.time = bundle.getLong("Month", -1)
                cal.setTime(mDate)
                // userId1 is assigned here again, and the region spinner listener reads it.
                userId1 = sessionManager.userDetails["user_id"].toString()
                userId = sessionManager.userDetails["user_id"].toString()
                userRole1 = sessionManager.roleName["key_role_name"].toString()
            }
            if (bundle.getString("object") != null) {
                rccdetails = Utill.gson1?.fromJson(bundle.getString("object"), com.brareren.audit2.responses.userslist.DetailsItem::class.java)!!
            }
        } else {
            // Without arguments, the visible month is reset to the device date.
            cal = Calendar.getInstance(Locale.ENGLISH)
        }
        // RTM hides the region spinner and shows the day-view button. PM shows the button and
        // calls getRegion. Any other role keeps the button hidden, as initViews left it.
        if (userRole1.equals(RolePrivileges.ROLE_RTM, ignoreCase = true)) {
            mbinding.sp1.visibility = View.GONE
            mbinding.ivCalendarDay.visibility = View.VISIBLE
        } else if (userRole1.equals(RolePrivileges.ROLE_PM, ignoreCase = true)) {
            mbinding.ivCalendarDay.visibility = View.VISIBLE
            mbinding.ivCalendarDay.visibility = View.VISIBLE
            getRegion()
        }
    }

    private fun getRegion() {
    }

    /**
     * Header row: the seven labels from dayArr, Sunday first, in a seven-column grid that lines up
     * with the Sunday-first cells of setUpCalendarAdapter.
     */
    private fun setUpDayCalendarAdapter() {
        val dayAdapter = CalendarDayGridAdapter1(requireActivity(), dayArr)
        mbinding.gvDayList.adapter = dayAdapter
        mbinding.gvDayList.layoutManager = GridLayoutManager(requireActivity(), 7)
    }

    /**
     * Rebuilds the title, the 42 cell dates and a new CalendarGridAdapter1 from cal, mEvents and
     * selectedDate. Callers invoke it after moving cal or rebuilding mEvents.
     */
    private fun setUpCalendarAdapter() {
        mbinding.tvMonth.text = DateUtil.getMonthName(cal.getTime()) + " - " + DateUtil.getYear(cal.getTime())
        dayValueInCells.clear()
        // Works on a clone, so cal keeps its day of month while the walk moves the copy.
        val mCal = cal.clone() as Calendar
        mCal[Calendar.DAY_OF_MONTH] = 1
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the number
        // of days to step back to the Sunday that starts the first row. Example: a month whose 1st
        // is a Wednesday gives 4 - 1 = 3, so the grid starts three days earlier, in the previous
        // month.
        val firstDayOfTheMonth = mCal[Calendar.DAY_OF_WEEK] - 1
        mCal.add(Calendar.DAY_OF_MONTH, -firstDayOfTheMonth)
        while (dayValueInCells.size < MAX_CALENDAR_COLUMN) {
            dayValueInCells.add(mCal.time)
            mCal.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Also passes the current time and this fragment, as the CalDateListener whose
        // onDateChange and showMeetingsList the adapter can call.
        val mCalendarAdapter = CalendarGridAdapter1(requireActivity(), dayValueInCells, cal, mEvents,
            Calendar.getInstance().time, selectedDate, this)
        mbinding.gvList.adapter = mCalendarAdapter
        mbinding.gvList.layoutManager = GridLayoutManager(requireActivity(), 7)
    }

    override fun onResume() {
        super.onResume()
        // Sets the up arrow and title on every resume, and calls HomeActivity.callNotificationAPI
        // each time.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.setTitle("Calendar")
        (context as HomeActivity).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow pops this fragment from the activity's back stack; other items go to the
        // default handling.
        return if (id == android.R.id.home) {
            activity.supportFragmentManager.popBackStack()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Repeats the day request kind recorded in refreshHint and picks the date as the arrows do. It
     * uses today when nothing is picked and the visible month matches the current month, or else
     * the picked date when that date lies in the visible month. If neither holds, nothing is sent.
     */
    private fun getRefreshList() {
        if (refreshHint == 1) {
            if (selectedDate == null && DateUtil.getMonthInt(calCurrent.time) == DateUtil.getMonthInt(cal.time)) {
                getMeetingsList(calCurrent.time, userId, userRole1)
            } else {
                if (selectedDate != null && DateUtil.getMonthInt(selectedDate!!) == DateUtil.getMonthInt(cal.time)) {
                    getMeetingsList(selectedDate!!, userId, userRole1)
                }
            }
        } else if (refreshHint == 2) {
            if (selectedDate == null && DateUtil.getMonthInt(calCurrent.time) == DateUtil.getMonthInt(cal.time)) {
                getListByDayForRegion(calCurrent.time, regionId, userId, userRole1)
            } else {
                if (selectedDate != null && DateUtil.getMonthInt(selectedDate!!) == DateUtil.getMonthInt(cal.time)) {
                    getListByDayForRegion(selectedDate!!, regionId, userId, userRole1)
                }
            }
        }
    }

    private fun getListByDayForRegion(selectedDate1: Date, region_id: String, user_id: String, userRole: String) {
        refreshHint = 2
        if (isOnline(requireActivity())) {
            mbinding.rvList.setVisibility(View.GONE)
            mbinding.tvError.setVisibility(View.GONE)
            auditListByRegionVM.getMeetingListByDatesRegion("Bearer " + authToken, Constants.ACCEPT, user_id, userRole, DateUtill.getYyyyMmDDFormate(DateUtil.firstDateOfMonth(selectedDate1)).toString(), DateUtill.getYyyyMmDDFormate(DateUtil.lastDateOfMonth(selectedDate1)).toString(), region_id, categoryID)
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Only records the date; no request is sent here. A null date throws because of the !!.
     */
    override fun onDateChange(date: Date?) {
        selectedDate = date!!
    }

    /**
     * Ignores its arguments and lists meetings for selectedDate, so onDateChange must have set
     * that field first; otherwise the !! throws.
     */
    override fun showMeetingsList(date: Date?, meetings: String?) {
        getMeetingsList(selectedDate!!, userId, userRole1)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Hides the day list, then moves back a month only if cal is not before calMin. The
            // bound is checked before the move. After a move, the grid is rebuilt and month
            // markers are requested. The day list is then reloaded by the same date rule that
            // getRefreshList uses.
            R.id.iv_left -> {
                mbinding.rvList.setVisibility(View.GONE)
                if (cal.getTime().before(calMin.getTime()) == false) {
                    cal.add(Calendar.MONTH, -1) //go to previous month
                    setUpCalendarAdapter() //setup adapter
                    getDateEvents(userId, userRole1)
                }
                Log.e(TAG, "month" + DateUtil.getMonthInt(calCurrent.time))
                Log.e(TAG, "month2" + DateUtil.getMonthInt(cal.time))
                if (selectedDate == null && DateUtil.getMonthInt(calCurrent.time) == DateUtil.getMonthInt(cal.time)) {
                    getMeetingsList(calCurrent.time, userId, userRole1)
                } else {
                    if (selectedDate != null && DateUtil.getMonthInt(selectedDate!!) == DateUtil.getMonthInt(cal.time)) {
                        getMeetingsList(selectedDate!!, userId, userRole1)
                    }
                }
            }
            R.id.iv_right -> {
                mbinding.rvList.setVisibility(View.GONE)
                // Mirror of the left arrow, bounded above by calMax instead.
                if (cal.getTime().after(calMax.getTime()) == false) {
                    cal.add(Calendar.MONTH, 1) //go to next month
                    setUpCalendarAdapter() //setup adapter
                    getDateEvents(userId, userRole1)
                }
                Log.e(TAG, "month" + DateUtil.getMonthInt(calCurrent.time))
                Log.e(TAG, "month2" + DateUtil.getMonthInt(cal.time))
                if (selectedDate == null && DateUtil.getMonthInt(calCurrent.time) == DateUtil.getMonthInt(cal.time)) {
                    getMeetingsList(calCurrent.time, userId, userRole1)
                } else {
                    if (selectedDate != null && DateUtil.getMonthInt(selectedDate!!) == DateUtil.getMonthInt(cal.time)) {
                        getMeetingsList(selectedDate!!, userId, userRole1)
                    }
                }
            }
            R.id.iv_info -> {}
            // Opens CalendarDWMFrag through FragBackStackUtil, passing the visible month under key
            // Month as a string from Utill.getStrDate.
            R.id.iv_calendar_day -> {
                val bundle = Bundle()
                bundle.putString("Month", Utill.getStrDate(cal.getTime()))
                val homeFrag: Fragment = CalendarDWMFrag()
                homeFrag.setArguments(bundle)
                FragBackStackUtil.showFreg(homeFrag, activity)
            }
        }
    }

    /**
     * A null or empty phone shows a toast. Otherwise the number is kept in mobileNumber, and the
     * dialler opens later from the permission callback.
     */
    override fun onCallClick(examData: AuditListItem, pos: Int) {
        if (examData.customer?.phone == null || examData.customer?.phone.equals("", ignoreCase = true)) {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.no_phone),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        } else {
            mobileNumber = examData.customer?.phone!!
            myDialerPermissions()
        }
    }

    override fun onMapClick(examData: AuditListItem, pos: Int) {
        // Uses the customer's coordinates only when latitude and longitude are both present and
        // not empty. Otherwise it falls back to the location stored in the session.
        if (examData.customer?.latitude != null && !examData.customer.latitude.equals("", ignoreCase = true) &&
            !examData.customer.longitude.isNullOrEmpty()) {
            val latitude: Double = examData.customer.latitude!!.toDouble()
            val longitude: Double? = examData.customer.longitude?.toDouble()
            // The q part repeats the same point as the search query. Example: 12.5 and 77.25 give
            // geo:12.5,77.25?q=12.5,77.25.
            val strUri = "geo:$latitude,$longitude?q=$latitude,$longitude"
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(strUri)
                )
            )
        } else {
            // Falls back to the coordinates saved in the session and opens the map there, then
            // still shows the "Location is not provided" toast.
            val latitude: Double? = sessionManager.latitude["key_latitude"]?.toDouble()
            val longitude: Double? = sessionManager.longitude["key_longitude"]?.toDouble()
            val strUri = "geo:$latitude,$longitude?q=$latitude,$longitude"
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(strUri)
                )
            )
            Log.e(TAG, "onMapClick latitude : "+examData.customer?.latitude)
            Log.e(TAG, "onMapClick longitude : "+examData.customer?.longitude)
            CustomToast1.showToast(
                requireContext(),
                "Location is not provided",
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Asks Dexter for CALL_PHONE. onSameThread delivers the callbacks on the calling thread, and
     * Dexter errors end in a toast instead of a crash.
     */
    private fun myDialerPermissions() {
        Dexter.withContext(requireContext().applicationContext)
            .withPermissions(
                Manifest.permission.CALL_PHONE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // The grant check and the permanent-denial check are separate ifs, so each is
                    // evaluated on its own against the same report.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$mobileNumber")
                        startActivity(intent)
                    }
                    // Once the user has permanently denied the permission, the system dialog no
                    // longer appears. The snackbar action opens this app's settings page so the
                    // user can grant it there.
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        Utill.showLog("permissions", "Denied")
                        val snackbar = Snackbar.make(mbinding.root, "Phone Call permission is required to access this feature.",
                            Snackbar.LENGTH_LONG)
                        snackbar.setAction("ACTION") {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.fromParts("package", requireContext().packageName, null)
                            requireContext().startActivity(intent)
                        }
                        snackbar.show()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest>,
                                                                permissionToken: PermissionToken) {
                    // Continues straight to the system dialog without showing any rationale of its
                    // own.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener { dexterError: DexterError ->
                Log.e(TAG, "Error " + dexterError.name)
                CustomToast1.showToast(
                    requireContext(),
                    "Dialer Permission Error!!",
                    Toast.LENGTH_LONG,
                    CustomToast1.ToastType.ERROR
                )
            }
            .onSameThread()
            .check()
    }

    /**
     * Reloads the session values and requests the month markers and day list again. The spinner
     * stops at once rather than waiting for a response.
     */
    override fun onRefresh() {
        // Besides re-reading the session, this re-runs getIntentData, so cal jumps back to the
        // Month argument if one was passed and getRegion is called again for PM.
        initializationData()
        // Repeats the month request that ran last, as recorded in refreshEventHint, and then the
        // day request recorded in refreshHint.
        if (refreshEventHint == 1) getListByRegion(regionId, userId, userRole1) else getDateEvents(userId, userRole1)
        getRefreshList()
        swipeRefreshLayout.isRefreshing = false
    }
}
