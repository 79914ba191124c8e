package com.brareren.audit2.ui.ticket

import android.content.Context
import android.os.Bundle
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
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentTicketBinding
import com.brareren.audit2.factories.TicketListVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.tickets.Details
import com.brareren.audit2.responses.tickets.DetailsItem
import com.brareren.audit2.responses.tickets.TicketListJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.TicketListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.TicketListViewModel

class TicketFragment : Fragment(), TicketListAdapter.OnItemClickListener {

    lateinit var mbinding: FragmentTicketBinding
    lateinit var baseActivity: BaseActivity
    var TAG: String = TicketFragment::class.java.simpleName
    lateinit var viewModel: TicketListViewModel
    lateinit var sessionManager: SessionManager

    /**
     * Backing list shared with the adapter, which receives this same instance in
     * setUsersListResponse.
     */
    var auditListByDayAL: MutableList<DetailsItem> = mutableListOf()
    private val adapter: TicketListAdapter = TicketListAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host activity is not a BaseActivity; the stored reference is
        // later used for the action bar and passed to the adapter.
        baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so the up arrow reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentTicketBinding.inflate(layoutInflater)
        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)
        // Scoped to this fragment, so the provider returns the same view model while the fragment
        // lives; the factory supplies the context and repository.
        viewModel =
            ViewModelProvider(
                this,
                TicketListVMFactory(requireContext(), mainRepository)
            )[TicketListViewModel::class.java]
        sessionManager = SessionManager(requireActivity())
        // Fired before the observers are registered; LiveData hands the latest value to an
        // observer when it starts observing.
        callingUsersListAPI()
        viewModelDataObservers()
        return mbinding.root
    }

    private fun viewModelDataObservers() {
        viewModel.todoList.observe(
            viewLifecycleOwner,
            Observer { response: TicketListJResponse? ->
                if (response != null) {
                    Log.e(
                        TAG,
                        "viewModelDataObservers called: " + Utill.gson1?.toJson(response)
                    )
                    // A null details list counts as size 0, so a response with no tickets reveals
                    // tvError instead of building the list.
                    if ((response.details?.size ?: 0) > 0) {
                        setUsersListResponse(response.details)
                    } else {
                        mbinding.tvError.visibility = View.VISIBLE
                    }
                    // The message text is set on every non-null response, but it is only made
                    // visible in the empty branch above.
                    mbinding.tvError.text = "No Tickets"
                } else {
                    mbinding.tvError.visibility = View.VISIBLE
                    mbinding.tvError.text = "No Tickets"
                }
            })
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer { message: String? ->
                CustomToast1.showToast(
                    requireContext(),
                    message,
                    Toast.LENGTH_LONG,
                    CustomToast1.ToastType.ERROR
                )
            })
    }

    private fun setUsersListResponse(details: List<DetailsItem>?) {

        Log.e(TAG, "setCustomerListResponse: " + details?.size.toString())
        // Clearing first makes a repeated response replace the shown tickets rather than append to
        // them.
        auditListByDayAL.clear()
        // Only called with a non-empty list, so the cast never receives null.
        auditListByDayAL.addAll(details as MutableList<DetailsItem>)
        mbinding.rvList.setLayoutManager(
            LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
        )
        mbinding.rvList.setNestedScrollingEnabled(false)
        mbinding.rvList.hasFixedSize()
        // The adapter gets the activity and this fragment as its click listener, which receives
        // onCallClick and onMapClick.
        adapter.setTodos(auditListByDayAL, baseActivity, this)
        mbinding.rvList.setAdapter(adapter)
    }

    private fun callingUsersListAPI() {
        // The stored token is prefixed with "Bearer " below to form the authorization value.
        val authToken = sessionManager.accessToken["key_token"].toString()
        val user_id = sessionManager.userDetails["user_id"].toString()
        val user_role = sessionManager.userRole["key_role"].toString()

        Log.e(TAG, "callingMeetingbyDatesAPI accept: " + Constants.ACCEPT)
        Log.e(TAG, "callingMeetingbyDatesAPI user_id: " + user_id)
        Log.e(TAG, "callingMeetingbyDatesAPI user_role: " + user_role)

        // When offline, no request is made, and the user sees tvError plus an error toast.
        if (Utill.isOnline(requireActivity())) {

            viewModel.getUserTickets("Bearer " + authToken)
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

    override fun onResume() {
        super.onResume()
        // The !! assertion throws if the activity has no support action bar.
        baseActivity.getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.getSupportActionBar()!!.setTitle("Ticket List")
        (context as HomeActivity).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // android.R.id.home is the up arrow; popping the back stack returns to the previous
        // fragment, and returning true marks the event handled.
        return if (item.getItemId() == android.R.id.home) {
            requireActivity().getSupportFragmentManager().popBackStack()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Both adapter callbacks have empty bodies, so call and map taps do nothing on this screen.
     */
    override fun onCallClick(examData: Details, pos: Int) {

    }

    override fun onMapClick(examData: Details, pos: Int) {

    }
}
