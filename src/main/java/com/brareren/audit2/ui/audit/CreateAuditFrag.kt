/*
 * Drives a form for scheduling an audit. Session values decide which audit options and labels
 * appear, a customer list is loaded for the signed-in email, and choosing a customer or user
 * starts lookups for users or meeting duration. Every network result comes back through the
 * LiveData observers registered in getResponseObserver, which refill the lists behind the customer
 * and user spinners. On submit, createAudit checks the selections, date and times, builds a JSON
 * body from the fields and the selected customer, and posts it through CreateAuditVM; a success
 * response pops this screen. initialization must run before anything reads the lateinit session
 * fields, and showProgress must run before the first hideProgress.
 */
package com.brareren.audit2.ui.audit

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentCreateAuditBinding
import com.brareren.audit2.factories.ActiveCustomerVMF
import com.brareren.audit2.factories.AllUsersListVMFactory
import com.brareren.audit2.factories.CreateAuditVMF
import com.brareren.audit2.factories.CustomerByEmailVMF
import com.brareren.audit2.factories.TimeDurationVMFactory
import com.brareren.audit2.factories.UsersListVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.customerByEmailId.CustomerByIdDetails
import com.brareren.audit2.responses.notrenew_customers.DetailsItemm
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.AddressUtill
import com.brareren.audit2.utils.AuditTypes
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.CustomToast1.ToastType
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.DateUtill
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.MyOnDateSetListener
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.ActiveCustomerVM
import com.brareren.audit2.viewmodels.AllUsersListViewModel
import com.brareren.audit2.viewmodels.CreateAuditVM
import com.brareren.audit2.viewmodels.CustomerByEmailVM
import com.brareren.audit2.viewmodels.TimeDurationVM
import com.brareren.audit2.viewmodels.UsersListViewModel

import java.text.ParseException
import java.util.Calendar
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * Serves as its own click listener and date callback, so every view registered in
 * registerClickListener is dispatched by view id in onClick, and DateUtil's pickers report back
 * through setDateCallBack.
 */
class CreateAuditFrag : Fragment(), MyOnDateSetListener, View.OnClickListener {
    var TAG: String = CreateAuditFrag::class.java.simpleName
    /**
     * Only initialization sets these category flags, through an if/else-if chain, so at most one
     * of isSalesCategory, isRmCategory and isTechnicalCategory is true; an unrecognised category
     * leaves all three false.
     */
    private var isRmCategory: Boolean = false
    private var isSalesCategory: Boolean = false
    lateinit var mbinding: FragmentCreateAuditBinding
    lateinit var authToken: String
    lateinit var user_id: String
    lateinit var user_roleName: String
    lateinit var category: String
    lateinit var categoryID: String
    lateinit var region: String
    lateinit var regionId: String
    lateinit var email: String
    lateinit var dateFormat: String
    private var startTime: String? = null
    private var endTime: String? = null
    private var date: String? = null
    /**
     * Sent as customer_id. It stays "0" until getCustomerIdFromDropDown resolves a selected
     * customer.
     */
    private var customerId: String = "0"
    /**
     * Records which picker opened the shared date dialog. setDateCallBack writes into etDate only
     * while this is true.
     */
    private var isStartDate: Boolean = false
    private var isTechnicalCategory = false
    /**
     * The customer currently chosen in a spinner. Some radio options reset it to null, and while
     * it is null createAudit sends no customer contact or address fields.
     */
    private var customerByIdDetails: CustomerByIdDetails? = null
    lateinit var activeCustomerVM: ActiveCustomerVM
    lateinit var customerByEmailVM: CustomerByEmailVM
    lateinit var timeDurationVM: TimeDurationVM
    lateinit var allUsersListViewModel: AllUsersListViewModel
    lateinit var usersListViewModel: UsersListViewModel
    lateinit var createAuditVM: CreateAuditVM
    lateinit var sessionManager: SessionManager
    /**
     * Holds active-customer results. When this list is non-empty, mergeDefaultCustomers replaces
     * customerByIdList with converted copies of its entries.
     */
    var custDetailsList: MutableList<DetailsItemm> = ArrayList()
    /**
     * Backs the spCustomer adapter, so spinner positions index straight into this list; it must be
     * changed only together with a new adapter.
     */
    var customerByIdList: MutableList<CustomerByIdDetails> = ArrayList()
    /**
     * Filled from the all-users response; the spUser listener reads it whenever none of the TM,
     * TSE or RTM user options applies.
     */
    var desireUserList: MutableList<com.brareren.audit2.responses.userslist.DetailsItemm> =
        ArrayList()
    /**
     * Filled from the TSE/PM/RTM user lookups. The spUser listener reads it when TM (outside
     * sales/RM), TSE or RTM is checked.
     */
    var userListUser: MutableList<com.brareren.audit2.responses.userslist.DetailsItemm> =
        ArrayList()
    /**
     * When empty, rtm_id is sent as 0; otherwise it goes through toInt, so it must hold digits.
     */
    private var tmUserId: String = ""
    /**
     * Sent as audit_type. It starts as "customer", the TM, TSE and RTM options clear it to "", and
     * createAudit may overwrite it with "rtm" or an option label.
     */
    private var auditType: String = "customer"
    /**
     * createAudit sends this as the status field, and no shown code changes it.
     */
    private var status: String = "Scheduled"
    lateinit var baseActivity: BaseActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not a BaseActivity; the action bar and fragment
        // manager used later come from this reference.
        baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the fragment would not receive the toolbar up/home press handled in
        // onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mbinding = FragmentCreateAuditBinding.inflate(layoutInflater)
        val retrofitService = RetrofitService.getInstance()
        // Two Retrofit instances back two repositories; only the customer-by-email lookup uses the
        // second one.
        val retrofitService2 = RetrofitService.getInstance2()

        val repository = MainRepository(retrofitService)
        val repository2 = MainRepository(retrofitService2)


        // Every ViewModel is scoped to this fragment, so each factory runs at most once per
        // fragment instance and the ViewModel outlives view recreation.
        activeCustomerVM = ViewModelProvider(this,
            ActiveCustomerVMF(requireContext(), repository)
        ).get(
            ActiveCustomerVM::class.java)

        customerByEmailVM = ViewModelProvider(this,
            CustomerByEmailVMF(requireContext(), repository2)
        ).get(CustomerByEmailVM::class.java)

        timeDurationVM = ViewModelProvider(this,
            TimeDurationVMFactory(requireContext(), repository)
        ).get(TimeDurationVM::class.java)

        allUsersListViewModel = ViewModelProvider(this,
            AllUsersListVMFactory(requireContext(), repository)
        ).get(AllUsersListViewModel::class.java)
        usersListViewModel = ViewModelProvider(this,
            UsersListVMFactory(requireContext(), repository)
        ).get(UsersListViewModel::class.java)
        createAuditVM = ViewModelProvider(this,
            CreateAuditVMF(requireContext(), repository)
        ).get(CreateAuditVM::class.java)

        sessionManager = SessionManager(requireActivity())
        // initialization fills the session fields and already starts the customer-by-email request
        // before the observers exist. LiveData keeps its latest value and hands it to an observer
        // once it is registered and active, so the response is not lost.
        initialization()
        registerSpinnerListeners()
        getResponseObserver()
        registerClickListener()
        // Keeps the option group and the two customer options hidden whatever labels and
        // visibility initialization assigned to them.
        mbinding.rgWith.visibility = View.GONE
        mbinding.rbCust.visibility = View.GONE
        mbinding.rbNewCustOnboarding.visibility = View.GONE
        return mbinding.root
    }

    private fun registerClickListener() {
        mbinding.rbNewCustOnboarding.setOnClickListener(this)
        mbinding.rbCust.setOnClickListener(this)
        mbinding.rbTm.setOnClickListener(this)
        mbinding.rbTse.setOnClickListener(this)
        mbinding.rbRtm.setOnClickListener(this)
        mbinding.ivNewCustContractEndDate.setOnClickListener(this)
        mbinding.etNewCustContractEndDate.setOnClickListener(this)
        mbinding.ivDate.setOnClickListener(this)
        mbinding.etDate.setOnClickListener(this)
        mbinding.ivStartTime.setOnClickListener(this)
        mbinding.etStartTime.setOnClickListener(this)
        mbinding.ivEndTime.setOnClickListener(this)
        mbinding.etEndTime.setOnClickListener(this)
        mbinding.etEndTime.setOnClickListener(this)
        mbinding.btnBack.setOnClickListener(this)
        mbinding.btnSubmit.setOnClickListener(this)
    }

    private fun initialization() {
        // Each session getter returns a map. A missing key gives null, and null.toString() yields
        // the text "null", so every lateinit string below is always assigned.
        authToken = sessionManager.accessToken["key_token"].toString()
        user_id = sessionManager.userDetails["user_id"].toString()
        user_roleName = sessionManager.roleName["key_role_name"].toString()
        category = sessionManager.auditCategory["key_category"].toString()
        categoryID = sessionManager.categoryID["key_category_id"].toString()
        regionId = sessionManager.regionId["key_region_id"].toString()
        region = sessionManager.region["key_region"].toString()
        email = sessionManager.email["key_email"].toString()
        dateFormat = sessionManager.dateFormat["key_date_format"].toString()

        Log.e(TAG, "initialization category : $category")
        Log.e(TAG, "initialization categoryID : $categoryID")


        // Sets the starting visibility: the customer spinner is shown, and the new-customer
        // contract date, location size and customer-id progress are hidden.
        mbinding.rbNewCustOnboarding.visibility = View.GONE
        mbinding.spCustomer.visibility = View.VISIBLE
        mbinding.tilNewCustContractEndDate.visibility = View.GONE
        mbinding.tilNewCustLocSize.visibility = View.GONE
        mbinding.ivNewCustContractEndDate.visibility = View.VISIBLE
        mbinding.pbCustId.visibility = View.GONE

        // The category match ignores case, so "Sales", "SALES" and "sales" all set
        // isSalesCategory.
        if (category.equals("sales", ignoreCase = true)) {
            isSalesCategory = true
        } else if (category.equals("rm", ignoreCase = true)) {
            isRmCategory = true
        } else if (category.equals("technical", ignoreCase = true)) {
            isTechnicalCategory = true
        }
        mbinding.spUser.visibility = View.GONE
        mbinding.spWith.visibility = View.GONE



        // Sales and RM categories hide the TSE and RTM options and relabel the rest as customer
        // audit, visit and onboarding. Other categories hide options by role: an RTM user loses
        // TSE, and a PM user loses RTM and TM.
        if (isSalesCategory || isRmCategory) {
            mbinding.rbRtm.visibility = View.GONE
            mbinding.rbTse.visibility = View.GONE
            mbinding.spUser.visibility = View.GONE
            mbinding.rbCust.text = "Customer Audit"
            mbinding.rbTm.text = "Customer Visit"
            mbinding.rbNewCustOnboarding.text = "New Customer Onboarding"
            mbinding.spWith.hint = "Select Customer"
        } else {
            if (user_roleName.equals(RolePrivileges.ROLE_RTM, ignoreCase = true)) {
                mbinding.rbTse.visibility = View.GONE
            } else if (user_roleName.equals(RolePrivileges.ROLE_PM, ignoreCase = true)) {
                mbinding.rbRtm.visibility = View.GONE
                mbinding.rbTm.visibility = View.GONE
            }
            if (isTechnicalCategory) {
                mbinding.rbNewCustOnboarding.text = "New Customer Onboarding"
            }
        }
        mbinding.spUser.hint = "Select User"
        setUpCustomerAdapter()
        setUpUserAdapter(true)
        // This dialog is dismissed by the customerByEmailVM observers, on either data or error.
        showProgress(requireActivity())
        // categoryID "1" selects TM_CAPS_AUDIT for the lookup. Any other value, including the text
        // "null" from a missing session key, selects RM_CAPS_AUDIT.
        val user_type = if (categoryID == "1") AuditTypes.TM_CAPS_AUDIT
        else AuditTypes.RM_CAPS_AUDIT
        getCustomerDetailsByEmailId(user_type)
    }

    private fun registerSpinnerListeners() {
        // Both customer spinners map their position into customerByIdList and hand the entry to
        // getCustomerIdFromDropDown. A position outside that list throws IndexOutOfBounds, so the
        // adapter and the list must stay in step.
        mbinding.spCustomer.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long,
            ) {
                if (position > -1) {
                    customerByIdDetails = customerByIdList[position]
                    getCustomerIdFromDropDown(customerByIdDetails!!)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        mbinding.spWith.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View,
                position: Int, id: Long,
            ) {
                if (position > -1) {
                    customerByIdDetails = customerByIdList[position]
                    getCustomerIdFromDropDown(customerByIdDetails!!)
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
        // Picks the user list that matches the checked option. For TM (outside sales/RM), TSE or
        // RTM the id comes from userListUser and that user's meeting duration is fetched.
        // Otherwise the id comes from desireUserList. Either way user_id is overwritten, and
        // createAudit sends it as user_id.
        mbinding.spUser.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?, view: View,
                position: Int, l: Long,
            ) {
                if (position > -1) {
                    if ((((mbinding.rbTm.isChecked && (!isRmCategory && !isSalesCategory))
                                || mbinding.rbTse.isChecked) || mbinding.rbRtm.isChecked)
                    ) {
                        user_id = "" + userListUser[position].id.toString()
                        user_id = userListUser[position].id.toString()
                        getTimeDuration(user_id)
                    } else {
                        user_id = "" + desireUserList[position].id.toString()
                        Log.e(TAG, "onItemSelected user_id : $user_id")
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    /**
     * Posts {"id": <value>} as JSON. It is called with both customer ids and user ids, and the
     * timeDurationVM observer stores the returned duration in the session.
     */
    private fun getTimeDuration(customerId: String?) {
        val params = JSONObject()
        params.put("id", customerId)
        val body = params.toString()
            .toRequestBody("application/json".toMediaTypeOrNull())
        timeDurationVM.getTimeDuration("Bearer $authToken", body)
    }

    /**
     * For customer-style options (new onboarding, customer, or TM under sales/RM), customerId
     * prefers a non-empty customerIdC and otherwise falls back to id; for example customerIdC ""
     * with id "42" gives "42". RTM, PM and TSE users then load the full user list. Under sales/RM
     * with any other option, the customer's id is used and the meeting duration is fetched for it.
     */
    private fun getCustomerIdFromDropDown(customerDetails: CustomerByIdDetails) {
        if (mbinding.rbNewCustOnboarding.isChecked || mbinding.rbCust.isChecked ||
            ((isSalesCategory || isRmCategory) && mbinding.rbTm.isChecked)
        ) {
            if (customerByIdList.size > 0) {
                customerByIdDetails = customerDetails
                customerId = if (customerByIdDetails!!.customerIdC != null &&
                    customerByIdDetails!!.customerIdC!!.isNotEmpty()
                ) customerByIdDetails?.customerIdC ?: "0" else customerByIdDetails?.id ?: "0"
                if (user_roleName.equals(RolePrivileges.ROLE_RTM, ignoreCase = true) ||
                    user_roleName.equals(RolePrivileges.ROLE_PM, ignoreCase = true) ||
                    user_roleName.equals(RolePrivileges.ROLE_PM, ignoreCase = true) ||
                    user_roleName.equals(RolePrivileges.ROLE_TSE, ignoreCase = true)
                ) getAllUserList()
            }
        } else if (isSalesCategory || isRmCategory) {
            customerId =
                if (customerDetails.id != null) customerDetails.id ?: "0" else "0"
            getTimeDuration(customerId)
        } else if (mbinding.rbCust.isChecked) {
            customerId =
                if (customerDetails.id != null) customerDetails.id ?: "0" else "0"
            getTimeDuration(customerId)
            getAllUserList()
        }
    }

    /**
     * The users are filtered by the region and category strings read from the session.
     */
    private fun getAllUserList() {
        allUsersListViewModel.getAllUsersList("Bearer $authToken",
            Constants.ACCEPT, region, category)
    }

    private fun getCustomerDetailsByEmailId(user_type: String) {
        Log.e(TAG, "getCustomerDetailsByEmailId email : $email")
        customerByEmailVM.getCustomerDetailsByEmailId("Bearer " + authToken,
            Constants.ACCEPT, email, user_type)
    }

    private fun getResponseObserver() {
        // On success, customerByIdList is replaced by the non-null entries and the adapter is
        // rebuilt. setUpCustomerAdapter still calls mergeDefaultCustomers first, so non-empty
        // active-customer data would override these entries.
        customerByEmailVM.todoList.observe(viewLifecycleOwner) { response ->
            hideProgress()
            if (response != null) {
                if (response.isSuccess == true) {
                    customerByIdList.clear()
                    val customerByIdDetaillist = response.data
                    if (customerByIdDetaillist != null) customerByIdList.addAll(
                        customerByIdDetaillist.filterNotNull())
                    mbinding.spWith.hint = "Select Customer"
                    setUpCustomerAdapter()
                } else {
                    CustomToast1.showToast(requireContext(),
                        response.responseMessage.toString(),
                        Toast.LENGTH_LONG,
                        ToastType.ERROR)
                }
            } else {
                hideProgress()
            }
        }

        customerByEmailVM.errorMessage.observe(viewLifecycleOwner) { msg ->
            hideProgress()
            CustomToast1.showToast(requireContext(),
                msg,
                Toast.LENGTH_LONG,
                ToastType.ERROR)
        }
        // Active customers go into custDetailsList. setUpCustomerAdapter then converts them into
        // customerByIdList through mergeDefaultCustomers.
        activeCustomerVM.todoList.observe(viewLifecycleOwner) { response ->
            hideProgress()
            if (response.isSuccess == true) {
                custDetailsList.clear()
                custDetailsList.addAll(response.details)
                Log.e(TAG,
                    "getResponseObserver active customers : "
                            + Utill.gson1?.toJson(response))
                mbinding.spWith.hint = "Select Customer"
                setUpCustomerAdapter()
            }
        }

        activeCustomerVM.errorMessage.observe(viewLifecycleOwner) { msg ->
            CustomToast1.showToast(requireContext(),
                msg,
                Toast.LENGTH_LONG,
                ToastType.ERROR)
        }
        // The duration is saved in the session, where setTime reads it under key_meeting_duration.
        // The start and end times are cleared because they were computed with the previous
        // duration.
        timeDurationVM.todoList.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess == true) {
                Log.e(TAG, "getResponseObserver timeDurationVM : "
                        + Utill.gson1?.toJson(response))
                sessionManager.setMeetingDuration(response.details.toString())
                mbinding.etStartTime.setText("")
                mbinding.etEndTime.setText("")
            }
        }

        timeDurationVM.errorMessage.observe(viewLifecycleOwner) { msg ->
            CustomToast1.showToast(requireContext(),
                msg,
                Toast.LENGTH_LONG,
                ToastType.ERROR)
        }

        // The adapter and desireUserList are built from the same response.details, so spinner
        // positions line up with the list.
        allUsersListViewModel.todoList.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess == true) {
                desireUserList.clear()
                desireUserList.addAll(response.details)
                Log.e(TAG, "getResponseObserver desireUserList : "
                        + Utill.gson1?.toJson(response))
                mbinding.spUser.visibility = View.VISIBLE
                val arrayAdapter =
                    ArrayAdapter(requireActivity(),
                        android.R.layout.simple_spinner_item,
                        response.details)
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                mbinding.spUser.adapter = arrayAdapter
            }
        }

        allUsersListViewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            CustomToast1.showToast(requireContext(),
                msg,
                Toast.LENGTH_LONG,
                ToastType.ERROR)
        }
        // A null response is reported as a request timeout; an unsuccessful non-null response is
        // ignored.
        usersListViewModel.todoList.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (response.isSuccess == true) {
                    userListUser.clear()
                    userListUser.addAll(response.details)
                    Log.e(TAG, "getResponseObserver usersListViewModel : "
                            + Utill.gson1?.toJson(response))
                    mbinding.spUser.visibility = View.VISIBLE
                    val arrayAdapter =
                        ArrayAdapter(requireActivity(),
                            android.R.layout.simple_spinner_item,
                            response.details)
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    mbinding.spUser.adapter = arrayAdapter
                }
            } else CustomToast1.showToast(requireContext(),
                getString(R.string.error_request_timeout),
                Toast.LENGTH_LONG,
                ToastType.ERROR)
        }

        usersListViewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            CustomToast1.showToast(requireContext(),
                msg,
                Toast.LENGTH_LONG,
                ToastType.ERROR)
        }
        // Success re-enables submit, shows the server message and leaves the screen. Failure only
        // re-enables the button without any message.
        createAuditVM.todoList.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess == true) {
                enableSubminBtn()
                CustomToast1.showToast(requireContext(),
                    response.message,
                    Toast.LENGTH_SHORT,
                    ToastType.SUCCESS)
                baseActivity.supportFragmentManager.popBackStack()
            } else {
                enableSubminBtn()
            }
        }

        createAuditVM.errorMessage.observe(viewLifecycleOwner) { msg ->
            enableSubminBtn()
            CustomToast1.showToast(requireContext(),
                msg,
                Toast.LENGTH_LONG,
                ToastType.ERROR)
        }
    }

    /**
     * Restores both the enabled state and the primary background. disableSubmitBtn only changes
     * the enabled flag.
     */
    private fun enableSubminBtn() {
        mbinding.btnSubmit.isEnabled = true
        mbinding.btnSubmit.setBackgroundResource(R.color.colorPrimary)
    }

    /**
     * Clears old active customers before the request, so the activeCustomerVM observer fills the
     * list fresh.
     */
    private fun getCustomerList() {
        Log.e(TAG, "getCustomerList user_id : $user_id")
        Log.e(TAG, "getCustomerList user_roleName : $user_roleName")
        Log.e(TAG, "getCustomerList regionId : $regionId")
        Log.e(TAG, "getCustomerList categoryID : $categoryID")
        Log.e(TAG, "getCustomerList category : $category")
        custDetailsList.clear()
        activeCustomerVM.getActiveCustomerList("Bearer $authToken",
            Constants.ACCEPT,
            user_id,
            user_roleName,
            regionId,
            categoryID)
    }


    /**
     * Rebuilds the spUser adapter over the current contents of userListUser.
     */
    private fun setUpUserAdapter(isEmpty: Boolean) {
        val arrayAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_item,
            userListUser as List<Any?>)
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mbinding.spUser.adapter = arrayAdapter
    }

    /**
     * mergeDefaultCustomers runs first so the adapter shows the converted active customers
     * whenever there are any; this adapter uses the app's own spinner layouts.
     */
    private fun setUpCustomerAdapter() {
        mergeDefaultCustomers()
        val arrayAdapter = ArrayAdapter(requireActivity(),
            R.layout.simple_spinner_item2, customerByIdList as List<Any?>)
        arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item2)
        mbinding.spCustomer.adapter = arrayAdapter
    }

    /**
     * With no active customers, customerByIdList is left as the email lookup filled it. Otherwise
     * each entry is rebuilt field by field through the positional CustomerByIdDetails constructor,
     * with phone filling two slots, so a change in that constructor's parameter order silently
     * shifts the data.
     */
    private fun mergeDefaultCustomers() {
        if (custDetailsList.size > 0) {
            customerByIdList.clear()
            for (details in custDetailsList) {
                customerByIdList.add(CustomerByIdDetails(details.customerId,
                    details.phone,
                    null,
                    details.city,
                    null,
                    null,
                    null,
                    details.name,
                    null,
                    null,
                    details.pincode,
                    null,
                    details.phone,
                    details.longitude,
                    null,
                    null,
                    null,
                    null,
                    null,
                    details.latitude,
                    null,
                    details.state,
                    null,
                    details.email,
                    details.contactPerson,
                    details.locationSize,
                    details.address))
            }
        }
    }

    /**
     * Needs a date first, because DateUtil.showTimePicker works from etDate with the stored
     * meeting duration and operating hours to fill the start and end fields. A ParseException is
     * only printed.
     */
    private fun setTime() {
        val meetingDuration = sessionManager.meetingDuration["key_meeting_duration"].toString()
        val operatingHour = sessionManager.operatingHour["key_operating_hours"].toString()
        if (!TextUtils.isEmpty(mbinding.etDate.text.toString())) {
            try {
                DateUtil.showTimePicker(requireActivity(),
                    mbinding.etDate,
                    mbinding.etStartTime,
                    mbinding.etEndTime,
                    meetingDuration,
                    operatingHour,
                    dateFormat)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        } else {
            CustomToast1.showToast(requireContext(),
                "Please fill date first",
                Toast.LENGTH_SHORT,
                ToastType.WARNING)
        }
    }

    /**
     * Opens the shared date picker for the audit date; the flag makes setDateCallBack write the
     * result into etDate.
     */
    private fun startDatePicker() {
        isStartDate = true
        DateUtil.startDatePicker(requireActivity().supportFragmentManager,
            "",
            "",
            0,
            false,
            this,
            dateFormat)
    }

    /**
     * Opens the same picker with the flag cleared, so setDateCallBack does not write the result
     * into etDate.
     */
    private fun startContractEndDatePicker() {
        isStartDate = false
        DateUtil.startDatePicker(requireActivity().supportFragmentManager,
            "",
            "",
            0,
            false,
            this,
            dateFormat)
    }

    override fun setDateCallBack(
        requiredFormatDate: String?,
        selectedDate: String?,
        gl: Int,
    ) {
        // requiredFormatDate is already formatted with the session dateFormat, which createAudit
        // later parses with the same pattern.
        if (isStartDate) mbinding.etDate.setText(requiredFormatDate)
    }

    /**
     * Checks connectivity before posting {"user_type": ...}. The results land in userListUser
     * through the usersListViewModel observer.
     */
    private fun getTsePmRtmUsers(user_type: String) {
        if (Utill.isOnline(requireActivity())) {
            val params = JSONObject()
            params.put("user_type", user_type)
            val body = params.toString()
                .toRequestBody("application/json".toMediaTypeOrNull())
            usersListViewModel.getUsersList("Bearer $authToken",
                Constants.ACCEPT, body)
        } else {
            CustomToast1.showToast(requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                ToastType.ERROR)
        }
    }

    /**
     * Sets up the up arrow and title each time the screen resumes. The cast with !! requires the
     * host to be a HomeActivity.
     */
    override fun onResume() {
        super.onResume()
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.title = "Create Audit"
        (context as HomeActivity?)!!.callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow leaves the screen the same way btn_back does.
            android.R.id.home -> {
                baseActivity.supportFragmentManager.popBackStack()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Each option click resets the visibility of the customer and new-customer fields. Options
     * that change the audit type also clear the start and end times, so times computed for another
     * user or duration are not submitted.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rb_new_cust_onboarding -> {
                mbinding.rgWith.clearCheck()
                mbinding.spCustomer.visibility = View.VISIBLE
                mbinding.tilNewCustContractEndDate.visibility = View.GONE
                mbinding.tilNewCustLocSize.visibility = View.GONE
                mbinding.ivNewCustContractEndDate.visibility = View.VISIBLE
                mbinding.spWith.visibility = View.GONE
                mbinding.pbCustId.visibility = View.GONE
                if (user_roleName.equals(RolePrivileges.ROLE_RTM, ignoreCase = true)) mbinding.spUser.visibility =
                    View.GONE
                // Dropping the selection means createAudit sends no customer details until a
                // spinner selection fires again.
                customerByIdDetails = null
                setUpCustomerAdapter()
                setUpUserAdapter(true)
            }
            R.id.rb_cust -> {
                mbinding.spCustomer.visibility = View.VISIBLE
                mbinding.tilNewCustContractEndDate.visibility = View.GONE
                mbinding.tilNewCustLocSize.visibility = View.GONE
                mbinding.ivNewCustContractEndDate.visibility = View.VISIBLE
                mbinding.pbCustId.visibility = View.GONE
                mbinding.spWith.visibility = View.GONE
                mbinding.rbCust.isChecked = true
                mbinding.rbNewCustOnboarding.isChecked = false
                if (user_roleName.equals(RolePrivileges.ROLE_RTM, ignoreCase = true)) mbinding.spUser.visibility =
                    View.GONE
                setUpCustomerAdapter()
                setUpUserAdapter(true)
                customerByIdDetails = null
                // Under sales/RM only the hint changes; other categories also reset tmUserId and
                // set auditType back to "customer".
                if (isSalesCategory || isRmCategory) {
                    mbinding.spWith.hint = "Select Customer"
                } else {
                    mbinding.spWith.hint = "Select Customer"
                    tmUserId = ""
                    auditType = "customer"
                    mbinding.etEndTime.setText("")
                    mbinding.etStartTime.setText("")
                }
            }
            R.id.rb_tm -> {
                mbinding.spCustomer.visibility = View.VISIBLE
                mbinding.tilNewCustContractEndDate.visibility = View.GONE
                mbinding.tilNewCustLocSize.visibility = View.GONE
                mbinding.ivNewCustContractEndDate.visibility = View.GONE
                mbinding.pbCustId.visibility = View.GONE
                mbinding.rbTm.isChecked = true
                mbinding.rbNewCustOnboarding.isChecked = false
                setUpCustomerAdapter()
                setUpUserAdapter(true)
                // Under sales/RM, TM means a customer visit and keeps the customer spinner. Other
                // categories switch to picking a Portfolio Manager, whose list is loaded as
                // TM_USER users.
                if (isSalesCategory || isRmCategory) {
                    mbinding.spCustomer.visibility = View.VISIBLE
                    mbinding.tilNewCustContractEndDate.visibility = View.GONE
                    mbinding.tilNewCustLocSize.visibility = View.GONE
                    mbinding.ivNewCustContractEndDate.visibility = View.VISIBLE
                    mbinding.spWith.visibility = View.GONE
                    customerByIdDetails = null
                } else {
                    mbinding.spWith.visibility = View.GONE
                    mbinding.spUser.visibility = View.VISIBLE
                    mbinding.spUser.hint = "Select Portfolio Manager"
                    auditType = ""
                    mbinding.etEndTime.setText("")
                    mbinding.etStartTime.setText("")

                    // Portfolio Managers are requested with the TM_USER user type
                    getTsePmRtmUsers(
                        "TM_USER"
                    )
                }
            }
            // TSE keeps the customer spinner visible and loads TSE_USER users into spUser.
            R.id.rb_tse -> {
                mbinding.spCustomer.visibility = View.VISIBLE
                mbinding.tilNewCustContractEndDate.visibility = View.GONE
                mbinding.tilNewCustLocSize.visibility = View.GONE
                mbinding.ivNewCustContractEndDate.visibility = View.GONE
                mbinding.pbCustId.visibility = View.GONE
                mbinding.rbNewCustOnboarding.isChecked = false
                mbinding.spUser.hint = "Select Technical Sales Executive"
                auditType = ""
                mbinding.etEndTime.setText("")
                mbinding.etStartTime.setText("")
                mbinding.spWith.visibility = View.GONE
                getTsePmRtmUsers("TSE_USER")
            }
            // RTM hides the customer spinner and loads RTM_USER users.
            R.id.rb_rtm -> {
                mbinding.spCustomer.visibility = View.GONE
                mbinding.tilNewCustContractEndDate.visibility = View.GONE
                mbinding.tilNewCustLocSize.visibility = View.GONE
                mbinding.ivNewCustContractEndDate.visibility = View.GONE
                mbinding.pbCustId.visibility = View.GONE
                mbinding.rbNewCustOnboarding.isChecked = false
                mbinding.spUser.hint = "Select Regional Technical Manager"
                auditType = ""
                mbinding.etEndTime.setText("")
                mbinding.etStartTime.setText("")
                mbinding.spWith.visibility = View.GONE
                getTsePmRtmUsers("RTM_USER")
            }
            R.id.iv_date, R.id.et_date -> startDatePicker()
            R.id.iv_start_time, R.id.et_start_time -> setTime()
            // End-time clicks do nothing, because setTime fills the end time along with the start
            // time.
            R.id.et_end_time, R.id.iv_end_time -> {}
            R.id.btn_back -> requireActivity().supportFragmentManager.popBackStack()
            R.id.iv_new_cust_contract_end_date, R.id.et_new_cust_contract_end_date -> startContractEndDatePicker()
            R.id.btn_submit -> createAudit()
        }
    }

    private fun disableSubmitBtn(button: View?) {
        if (button != null) button.isEnabled = false
    }

    /**
     * Validation order: a customer is required only for customer-style options; a user is required
     * unless the category is sales or RM; then date, start time and end time are checked in that
     * order. Only the first failure is shown; for example, with a user chosen but an empty date,
     * "Enter date" is shown and nothing is sent.
     */
    private fun createAudit() {
        var userType: String
        var isValid = true
        date = mbinding.etDate.text.toString()
        startTime = mbinding.etStartTime.text.toString()
        endTime = mbinding.etEndTime.text.toString()
        Log.e(TAG, "createAudit startTime : $startTime")
        Log.e(TAG, "createAudit endTime : $endTime")
        if (!(mbinding.rbNewCustOnboarding.isChecked || mbinding.rbCust.isChecked ||
                    ((isSalesCategory || isRmCategory) && mbinding.rbTm.isChecked))
            || mbinding.spCustomer.selectedItem != null
        ) {
            // When no user is selected, the spUser hint itself is the warning, for example "Select
            // Technical Sales Executive".
            isValid = if (mbinding.spUser.selectedItem != null
                || isSalesCategory || isRmCategory
            ) {
                if (TextUtils.isEmpty(date)) {
                    CustomToast1.showToast(requireContext(),
                        "Enter date",
                        Toast.LENGTH_SHORT,
                        ToastType.WARNING)
                    false
                } else if (TextUtils.isEmpty(startTime)) {
                    CustomToast1.showToast(requireContext(),
                        "Enter start time",
                        Toast.LENGTH_SHORT,
                        ToastType.WARNING)
                    false
                } else if (TextUtils.isEmpty(endTime)) {
                    CustomToast1.showToast(requireContext(),
                        "Enter end time",
                        Toast.LENGTH_SHORT,
                        ToastType.WARNING)
                    false
                } else true
            } else {
                CustomToast1.showToast(requireContext(),
                    mbinding.spUser.hint.toString(),
                    Toast.LENGTH_SHORT,
                    ToastType.WARNING)
                false
            }
        } else {
            CustomToast1.showToast(requireContext(),
                "Select Customer",
                Toast.LENGTH_SHORT,
                ToastType.WARNING)
            isValid = false
        }
        if (isValid) {
            Log.e(TAG, "validation is true")
            var formatedDate: Date? = null
            try {
                // The date is parsed with the session format; on a ParseException the error is
                // logged and formatedDate stays null.
                formatedDate = DateUtil.getFormatedDate(dateFormat, date)
            } catch (e: ParseException) {
                Log.e(TAG, "ParseException")
                e.printStackTrace()
            }

            if (date != null) {
                if (Utill.isOnline(requireContext())) {
                    Log.e(TAG, "isOnline True")
                    // An RTM or PM user creating anything other than a customer audit becomes
                    // rtm_id, with audit_type "rtm". This role check is case-sensitive, unlike the
                    // ignoreCase comparisons elsewhere.
                    if (user_roleName == RolePrivileges.ROLE_RTM && !mbinding.rbCust.isChecked) {
                        tmUserId = sessionManager.userDetails["user_id"].toString()
                        auditType = "rtm"
                    } else if (user_roleName == RolePrivileges.ROLE_PM && !mbinding.rbCust.isChecked) {
                        tmUserId = sessionManager.userDetails["user_id"].toString()
                        auditType = "rtm"
                    }

                    // Under sales/RM, audit_type is the trimmed label of the checked option; for
                    // example, with TM checked it is "Customer Visit", the label set in
                    // initialization.
                    if (isSalesCategory || isRmCategory) {
                        user_id = user_id
                        // the audit type is the trimmed label of the checked option
                        if (mbinding.rbCust.isChecked) {
                            userType = mbinding.rbCust.text.toString().trim { it <= ' ' }
                            auditType = userType
                        }
                        if (mbinding.rbNewCustOnboarding.isChecked) {
                            userType =
                                mbinding.rbNewCustOnboarding.text.toString().trim { it <= ' ' }
                            auditType = userType
                        }
                        if (mbinding.rbTm.isChecked) {
                            userType = mbinding.rbTm.text.toString().trim { it <= ' ' }
                            auditType = userType
                        }
                    }
                    val requestPramas = JSONObject()
                    // user_id and categoryID go through toInt, so both must be numeric text or a
                    // NumberFormatException is thrown here.
                    requestPramas.put("user_id", user_id.toInt())
                    requestPramas.put("audit_date",
                        DateUtill.getYyyyMmDDFormate(formatedDate).toString())
                    requestPramas.put("time_start", startTime)
                    requestPramas.put("time_end", endTime)
                    if (tmUserId.isEmpty()) {
                        requestPramas.put("rtm_id", 0)
                    } else {
                        requestPramas.put("rtm_id", tmUserId.toInt())
                    }
                    requestPramas.put("audit_type", auditType)
                    requestPramas.put("status", status)
                    requestPramas.put("category_id", categoryID.toInt())
                    requestPramas.put("customer_id", customerId)
                    // Customer contact fields are added only when a customer is selected and a
                    // customer-style option is checked.
                    if (customerByIdDetails != null) {
                        if (mbinding.rbCust.isChecked || mbinding.rbNewCustOnboarding.isChecked
                            || mbinding.rbTm.isChecked && (isSalesCategory || isRmCategory)
                        ) {
                            requestPramas.put("name", customerByIdDetails?.name.toString())
                            requestPramas.put("email", customerByIdDetails?.emailC.toString())
                            requestPramas.put("phone", customerByIdDetails?.mobileC.toString())
                            requestPramas.put("city", customerByIdDetails?.billingCity.toString())
                            requestPramas.put("state", customerByIdDetails?.billingState.toString())
                            requestPramas.put("pincode",
                                customerByIdDetails?.billingPostalCode.toString())
                            requestPramas.put("latitude", customerByIdDetails?.locationLatitudeS)
                            requestPramas.put("longitude", customerByIdDetails?.locationLongitudeS)
                            requestPramas.put("location_size", customerByIdDetails?.locationSize)
                            // contract_end_date is always one year after the current day; for
                            // example, a request made on 10 March carries 10 March of the
                            // following year.
                            val calendar = Calendar.getInstance()
                            var date = calendar.time
                            calendar.add(Calendar.YEAR, 1)
                            date = calendar.time
                            requestPramas.put("contract_end_date",
                                DateUtill.getYyyyMmDDFormate(date).toString())
                            // With no contactPersonD, the address is built by AddressUtill and
                            // contact_person is the first and last name joined by a space. It is
                            // sent as "" unless both names are present, so a first name alone
                            // gives "". Otherwise addressD and contactPersonD are sent as they
                            // are.
                            if (customerByIdDetails?.contactPersonD == null) {
                                requestPramas.put("address",
                                    AddressUtill.getCustomerAddress(customerByIdDetails))
                                if (customerByIdDetails?.firstNameC != null) {
                                    if (customerByIdDetails?.lastNameC != null) {
                                        requestPramas.put("contact_person",
                                            customerByIdDetails?.firstNameC
                                                    + " " + customerByIdDetails?.lastNameC)
                                    } else {
                                        requestPramas.put("contact_person", "")
                                    }
                                } else {
                                    requestPramas.put("contact_person", "")
                                }
                            } else {
                                requestPramas.put("address",
                                    customerByIdDetails?.addressD.toString())
                                requestPramas.put("contact_person",
                                    customerByIdDetails!!.contactPersonD.toString())
                            }
                        }
                    }
                    val body = requestPramas.toString()
                        .toRequestBody("application/json".toMediaTypeOrNull())
                    Log.e(TAG, "listeners: called requestBody $body")
                    Log.e(TAG, "Create Audit request params : $requestPramas")
                    Log.e(TAG, "Create Start")
                    // The loader is shown and submit is disabled until an observer answers;
                    // enableSubminBtn turns the button back on after success, failure or error.
                    Loader.showProgress(requireActivity(), null)
                    createAuditVM.getCreateAudit("Bearer $authToken",
                        Constants.ACCEPT,
                        body)
                    disableSubmitBtn(mbinding.btnSubmit)
                } else {
                    Log.e(TAG, "isOnline false")
                    CustomToast1.showToast(requireContext(),
                        getString(R.string.error_no_internet),
                        Toast.LENGTH_LONG,
                        ToastType.ERROR)
                }
            }
        }
    }

    /**
     * Created only in showProgress. hideProgress reads it, so calling hideProgress before any
     * showProgress throws UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog
    /**
     * Builds a new non-cancelable, untitled dialog with a transparent background and the progress
     * layout each time; the previous reference is replaced.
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
        // Dismisses only while the dialog is showing, so repeated calls, such as those in the
        // email observers, do nothing.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
