/*
 * Shows one user's details: reads a user id from the fragment arguments, sends it with the
 * session's bearer token through the view model, and fills four text views from the observed
 * response. onCreateView must create viewModel and sessionManager before calling getIntentData and
 * viewModelDataObservers, because both read those lateinit fields. View model errors appear as a
 * long error toast. onResume sets up the action bar each time the fragment returns, and the up
 * item pops the back stack.
 */
package com.brareren.audit2.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.databinding.FragmentUserDetailsBinding
import com.brareren.audit2.factories.UserDetailsVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.userdetails.UserDetailJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.viewmodels.UserDetailsViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class UserDetailsFrag : Fragment() {

    var TAG: String = javaClass.simpleName
    lateinit var viewModel: UserDetailsViewModel
    lateinit var sessionManager: SessionManager
    lateinit var mbinding: FragmentUserDetailsBinding
    lateinit var activity: BaseActivity
    lateinit var user_id: String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException unless the host is a BaseActivity; onResume relies on
        // this field for the action bar.
        this.activity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected is not called for the up arrow.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentUserDetailsBinding.inflate(layoutInflater)

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        val factory = UserDetailsVMFactory(requireContext(), mainRepository)
        viewModel = ViewModelProvider(this, factory as ViewModelProvider.Factory)[UserDetailsViewModel::class.java]
        sessionManager = SessionManager(requireActivity())

        getIntentData()

        viewModelDataObservers()

        return mbinding.getRoot()
    }

    private fun getIntentData() {
        // A missing USER_ID key gives 0, so user_id is "0"; with no arguments bundle at all, the
        // null Int turns into the string "null".
        user_id = arguments?.getInt("USER_ID", 0).toString()
    }

    private fun viewModelDataObservers() {
        val accessToken = sessionManager.accessToken.get("key_token").toString()
        val userDetailsRequest = JSONObject()
        // The id goes out as a JSON string, so 42 becomes {"user_id":"42"}.
        userDetailsRequest.put("user_id", user_id)
        val requestBody =
            userDetailsRequest.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // The fetch starts on every onCreateView, so recreating the view fetches the data again.
        viewModel.getUserDetails(
            "Bearer " + accessToken,
            Constants.ACCEPT,
            requestBody
        )
        viewModel.todoList.observe(viewLifecycleOwner) { response ->
            setUserDetailsResponse(response)
        }

        viewModel.errorMessage.observe(this) {
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    private fun setUserDetailsResponse(it: UserDetailJResponse?) {
        // A null response or null details sets every field to null, which a TextView shows as
        // empty.
        val details = it?.details
        mbinding.tvUserName.text = details?.name
        mbinding.tvContactPerson.text = details?.contactName
        mbinding.tvRegion.text = details?.region
        mbinding.tvPhone.text = details?.phone
    }

    override fun onResume() {
        super.onResume()
        // The !! throws if the host activity has no support action bar.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.setTitle("User Details")
        (context as HomeActivity).callNotificationAPI()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Returning true marks the up click as handled, so super is not called.
            requireActivity().supportFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
