/*
 * Serves as the home dashboard screen. onCreateView wires tile clicks, sets tile visibility from
 * the stored role and audit category, starts a profile request through ProfileViewModel and
 * observes its results. The binding, view model and sessionManager must be assigned before those
 * four calls, because each one reads them. A profile result is saved through UserUtils, and an
 * error message is shown as a toast. Each time the fragment resumes, it resets the action bar and
 * asks the host activity to call its notification API when the device is online.
 */
package com.brareren.audit2.ui.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentHomeBinding
import com.brareren.audit2.factories.ProfileVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.profile.ProfileJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.NotificationActivity
import com.brareren.audit2.ui.audit.CreateAuditFrag
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.task.TaskListFragment
import com.brareren.audit2.ui.ticket.TicketFragment
import com.brareren.audit2.utils.AuditTypes
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.PrefConstants
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.ProfileViewModel
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView. Because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mbinding: FragmentHomeBinding
    /**
     * Set in onAttach by casting the context, so a host that is not a BaseActivity fails there
     * with ClassCastException. onResume uses it for the action bar.
     */
    lateinit var activity: BaseActivity
    /**
     * Built from the runtime class's simple name and used as the tag for every log call here.
     */
    var TAG: String = this::class.java.getSimpleName()
    lateinit var viewModelprofile: ProfileViewModel
    lateinit var sessionManager: SessionManager
    /**
     * Assigned only by showProgress. hideProgress called before any showProgress throws, because
     * the field is still uninitialized.
     */
    private lateinit var dialog: Dialog

    /**
     * onAttach runs before onCreateView and onResume, so the cast host is ready when they use it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts the fragment into the host's options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent. The returned root is
        // handed to the fragment framework to attach.
        mbinding = FragmentHomeBinding.inflate(layoutInflater)
        // The provider is keyed to this fragment's ViewModelStore. The factory is used only when
        // no ProfileViewModel exists there yet, so a recreated view reuses the existing instance.
        viewModelprofile =
            ViewModelProvider(this, ProfileVMFactory(requireContext(), MainRepository(RetrofitService.getInstance()))).get(
                ProfileViewModel::class.java
            )
        // Must be assigned before the calls below, since each one reads session values.
        sessionManager = SessionManager(requireActivity())
        initViews()
        homeVigibilityICON()
        getMyProfile()
        // Observers are registered after the request starts. LiveData delivers its latest value
        // when the view lifecycle becomes active, so a result that arrives first is not lost.
        checkDataObserver()
        return mbinding.root
    }

    private fun getMyProfile() {
        // Each getter returns a keyed collection. If the key is missing, toString() on the null
        // lookup yields the text "null" instead of failing. The same applies to the four lookups
        // below.
        val authToken = sessionManager.getAccessToken()["key_token"].toString()
        val fcmToken = sessionManager.getFcmToken()["key_fcm_token"].toString()
        val latitude = sessionManager.getLatitude()["key_latitude"].toString()
        val longitude = sessionManager.getLongitude()["key_longitude"].toString()
        val category_id = sessionManager.getCategoryID()["key_category_id"].toString()

        Log.e(TAG, "getMyProfile accept: ${Constants.ACCEPT}")
        Log.e(TAG, "getMyProfile fcmToken: $fcmToken")
        Log.e(TAG, "getMyProfile latitude: $latitude")
        Log.e(TAG, "getMyProfile longitude: $longitude")
        Log.e(TAG, "getMyProfile longitude: $category_id")

        // Every value is sent as a string, including latitude and longitude. Accept is also passed
        // as a separate argument to getProfile.
        val jsonObj = JSONObject()
        jsonObj.put("Accept", Constants.ACCEPT)
        jsonObj.put("fcm_token", fcmToken)
        jsonObj.put("latitude", latitude)
        jsonObj.put("longitude", longitude)
        jsonObj.put("category", category_id)

        // Serializes the JSON object and tags the body with the application/json media type.
        val body = jsonObj.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // When offline, no request is made and no loader appears; only the error toast is shown.
        if (Utill.isOnline(requireActivity())) {
            Loader.showProgress(requireActivity(), null)
            // The stored token gets a "Bearer " prefix; for example, abc becomes "Bearer abc".
            viewModelprofile.getProfile("Bearer " + authToken, Constants.ACCEPT, body)
        } else {
            CustomToast1.showToast(requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    private fun checkDataObserver() {
        // This observer is bound to the fragment's view lifecycle. Null
        // values are skipped, so nothing is saved for them.
        viewModelprofile.todoList.observe(viewLifecycleOwner, Observer { todolist ->
            if (todolist != null) {
                setProfileResponse(todolist)
            }
        })

        // Unlike the profile observer above, there is no null check here, so every emitted message
        // triggers a toast.
        viewModelprofile.errorMessage.observe(viewLifecycleOwner, Observer { erroMessage ->
            CustomToast1.showToast(requireContext(), erroMessage, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        })
    }

    /**
     * The profile is saved first, and only then is the region read back from the session and
     * logged.
     */
    private fun setProfileResponse(response: ProfileJResponse) {

        UserUtils.saveUserProfile(response)

        val userRegion = sessionManager.getRegion()[PrefConstants.KEY_USER_REGION].toString()
        Log.e(TAG, "setProfileResponse user_region : $userRegion")
    }

    /**
     * Several tiles share a destination: ll1 and llS1, ll3 and llS3, ll4 and llS2, ll7 and ll77,
     * ll11 and llTicket, ll9 and ll10, and llS6, ll777 and ll8. homeVigibilityICON chooses which
     * tile of each group stays visible. Each click builds a new fragment instance.
     */
    private fun initViews() {
        mbinding.ll1.setOnClickListener {
            FragBackStackUtil.showFreg(CalendarViewFrag2(), requireActivity() as BaseActivity)
        }
        mbinding.llS1.setOnClickListener {
            FragBackStackUtil.showFreg(CalendarViewFrag2(), requireActivity() as BaseActivity)
        }
        mbinding.ll2.setOnClickListener {
            FragBackStackUtil.showFreg(UnconfirmedMeetingFragment(), requireActivity() as BaseActivity)
        }
        mbinding.ll3.setOnClickListener {
            FragBackStackUtil.showFreg(CustomerListScreen(), requireActivity() as BaseActivity)
        }
        mbinding.llS3.setOnClickListener {
            FragBackStackUtil.showFreg(CustomerListScreen(), requireActivity() as BaseActivity)
        }
        mbinding.ll4.setOnClickListener {
            FragBackStackUtil.showFreg(CalendarDWMFrag(), requireActivity() as BaseActivity)
        }
        mbinding.llS2.setOnClickListener {
            FragBackStackUtil.showFreg(CalendarDWMFrag(), requireActivity() as BaseActivity)
        }
        mbinding.ll5.setOnClickListener {
            FragBackStackUtil.showFreg(UsersListFragment(), requireActivity() as BaseActivity)
        }

        mbinding.ll6.setOnClickListener {
            FragBackStackUtil.showFreg(RtmsListFragment(), requireActivity() as BaseActivity)
        }

        mbinding.ll7.setOnClickListener {
            FragBackStackUtil.showFreg(TaskListFragment(), requireActivity() as BaseActivity)
        }

        mbinding.ll77.setOnClickListener {
            FragBackStackUtil.showFreg(TaskListFragment(), requireActivity() as BaseActivity)
        }

        mbinding.ll11.setOnClickListener {
            Log.e(TAG, "ll10 initViews:")
            FragBackStackUtil.showFreg(TicketFragment(), requireActivity() as BaseActivity)
        }
        mbinding.llTicket.setOnClickListener {
            Log.e(TAG, "ll10 initViews:")
            FragBackStackUtil.showFreg(TicketFragment(), requireActivity() as BaseActivity)
        }

        mbinding.ll9.setOnClickListener {
            Log.e(TAG, "ll09 initViews:")
            // setFlags replaces any existing flags on the intent with FLAG_ACTIVITY_CLEAR_TASK
            // alone.
            val intent1 = Intent(requireActivity(), NotificationActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent1)
        }
        mbinding.ll10.setOnClickListener {
            Log.e(TAG, "ll10 initViews:")
            val intent1 = Intent(requireActivity(), NotificationActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent1)
        }
        mbinding.ll99.setOnClickListener {
            Log.e(TAG, "ll99 initViews:")
            FragBackStackUtil.showFreg(NonContractCustomersFrag(), requireActivity() as BaseActivity)
        }

        mbinding.llS6.setOnClickListener {
            Log.e(TAG, "llS6 initViews:")
            FragBackStackUtil.showFreg(CreateAuditFrag(), requireActivity() as BaseActivity)
        }
        mbinding.ll777.setOnClickListener {
            Log.e(TAG, "ll777 initViews:")
            FragBackStackUtil.showFreg(CreateAuditFrag(), requireActivity() as BaseActivity)
        }

        mbinding.ll8.setOnClickListener {
            Log.e(TAG, "ll8 initViews:")
            FragBackStackUtil.showFreg(CreateAuditFrag(), requireActivity() as BaseActivity)
        }

        mbinding.llS5.setOnClickListener {
            Log.e(TAG, "llS5 initViews:")
            FragBackStackUtil.showFreg(CreateCustomerFrag(), requireActivity() as BaseActivity)
        }
    }

    /**
     * Only three category cases change anything: TECHNICAL_AUDIT, SALES_AUDIT and RM_AUDIT. Any
     * other category leaves both blocks at their layout defaults.
     */
    private fun homeVigibilityICON() {
        val role = sessionManager.getRoleName()["key_role_name"].toString()
        val auditCategory = sessionManager.getAuditCategory()["key_category"].toString()

        Log.e(TAG, "homeVigibilityICON role : $role")
        Log.e(TAG, "homeVigibilityICON auditCategory : $auditCategory")

        // TECHNICAL_AUDIT shows llB2baudit and hides llSociety. SALES_AUDIT or RM_AUDIT does the
        // reverse.
        if(auditCategory == AuditTypes.TECHNICAL_AUDIT){
            mbinding.llB2baudit.visibility = View.VISIBLE
            mbinding.llSociety.visibility = View.GONE
        }else if(auditCategory == AuditTypes.SALES_AUDIT || auditCategory == AuditTypes.RM_AUDIT){
            mbinding.llB2baudit.visibility = View.GONE
            mbinding.llSociety.visibility = View.VISIBLE
        }

        // Role rules apply only to the technical category. A role other than PM, RTM or TSE keeps
        // the layout defaults. For example, technical with TSE hides ll5, ll6, ll8, ll9 and ll10
        // and shows ll777.
        if(auditCategory == AuditTypes.TECHNICAL_AUDIT){
            // PM hides ll7 and ll8 and shows their alternates ll77 and ll777, and it also hides
            // ll6 and both notification tiles.
            if (role.equals(RolePrivileges.ROLE_PM)) {
                mbinding.ll6.visibility = View.GONE
                mbinding.ll10.visibility = View.GONE
                mbinding.ll9.visibility = View.GONE
                mbinding.ll77.visibility = View.VISIBLE
                mbinding.ll7.visibility = View.GONE

                mbinding.ll8.visibility = View.GONE
                mbinding.ll777.visibility = View.VISIBLE
            }

            else if (role.equals(RolePrivileges.ROLE_RTM)) {
                // RTM hides both notification tiles and shows the ll99 tile, which opens
                // NonContractCustomersFrag.
                mbinding.ll9.visibility = View.GONE
                mbinding.ll10.visibility = View.GONE
                mbinding.ll99.visibility = View.VISIBLE
            }
            else if (role.equals(RolePrivileges.ROLE_TSE)) {
                mbinding.ll5.visibility = View.GONE
                mbinding.ll6.visibility = View.GONE
                mbinding.ll10.visibility = View.GONE
                mbinding.ll777.visibility = View.VISIBLE
                mbinding.ll8.visibility = View.GONE
                mbinding.ll9.visibility = View.GONE
            }
        }
    }

    /**
     * Runs on every resume, including a return from the back stack, so the title and the
     * notification call repeat each time.
     */
    override fun onResume() {
        super.onResume()
        // The !! operator throws if the host has no support action bar.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        activity.supportActionBar!!.title = "BrareRen Audit"
        if (Utill.isOnline(requireActivity())) {
            (getContext() as HomeActivity).callNotificationAPI()
        } else {
            CustomToast1.showToast(requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    /**
     * Builds a new Dialog on every call and overwrites the field. Only the most recently created
     * dialog can then be dismissed by hideProgress.
     */
    fun showProgress(activity: Context) {
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent background leaves only the progress layout visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog cannot be cancelled by touch or by the back key, so only hideProgress removes
        // it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.progress_bar_layout)
        dialog.show()
    }
    fun hideProgress() {
        // The isShowing check makes repeated calls harmless once the dialog is already dismissed.
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
