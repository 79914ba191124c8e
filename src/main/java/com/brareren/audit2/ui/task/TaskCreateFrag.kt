/*
 * Presents a form for creating a task and submits it to the server. When the view is created, the
 * fragment builds two view models over one repository, reads the token, user id and role from the
 * session, requests the assignable users and starts observing the results. The user list fills the
 * user spinner and is also kept in `responsedata`, so a spinner position can later be mapped to a
 * user id. On submit, the code checks connectivity, validates the form and posts a JSON body. A
 * successful create response shows a toast and pops the back stack, as the back and home buttons
 * do.
 */
package com.brareren.audit2.ui.task

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentTaskCreateBinding
import com.brareren.audit2.factories.CreateTaskVMF
import com.brareren.audit2.factories.TaskUsersListVMF
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.taskusers.DetailsItem
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.CreateTaskViewModel
import com.brareren.audit2.viewmodels.TaskUserListViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Handles its own button clicks through `View.OnClickListener`, so `onClick` dispatches on the
 * view id.
 */
class TaskCreateFrag : Fragment(), View.OnClickListener {
    lateinit var activity: BaseActivity
    var TAG: String = javaClass.simpleName
    lateinit var sessionManager: SessionManager
    lateinit var authToken: String;
    lateinit var user_id: String;
    lateinit var user_role: String;
    lateinit var taskUserListVM: TaskUserListViewModel
    lateinit var createTaskVM: CreateTaskViewModel
    var responsedata: MutableList<DetailsItem> = mutableListOf()
    /**
     * Holds the last create response already handled. The fragment instance outlives its view on
     * the back stack, so this value survives when the view is rebuilt.
     */
    private var lastCreateResponse: Any? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must be a `BaseActivity`, or this cast throws. Its fragment manager
        // and action bar are used for navigation and the title.
        activity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so `onOptionsItemSelected` receives the action bar home (up) button.
        setHasOptionsMenu(true)
    }

    lateinit var mbinding : FragmentTaskCreateBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentTaskCreateBinding.inflate(layoutInflater)

        val retrofitInstance = RetrofitService.instance
        val repository = MainRepository(retrofitInstance)
        taskUserListVM = ViewModelProvider(
            this,
            TaskUsersListVMF(
                requireContext(),
                repository
            )
        ).get(TaskUserListViewModel::class.java)



        createTaskVM = ViewModelProvider(
            this,
            CreateTaskVMF(
                requireContext(),
                repository
            )
        ).get(CreateTaskViewModel::class.java)

        // The session manager must exist before `initialization` reads credentials from it.
        sessionManager = SessionManager(requireActivity())
        initialization()
        // This runs after `initialization` because the request needs `authToken`, `user_id` and
        // `user_role`. Observers are attached afterwards, and the results still arrive because
        // `LiveData` delivers its latest value to a new observer.
        callingTaskUsersListAPI()
        viewModelDataObservers()
        return mbinding.root
    }

    private fun initialization() {
        mbinding.btnSubmit.setOnClickListener(this)
        mbinding.btnBack.setOnClickListener(this)

        authToken = sessionManager.getAccessToken()["key_token"].toString()
        user_id = sessionManager.getUserDetails()["user_id"].toString()
        user_role = sessionManager.getRoleName()["key_role_name"].toString()
    }

    private fun viewModelDataObservers() {
        // Only successful responses change the spinner. A failed response leaves the previous list
        // and adapter in place.
        taskUserListVM.todoList.observe(viewLifecycleOwner, Observer { response ->
            if (response.isSuccess == true) {
                // The list is cleared before the refill so that a repeated delivery does not
                // duplicate entries.
                responsedata.clear()
                responsedata.addAll(response.details)
                val spinnerAdapter = ArrayAdapter(
                    requireActivity(),
                    android.R.layout.simple_spinner_item, response.details
                )
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                mbinding.spUser.adapter = spinnerAdapter

            }
        })

        taskUserListVM.errorMessage.observe(viewLifecycleOwner, Observer {
            CustomToast1.showToast(
                requireContext(),
                it,
                1, CustomToast1.ToastType.ERROR
            )
        })


        // `LiveData` replays its current value whenever an observer registers, for example when
        // the view is recreated. Comparing by identity means an already handled success does not
        // toast again or pop the back stack a second time.
        createTaskVM.todoList.observe(viewLifecycleOwner, Observer { response ->
            if (response === lastCreateResponse) return@Observer
            lastCreateResponse = response
            if (response.isSuccess == true) {
                CustomToast1.showToast(
                    requireContext(),
                    response.message,
                    0, CustomToast1.ToastType.SUCCESS
                )
                activity.supportFragmentManager.popBackStack()
            }
        })

        createTaskVM.errorMessage.observe(viewLifecycleOwner, Observer {
            CustomToast1.showToast(
                requireContext(),
                it,
                1, CustomToast1.ToastType.ERROR
            )
        })
    }

    private fun callingTaskUsersListAPI() {
        // The header value is the word Bearer, a single space and the stored token.
        val authToken_string = "Bearer" + " " + authToken
        taskUserListVM.getTaskUserList(authToken_string, Constants.ACCEPT, user_id, user_role)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> {
                activity.supportFragmentManager.popBackStack()
            }

            R.id.btn_submit -> {
                // When the device is offline, the form is not validated and nothing is sent; only
                // an error toast appears.
                if (Utill.isOnline(requireContext())) {
                    createTask()
                } else
                    CustomToast1.showToast(
                        requireContext(), getString(R.string.error_no_internet), 1,
                        CustomToast1.ToastType.ERROR
                    )
            }
        }

    }

    private fun createTask() {
        // The `else-if` chain stops at the first failed check, so at most one warning toast
        // appears per click. The spinner warnings use each spinner's hint as the message.
        var isValid = true
        if (mbinding.spUser.selectedItem == null) {
            isValid = false
            CustomToast1.showToast(
                requireContext(), mbinding.spUser.hint.toString(), 0,
                CustomToast1.ToastType.WARNING
            )
        } else if (mbinding.spTaskCategory.selectedItem == null) {
            isValid = false
            CustomToast1.showToast(
                requireContext(), mbinding.spTaskCategory.hint.toString(), 0,
                CustomToast1.ToastType.WARNING
            )
        } else if (TextUtils.isEmpty(mbinding.etDesc.text.toString().trim { it <= ' ' })) {
            isValid = false
            CustomToast1.showToast(
                requireContext(), "Please Enter Description", 0,
                CustomToast1.ToastType.WARNING
            )
        }

        if (isValid) {
            var id = responsedata[mbinding.spUser.selectedItemPosition-1].id.toString()


            // The same category text goes into both `remarks` and `task_category`. `status` is
            // always `processing`, and `id` is always 0.
            val json = JSONObject()
            json.put("assigned_to", id)
            json.put("description", mbinding.etDesc.text.toString())
            json.put("id", 0)
            json.put("remarks", mbinding.spTaskCategory.selectedItem.toString())
            json.put("status", "processing")
            json.put("task_category", mbinding.spTaskCategory.selectedItem.toString())
            val jsonObjectString: String = json.toString()

            // The JSON string is sent as the raw request body with an `application/json` media
            // type.
            val requestBody: RequestBody = jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())

            val authToken_string = "Bearer" + " " + authToken
            createTaskVM.createTask(authToken_string, Constants.ACCEPT, requestBody)

        }

    }


    override fun onResume() {
        super.onResume()
        // This is set in `onResume` so the up arrow and title are restored each time the fragment
        // becomes visible again, for example after returning from another screen.
        val actionBar = activity.supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.title = "Create Task"
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow behaves the same as the in-layout back button: it pops this fragment
            // off the activity's back stack.
            android.R.id.home -> {
                activity.supportFragmentManager.popBackStack()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


}
