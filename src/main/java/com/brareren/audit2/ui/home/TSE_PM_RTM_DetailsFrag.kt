package com.brareren.audit2.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.brareren.audit2.databinding.FragmentUserDetailsBinding
import com.brareren.audit2.factories.UserDetailsVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.userdetails.AuditDetailss
import com.brareren.audit2.responses.userdetails.Details
import com.brareren.audit2.responses.userslist.DetailsItem
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.PhoneCallListener
import com.brareren.audit2.utils.PrefConstants
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.utils.showHide
import com.brareren.audit2.viewmodels.UserDetailsViewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class TSE_PM_RTM_DetailsFrag : Fragment(), PhoneCallListener {
    lateinit var mbinding: FragmentUserDetailsBinding
    lateinit var viewModel: UserDetailsViewModel
    var TAG: String = javaClass.simpleName
    lateinit var baseActivity: BaseActivity
    var titel: String? = null
    lateinit var details: DetailsItem
    lateinit var userRoleName: String
    lateinit var authToken: String
    lateinit var user_id: String
    lateinit var user_region: String
    lateinit var user_category: String
    lateinit var sessionManager: SessionManager
    /**
     * Rebuilt on every successful response from the first of today's schedules; its size decides
     * whether tvError shows.
     */
    var meetingDetailsList: MutableList<AuditDetailss> = ArrayList()
    /**
     * Set to "TSE_USER" or "TM_USER" from the shown user's role; stays unset for any other role.
     */
    lateinit var callType: String


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not a BaseActivity; the action bar and back
        // stack are reached through this reference.
        baseActivity = context as BaseActivity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onOptionsItemSelected receives the up arrow's android.R.id.home item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mbinding = FragmentUserDetailsBinding.inflate(layoutInflater)
        val mainRepository = MainRepository(RetrofitService.getInstance())
        viewModel = ViewModelProvider(
            this,
            UserDetailsVMFactory(requireContext(), mainRepository)
        )[UserDetailsViewModel::class.java]
        sessionManager = SessionManager(requireActivity())
        // initialization must run after sessionManager and mbinding are set above, and before the
        // observers and listeners that read its fields.
        initialization()
        viewModelDataObservers()
        setClickListener()
        return mbinding.root
    }

    private fun viewModelDataObservers() {
        viewModel.todoList.observe(viewLifecycleOwner, Observer { listResponse ->
            if (listResponse.isSuccess == true && listResponse.details != null) {
                // Responses that fail or have null details change nothing here; error text arrives
                // separately through errorMessage.
                setAPIResponse(listResponse.details)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        })
    }

    private fun setAPIResponse(details: Details?) {
        if (details != null) {
            mbinding.tvUserName.text = details.name
            mbinding.tvContactPerson.text = details.contactName
            mbinding.tvPhone.text = details.phone
            mbinding.tvRegion.text = details.region

            // The "" + prefix turns whatever type the count has into text; missing audit details
            // give an empty field.
            mbinding.tvAuditDay.text = "" + (details.auditDetails?.todayAudits ?: "")
            mbinding.tvAuditWeek.text = "" + (details.auditDetails?.weekly ?: "")
            mbinding.tvAuditMonth.text = "" + (details.auditDetails?.monthlyAudits ?: "")

            //Audit List
            meetingDetailsList.clear()
            // Only the first schedule's auditList is used: with two schedules holding 3 and 2
            // audits, the list gets 3 and tvError is hidden.
            if (!details.todaySchedules.isNullOrEmpty()) {
                details.todaySchedules!![0].auditList?.let { meetingDetailsList.addAll(it) }
            }
            if (meetingDetailsList.size > 0) {
                mbinding.tvError.visibility = View.GONE
            } else {
                mbinding.tvError.visibility = View.VISIBLE
            }

        } else {
            CustomToast1.showToast(
                requireContext(),
                "No Details",
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun initialization() {

        //Local Variables
        userRoleName = sessionManager.getRoleName()["key_role_name"].toString()
        authToken = sessionManager.getAccessToken()["key_token"].toString()
        user_id = sessionManager.getUserDetails()["user_id"].toString()
        user_region = sessionManager.getRegion()[PrefConstants.KEY_USER_REGION].toString()
        user_category = sessionManager.getAuditCategory()["key_category"].toString()

        // These role checks ignore case. TSE and PM only reveal the location button, RTM also
        // reveals the region, audit card and calendar icon, and any other role leaves the layout
        // defaults.
        if (userRoleName.equals(RolePrivileges.ROLE_TSE, true)) {
            mbinding.ivLocation.visibility = View.VISIBLE

        } else if (userRoleName.equals(RolePrivileges.ROLE_PM, true)) {
            mbinding.ivLocation.visibility = View.VISIBLE

        } else if (userRoleName.equals(RolePrivileges.ROLE_RTM, true)) {
            mbinding.tvRegionText.visibility = View.VISIBLE
            mbinding.tvRegion.visibility = View.VISIBLE
            mbinding.cvAuditDetails.visibility = View.VISIBLE
            mbinding.ivCalendarMonth.visibility = View.VISIBLE
            mbinding.ivLocation.visibility = View.VISIBLE
        }

        if (arguments != null) {
            // The "Object" argument holds a DetailsItem as JSON; the !! throws if gson1 is null or
            // the parse yields null.
            details =
                Utill.gson1?.fromJson(requireArguments().getString("Object"), DetailsItem::class.java)!!
            // Unlike the checks above, this comparison is case-sensitive; any other role leaves
            // titel null, so the action bar title is cleared.
            if (details.role_name.equals(RolePrivileges.ROLE_TSE)) {
                titel = "TSE Details"
                callType = "TSE_USER"

            } else if (details.role_name.equals(RolePrivileges.ROLE_PM)) {
                titel = "PM Details"
                callType = "TM_USER"
            }
        }

        if (details != null) {
            // The argument's values are shown at once, and the server response later overwrites
            // them.
            mbinding.tvUserName.text = details.name
            mbinding.tvContactPerson.text = details.contact_name
            mbinding.tvPhone.text = details.phone
            mbinding.tvRegion.text = details.region
        }

    }

    private fun setClickListener() {

        mbinding.ivAuditDetails.setOnClickListener {
            mbinding.clAuditDetails.showHide(!mbinding.clAuditDetails.isVisible)
        }

        mbinding.ivContactDetails.setOnClickListener {
            mbinding.clContactDetails.showHide(!mbinding.clContactDetails.isVisible)
        }

        mbinding.ivLocation.setOnClickListener {
            // The coordinates serve as both the map centre and the query so a pin is dropped, e.g.
            // 12.9 and 77.6 give "geo:12.9,77.6?q=12.9,77.6".
            val gmmIntentUri =
                Uri.parse("geo:" + details.latitude + "," + details.longitude + "?q=" + details.latitude + "," + details.longitude)
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        }

        mbinding.ivCall.setOnClickListener {
            onCallNumber(details.phone)
        }

    }

    override fun onCallNumber(phoneNumer: String?) {
        Utill.callPhone(requireActivity(), phoneNumer)
    }

    override fun onResume() {
        super.onResume()
        // These are reapplied on every resume, so returning to this fragment restores its up arrow
        // and title.
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.title = titel
        (context as HomeActivity).callNotificationAPI()

        // The request is sent on every resume, so the screen refreshes each time the user comes
        // back to it.
        if (details != null)
            getUserDetails()
    }

    private fun getUserDetails() {
        val `object` = JSONObject()

        // The body is {"user_id": id}, where id belongs to the shown user from the argument, not
        // the signed-in user_id.
        `object`.put("user_id", details.id)

        val body = `object`.toString().toRequestBody("application/json".toMediaTypeOrNull())
        viewModel.getUserDetails("Bearer $authToken", Constants.ACCEPT, body)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Pressing the up arrow pops the top entry of the activity's back stack, which
                // leaves this screen.
                baseActivity.supportFragmentManager.popBackStack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
