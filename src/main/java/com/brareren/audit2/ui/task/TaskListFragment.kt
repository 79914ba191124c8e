/*
 * Shows the user's assigned and created tasks as two groups of an expandable list. onCreateView
 * builds the view model, reads the token and user id from the session, requests the list when the
 * device is online, and watches the view model's response and error streams. A response is split
 * into a two-group map that feeds TaskListAdapter. onResume swaps those watchers for looser ones
 * and asks the host HomeActivity for notifications. The action button opens TaskCreateFrag, and
 * the home arrow pops the back stack.
 */
package com.brareren.audit2.ui.task

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.brareren.audit2.R
import com.brareren.audit2.databinding.UnconfirmedMeetingBinding
import com.brareren.audit2.factories.TaskListVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.tasklist.AssignedTasksItem
import com.brareren.audit2.responses.tasklist.Details
import com.brareren.audit2.responses.tasklist.TaskListResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.adapters.TaskListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtill
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.TaskListViewModel

import java.util.ArrayList
import java.util.LinkedHashMap

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

class TaskListFragment : Fragment(), View.OnClickListener {
    var TAG = javaClass!!.simpleName
    private var adapter: TaskListAdapter? = null
    private var titleList: List<String>? = null
    /**
     * Assigned in onCreateView. Every view update reads it, so nothing may touch it before the
     * view is created.
     */
    lateinit var mbinding: UnconfirmedMeetingBinding
    lateinit var viewModel: TaskListViewModel
    lateinit var baseActivity: BaseActivity
    lateinit var sessionManager: SessionManager
    lateinit var authToken: String
    lateinit var user_id: String
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a BaseActivity, or this cast throws. The stored reference is later used
        // for the action bar, the adapter and fragment navigation.
        baseActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected never receives the home-arrow press.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mbinding = UnconfirmedMeetingBinding.inflate(layoutInflater)
        val mainRepository = MainRepository(RetrofitService.getInstance())
        // The factory is only used when this fragment has no view model yet. A re-created view
        // reuses the existing one, and the new repository is then dropped.
        viewModel = ViewModelProvider(this, TaskListVMFactory(mainRepository))[TaskListViewModel::class.java]
        sessionManager = SessionManager(requireActivity())
        Log.e(TAG, "onCreateView getCurrentDate: ${DateUtill.getCurrentDate()}")
        // This must run before callingTaskListAPI, which reads the lateinit authToken and would
        // otherwise throw.
        initialization()
        callingTaskListAPI()
        viewModelDataObservers()
        return mbinding.root
    }


    private fun initialization() {

        mbinding.fabBtn.setOnClickListener(this)
        // A missing key yields the text "null" through toString, not an exception.
        authToken = sessionManager.accessToken["key_token"].toString()
        user_id = sessionManager.userDetails["user_id"].toString()
    }

    private fun callingTaskListAPI() {
        Log.e(TAG, "callingTaskListAPI authToken set: ${authToken.isNotEmpty()}" )
        Log.e(TAG, "callingTaskListAPI accept: ${Constants.ACCEPT}" )
        Log.e(TAG, "callingTaskListAPI user_id: $user_id" )
        if (Utill.isOnline(requireActivity())) {
             val requestBody =
                 JSONObject().toString().toRequestBody("application/json".toMediaTypeOrNull())
             viewModel.getTaskList("Bearer $authToken", Constants.ACCEPT)
        } else {
            // When offline, only the error text and a toast are shown, and no request is made.
            mbinding.tvError.visibility= View.VISIBLE
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun viewModelDataObservers() {
        viewModel.todoList.observe(viewLifecycleOwner) {
            if (it != null) {
                Log.e(TAG, "viewModelDataObservers: ${Utill.gson1?.toJson(it)}")
                // This path fills the list only when both lists are non-empty; if either is empty
                // or missing, only the error text is shown.
                if ((it.details?.assignedTasks?.size ?: 0) > 0 && (it.details?.createdTasks?.size ?: 0) > 0) {
                    setLogoutResponse(it)
                } else {
                    mbinding.tvError.visibility= View.VISIBLE
                }
            } else {
                mbinding.tvError.visibility= View.VISIBLE
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // Each message the view model posts becomes a long error toast.
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

    }

    private fun setLogoutResponse(it: TaskListResponse?) {
        // A response without details leaves the view as it is, and no error text is shown.
        if (it?.details != null) {
            settingEventsByDates(it.details)
        }
    }

    /** Groups the assigned and created tasks into the expandable list. */
    private fun settingEventsByDates(details: Details?) {
        if (details != null) {
            mbinding.tvError.visibility = View.GONE
            // A LinkedHashMap keeps insertion order, so Assigned Tasks is always the first group
            // and Created Tasks the second.
            val hashMap: LinkedHashMap<String, List<AssignedTasksItem>> = LinkedHashMap()
            // The count is part of the group title. For example, 3 assigned tasks give "Assigned
            // Tasks(3)". A null list gives "Assigned Tasks(null)" and an empty group.
            hashMap["Assigned Tasks(${details.assignedTasks?.size})"] = details.assignedTasks.orEmpty()
            hashMap["Created Tasks(${details.createdTasks?.size})"] = details.createdTasks.orEmpty()
            Log.e(TAG, "settingEventsByDates hashMap : ${hashMap.keys}")
            Log.e(TAG, "settingEventsByDates hashMap : ${hashMap.values}")
            // The titles are copied from the map's keys, so their order matches the groups the
            // adapter looks up in the map.
            titleList = ArrayList(hashMap.keys)
            adapter = TaskListAdapter(baseActivity, titleList as ArrayList<String>, hashMap)
            mbinding.exLvList.setAdapter(adapter)
        } else {
            mbinding.tvError.visibility = View.VISIBLE
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab_btn -> {
                // The new fragment is shown by the shared FragBackStackUtil helper.
                FragBackStackUtil.showFreg(TaskCreateFrag(), baseActivity)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // The host must have a support action bar, or these calls throw.
        baseActivity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar!!.setTitle("Tasks")
        // The observers of the last resume, and those set in onCreateView, are dropped first, so
        // each response and error is handled once. This one fills the list whenever a response
        // arrives, even if a list is empty.
        viewModel.todoList.removeObservers(viewLifecycleOwner)
        viewModel.errorMessage.removeObservers(viewLifecycleOwner)
        viewModel.todoList.observe(viewLifecycleOwner) {
            if (it != null) {
                setLogoutResponse(it)
            } else {
                mbinding.tvError.visibility= View.VISIBLE
            }
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
        (context as HomeActivity).callNotificationAPI()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow pops the activity's back stack. Any other menu item goes to the default
        // handling.
        return if (item.itemId == android.R.id.home) {
            baseActivity.supportFragmentManager.popBackStack()
            true
        } else super.onOptionsItemSelected(item)
    }

}
