/*
 * Shows the signed-in user's notifications in a list and sends an update request for a
 * notification when the user taps it. On creation it builds two view models that share one
 * repository, wires pull-to-refresh, sets the toolbar, starts the list fetch and then registers
 * LiveData observers. A list response replaces the contents of auditListByDayAL and is handed to
 * the adapter. A successful update response triggers a new list fetch, so the list reflects the
 * change. Both request paths check connectivity first and, when offline, show the error view and a
 * toast.
 */
package com.brareren.audit2.ui

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brareren.audit2.R
import com.brareren.audit2.databinding.ActivityNotificationBinding
import com.brareren.audit2.factories.NotificationListVMFactory
import com.brareren.audit2.factories.UpdateNotificationVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.notification.NotificationModel
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.adapters.NotificationListAdapter
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.NotificationListViewModel
import com.brareren.audit2.viewmodels.UpdateNotificationVM
import java.util.Objects

/**
 * The activity is its own row-click and refresh listener, so it is passed directly to the adapter
 * and to the swipe layout.
 */
class NotificationActivity : AppCompatActivity(),NotificationListAdapter.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener {
    var TAG: String = javaClass.simpleName
    lateinit var  mbinding : ActivityNotificationBinding
    lateinit var  sessionManager: SessionManager
    /**
     * The same list instance is cleared and refilled on every non-null response and is the one
     * given to the adapter.
     */
    var auditListByDayAL = mutableListOf<NotificationModel>()
    lateinit var viewModel: NotificationListViewModel
    lateinit var updateVM: UpdateNotificationVM
    /**
     * Created once with the activity; it is re-attached to the RecyclerView on every non-empty
     * response.
     */
    private val adapter = NotificationListAdapter()
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(mbinding.getRoot())
        mbinding.bottomLayout.tvVersion.text = "6.9"

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        // Each factory receives this activity and the shared repository; ViewModelProvider keyed
        // to this activity returns the same instance across configuration changes.
        viewModel = ViewModelProvider(this, NotificationListVMFactory(this, mainRepository)).get(NotificationListViewModel::class.java)
        updateVM = ViewModelProvider(this, UpdateNotificationVMFactory (this, mainRepository)).get(UpdateNotificationVM::class.java)
        sessionManager = SessionManager(this@NotificationActivity)

        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.srl_refresh)
        // Set the refresh listener
        swipeRefreshLayout.setOnRefreshListener(this)


        setToolbar("Notification")

        // The fetch starts before the observers are registered; LiveData still delivers its latest
        // value once an observer becomes active, so an early result is not lost.
        callingUsersListAPI()
       viewModelDataObservers()
    }


    fun setToolbar(title: String) {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.setTitle(title)
        setSupportActionBar(toolbar)

        // requireNonNull throws if setSupportActionBar left no action bar, so the up arrow is only
        // enabled on an existing bar.
        val actionBar = Objects.requireNonNull(supportActionBar)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }



    private fun viewModelDataObservers() {
        viewModel.todoList.observe(this) { response ->
            if (response != null) {
                Log.e(TAG, "viewModelDataObservers response : " + Utill.gson1?.toJson(response))
                setUsersListResponse(response.details)
                // The pull-to-refresh spinner is stopped when a non-null response or an error arrives.
                swipeRefreshLayout.setRefreshing(false)
            } else {
                // On a null response only the error text is shown; the refresh spinner is not
                // changed in this branch.
                mbinding.llContainer.tvError.visibility = View.VISIBLE
              }
        }

        viewModel.errorMessage.observe(this) { s ->
            swipeRefreshLayout.setRefreshing(false)
            CustomToast1.showToast(this@NotificationActivity, s, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

        updateVM.todoList.observe(this){ response ->
            if (response != null) {
                // Only an explicit true refetches the list; false or null shows no message.
                if(response.isSuccess == true){
                    CustomToast1.showToast(this@NotificationActivity, response.message, Toast.LENGTH_SHORT, CustomToast1.ToastType.DEFAULT)
                    callingUsersListAPI()
                }
            }
         }
        updateVM.errorMessage.observe(this) { s ->
            CustomToast1.showToast(this@NotificationActivity, s, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    /**
     * For example, three details hide the error text and show three rows; an empty list or null
     * shows the error text instead.
     */
    private fun setUsersListResponse(details: List<NotificationModel>?) {

        if(details != null){
            Log.e(TAG, "setCustomerListResponse: " + details.size)
            auditListByDayAL.clear()
            auditListByDayAL.addAll(details)
            if (auditListByDayAL.size > 0) {
                mbinding.llContainer.tvError.visibility = View.GONE
                // The layout manager and adapter are assigned again on every non-empty response
                // rather than once.
                mbinding.llContainer.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                mbinding.llContainer.rvList.isNestedScrollingEnabled = false
                mbinding.llContainer.rvList.hasFixedSize()
                adapter.setTodos(auditListByDayAL, this@NotificationActivity,this)
                mbinding.llContainer.rvList.setAdapter(adapter)
            } else {
                mbinding.llContainer.tvError.visibility = View.VISIBLE
            }
        }else{
            mbinding.llContainer.tvError.visibility = View.VISIBLE
        }

    }

    private fun callingUsersListAPI() {
        // String concatenation turns a missing map entry into the text "null" instead of throwing.
        val authToken = "" + sessionManager.accessToken["key_token"]
        // user_id and user_role are only logged here; the request sends the token alone.
        val user_id = "" + sessionManager.userDetails["user_id"]
        val user_role = "" + sessionManager.userRole["key_role"]
 
        Log.e(TAG, "callingMeetingbyDatesAPI accept: " + Constants.ACCEPT)
        Log.e(TAG, "callingMeetingbyDatesAPI user_id: $user_id")
        Log.e(TAG, "callingMeetingbyDatesAPI user_role: $user_role")

        if (Utill.isOnline(this)) {
            viewModel.getNotification("Bearer $authToken", Constants.ACCEPT)
        } else {
            mbinding.llContainer.tvError.visibility = View.VISIBLE
            // Stopping the spinner here matters because no observer fires when the request is
            // never sent.
            swipeRefreshLayout.setRefreshing(false)
                CustomToast1.showToast(
                this@NotificationActivity,
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }


    override fun onBackPressed() {

        // Closes the activity directly without calling the superclass method.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setToolbar closes the activity; the item is still passed to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Sends the tapped notification's id as a string together with the session user_id; pos is not
     * used.
     */
    override fun onCallClick(examData: NotificationModel, pos: Int) {

        val authToken = "" + sessionManager.accessToken["key_token"]
        val user_id = "" + sessionManager.userDetails["user_id"]
        val user_role = "" + sessionManager.userRole["key_role"]

        Log.e(TAG, "Notification update accept: " + Constants.ACCEPT)
        Log.e(TAG, "Notification update user_id: $user_id")
        Log.e(TAG, "Notification update user_role: $user_role")

        Log.e(TAG, "Notification update notificationid:" + examData.id)
        Log.e(TAG, "Notification update isRead:" + examData.isRead)


        if (Utill.isOnline(this)) {
            updateVM.updateNotification("Bearer $authToken", Constants.ACCEPT,
                examData.id.toString(),
                user_id
            )
        } else {
            // Unlike the offline branch of the list fetch, this one does not touch the refresh
            // spinner.
            mbinding.llContainer.tvError.visibility = View.VISIBLE
            CustomToast1.showToast(
                this@NotificationActivity,
                getString(R.string.error_no_internet),
                Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR
            )
        }

    }

    /**
     * Map clicks from the adapter are ignored.
     */
    override fun onMapClick(examData: NotificationModel, pos: Int) {
     }


    /**
     * Triggered by the swipe gesture; the spinner is stopped later by the list observers or by the
     * offline branch.
     */
    override fun onRefresh() {
            callingUsersListAPI()
    }

}
