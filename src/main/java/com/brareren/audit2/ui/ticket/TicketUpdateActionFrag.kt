/*
 * Screen for submitting an action on a ticket, with a comment and a timeline in days. When the
 * view is created it builds the view model from a repository, reads the ticket id and action title
 * from the arguments, wires both buttons and starts observing the view model's LiveData. Submit
 * validates the input and builds a JSON body holding the action, the comment and a date computed
 * from the selected number of days. It passes that body to the view model along with a bearer
 * token, and a successful response shows a toast and navigates back. Cancel and the toolbar up
 * arrow also leave the screen.
 */
package com.brareren.audit2.ui.ticket

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.R
import com.brareren.audit2.databinding.TicketUpdateActionBinding
import com.brareren.audit2.factories.TicketActionVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.ticketaction.TicketActionResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.viewmodels.TicketActionViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class TicketUpdateActionFrag : Fragment(), View.OnClickListener {
    var TAG: String = javaClass.simpleName

    lateinit var viewModel: TicketActionViewModel
    lateinit var mbinding : TicketUpdateActionBinding
    lateinit var sessionManager: SessionManager
    /**
     * This field shadows the Fragment's own activity accessor and is only usable after onAttach
     * has assigned it.
     */
    lateinit var activity: BaseActivity

    lateinit var ticket_id :String
    lateinit var ticket_action :String
    lateinit var representativeNumber : String

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a BaseActivity.
        activity = context as BaseActivity
    }

    override fun onCreate( savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onOptionsItemSelected never receives the home/up item.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater , container: ViewGroup? ,
        savedInstanceState: Bundle?
    ) : View? {
        mbinding = TicketUpdateActionBinding.inflate(layoutInflater) //inflate layout

        val retrofitService = RetrofitService.getInstance()
        val viewmodelFactory = TicketActionVMFactory(
            requireContext(),
            MainRepository(retrofitService)
        ) // factory

        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes.
        viewModel = ViewModelProvider(this , viewmodelFactory).get(
            TicketActionViewModel::class.java
        )

        val context: Context = requireActivity()
        sessionManager = SessionManager(context) // session manager use in whole application

        // Must run after inflation, because it writes the title into the binding's views and
        // registers their click listeners.
        getIntentData()

        viewModelDataObservers()

        return mbinding.root
    }

    private fun viewModelDataObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // callbacks never touch a dead binding.
        viewModel.todoList.observe(viewLifecycleOwner , Observer {
            setTicketActionresponse(it)
        })

        viewModel.errorMessage.observe(viewLifecycleOwner , Observer {
            CustomToast1.showToast(requireContext() , it , Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        })
    }

    private fun setTicketActionresponse(it: TicketActionResponse?) {
        if (it != null) {

            // Only an explicit true counts as success; a false or null isSuccess leaves the screen
            // open without any message.
            if(it.isSuccess == true) {
                CustomToast1.showToast(requireContext() ,  it.message  , Toast.LENGTH_SHORT, CustomToast1.ToastType.SUCCESS)

                // A zero delay defers the back navigation until the current main-thread work,
                // including this LiveData dispatch, has finished.
                Handler(Looper.getMainLooper()).postDelayed({
                    // backScreen() custom method from utills
                    FragBackStackUtil.backScreen(requireActivity() as BaseActivity)
                }, 0)


            }
        }
    }

    private fun getIntentData() {
        // A missing key yields "0". If there are no arguments at all, the null Int becomes the
        // string "null", and the same applies to the title below.
        ticket_id= arguments?.getInt("TICKET_ID", 0).toString()!!
        ticket_action= arguments?.getString("TICKET_TITLE", "").toString()!!

        mbinding.tvTicketAction.text = ticket_action

        mbinding.btnSubmit.setOnClickListener(this)
        mbinding.btnCancel.setOnClickListener(this)

    }

    override fun onClick(view: View?) {
        // Only the two buttons registered in getIntentData route clicks here, so the view is
        // non-null in practice.
        when (view!!.id) {

            R.id.btn_submit -> {
                if (isValidated()) {

                    val authToken = sessionManager.accessToken["key_token"]
                    val userId = sessionManager.userDetails["user_id"]
                    val roleName = sessionManager.userRole["key_role"]

                    Log.e(TAG , "callingMeetingbyDatesAPI accept: " + Constants.ACCEPT)

                    Log.e(TAG , "callingMeetingbyDatesAPI ticket_id: " + ticket_id.toString())
                    Log.e(TAG , "callingMeetingbyDatesAPI ticket_action: " + ticket_action.toString())
                    Log.e(TAG , "callingMeetingbyDatesAPI days: " + mbinding.spTimeline.selectedItem.toString())

                    val jsonObject = JSONObject()
                    jsonObject.put("action" , ticket_action)

                    jsonObject.put("comments", mbinding.etComment.text.toString())
                    // Both dates get the same value. For example, choosing "7" on the 28th of a
                    // 30-day month gives the 5th of the next month.
                    jsonObject.put("completion_date" , addDaystoDate(mbinding.spTimeline.selectedItem.toString()))
                    jsonObject.put("next_action_date" , addDaystoDate(mbinding.spTimeline.selectedItem.toString()))

                    // The id is sent as a JSON string, not a number, because ticket_id holds text.
                    jsonObject.put("ticket_id" , ticket_id)

                    val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

                    viewModel.doTicketAction("Bearer $authToken" ,  Constants.ACCEPT  ,  requestBody)

                }
            }

            R.id.btn_cancel -> {
                // This cast requires the host to be a HomeActivity, and it throws if the host is
                // anything else.
                FragBackStackUtil.backScreen((getActivity() as HomeActivity?)!!)
            }

        }
    }

    /**
     * Returns today plus daysToAdd as yyyy-MM-dd, in the default time zone and locale. The
     * argument must parse as an Int or toInt throws NumberFormatException. Negative values move
     * the date backwards, and Calendar.add carries overflow into the month and year.
     */
    fun addDaystoDate(daysToAdd: String): String {
        val currentMillisToCaculateNextDate = Date() // get current date for adding days to it

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")

        val calendar = Calendar.getInstance()
        calendar.time = currentMillisToCaculateNextDate

//        adding days
        calendar.add(Calendar.DAY_OF_MONTH , daysToAdd.toInt())

        val date = Date(calendar.timeInMillis)

        val formattedDate = dateFormat.format(date)
        return formattedDate
    }

    private fun isValidated(): Boolean {

        // Trimming rejects a comment made only of whitespace.
        if ((mbinding.etComment.text.toString().trim() ).isEmpty()) {
            // A duration of 0 is the value of Toast.LENGTH_SHORT.
            CustomToast1.showToast(
                requireContext() ,
                "Enter comments",
                0 ,
                CustomToast1.ToastType.WARNING
            )
            return false
        }

        // selectedItem is null when the spinner has no items.
        if ((mbinding.spTimeline.selectedItem == null)) {
            CustomToast1.showToast(
                requireContext() ,
                "Please Select Timeline",
                0 ,
                CustomToast1.ToastType.WARNING
            )
            return false
        }

        return true
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the title and up arrow are restored when the screen
        // returns to the front. It throws if the host has no action bar.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.title = "Tickets"

    }

    override fun onOptionsItemSelected(item : MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // popBackStack is asynchronous. Returning true marks the event as consumed so the
                // host does not handle it again.
                activity.supportFragmentManager.popBackStack()
                true
            }
            else ->  super.onOptionsItemSelected(item)
        }
    }
}
