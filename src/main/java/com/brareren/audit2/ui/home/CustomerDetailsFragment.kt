/*
 * Shows one customer's details and the questions attached to that customer. The customer passed in
 * the fragment arguments fills the header and contact fields at once. Full details are requested
 * again each time the fragment resumes. The customer-details view model's LiveData then drives
 * setCustomerDetailResponse, which fills the premises fields, the recent meeting and completed
 * audit lists, and the question list. Question rows call back through the two position listener
 * methods: one opens AddQuestionFrag to edit, and one deletes through a second view model and then
 * fetches details again.
 */
package com.brareren.audit2.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.R
import com.brareren.audit2.databinding.FragmentCustomerDetailBinding
import com.brareren.audit2.factories.CustomerDetailVMF
import com.brareren.audit2.factories.DeleteQuestionVMF
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.customerByEmailId.CustomerByIdDetails
import com.brareren.audit2.responses.customerdetails.CustomerDetailJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.BaseFragment
import com.brareren.audit2.ui.adapters.LastThreeAuditAdapter
import com.brareren.audit2.ui.adapters.LastThreeMeetListAdapter
import com.brareren.audit2.ui.adapters.MyQuesExpandableListAdapter
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.PhoneCallListener
import com.brareren.audit2.utils.PositionListener
import com.brareren.audit2.utils.PositionListener2
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.utils.showHide
import com.brareren.audit2.viewmodels.CustomerDetailsVM
import com.brareren.audit2.viewmodels.DeleteQuestionViewModel
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.squareup.picasso.Picasso

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * The host must be a BaseActivity, because onAttach casts to it. By onResume the host must also be
 * a HomeActivity. The fragment implements the listener interfaces so the question adapter can
 * report edit and delete taps back here.
 */
class CustomerDetailsFragment : BaseFragment(), View.OnClickListener, PhoneCallListener, PositionListener, PositionListener2 {

    lateinit var viewModel: CustomerDetailsVM
    var TAG = this::class.java.simpleName
    lateinit var mbinding: FragmentCustomerDetailBinding
    lateinit var sessionManager: SessionManager
    lateinit var activity: BaseActivity
    lateinit var authToken: String
    /**
     * Read from the "DATA" argument and null if that argument is missing or of another type. In
     * that case the details request sends the text "null" as customer_id, because it is built with
     * a string template.
     */
    var customerItem: CustomerByIdDetails? = null
    /**
     * Holds the last response from the view model. onClick reads it to count questions, and the
     * list callbacks use it to find the question at a tapped position.
     */
    private var dDetails: CustomerDetailJResponse? = null
    /**
     * Assigned only when a successful response arrives. The delete observer calls
     * notifyDataSetChanged on it, so a response must have arrived before any delete result.
     */
    lateinit var myQuesExpandableListAdapter:MyQuesExpandableListAdapter
    /**
     * Copied from the response with toString, so a missing secondary phone is shown as the text
     * "null".
     */
    lateinit var  seondaryContactNumber:String
    lateinit var deleteQuestionVM:DeleteQuestionViewModel
    /**
     * Defaults to 5 and is replaced from the session in onCreateView. Adding a question is allowed
     * only while the current count is below this value.
     */
    var maxQuestionLimit:Int=5
    val IMAGE_RESULT=202

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as BaseActivity

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onOptionsItemSelected receives the toolbar home/up item.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mbinding = FragmentCustomerDetailBinding.inflate(layoutInflater)
        // Both view models are built with this single repository instance.
        val mainRepository = MainRepository(RetrofitService.getInstance())
        viewModel = ViewModelProvider(
            this, CustomerDetailVMF(
                requireContext(),
                mainRepository
            )
        ).get(CustomerDetailsVM::class.java)
        deleteQuestionVM = ViewModelProvider(
            this, DeleteQuestionVMF(
                requireContext(),
                mainRepository
            )
        ).get(DeleteQuestionViewModel::class.java)

        sessionManager = SessionManager(requireActivity())

        // Falls back to "5" when the key is absent. The stored value must be a decimal integer
        // string, or toInt throws NumberFormatException.
        val maxQuestion=sessionManager.getDataFromSessionManagerByKey(
            "key_user_specific_question", "5"
        )
        // With no braces, this condition guards only the assignment that follows.
        if (null!=maxQuestion)

        maxQuestionLimit=maxQuestion.toInt()

        // Must run after the binding is inflated and sessionManager is set, because it writes
        // views and reads the audit category from the session.
        getIntentData()



        setClickListeners()

        // Observers are tied to viewLifecycleOwner, so they stop delivering once the view is
        // destroyed.
        getDataObserver()

        return mbinding.root
    }

    private fun getDataObserver() {
        // hideProgress runs on every result. A null value is treated as a timeout and only shows
        // an error toast.
        viewModel.todoList.observe(viewLifecycleOwner, Observer {
            hideProgress()
            if (it != null) {
                dDetails = it
                setCustomerDetailResponse()
            } else {
                CustomToast1.showToast(requireContext(),    getString(R.string.error_request_timeout),  Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {


            CustomToast1.showToast(requireContext(), it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)

        })


        // After a delete result, details are requested again. The question list itself is replaced
        // when that new response arrives.
        deleteQuestionVM.todoList.observe(viewLifecycleOwner, Observer {
    getDetails()
    myQuesExpandableListAdapter.notifyDataSetChanged()
        })

        deleteQuestionVM.errorMessage.observe(viewLifecycleOwner, Observer { message ->
            CustomToast1.showToast(requireContext(), message, Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR)

        })


    }


//setResponseData
    private fun setCustomerDetailResponse() {
        // Logs the whole response serialized to JSON.
        Log.e(TAG, "Customer Details ===> ${Utill.gson1!!.toJson(dDetails)}")
        if (dDetails != null) {
            // isSuccess must be exactly true. A false or null flag shows the server message, or
            // "No Details" when the message is null.
            if (dDetails?.isSuccess == true) {
                mbinding.includeContactDetail.tvSecondaryPerson.text=dDetails?.details?.secondaryContactDetails?.secondaryContactPerson
                seondaryContactNumber=dDetails?.details?.secondaryContactDetails?.secondaryPhone.toString()
                mbinding.includeContactDetail.tvSecondaryPhone.text=seondaryContactNumber
                mbinding.tvUserName.text = dDetails?.details?.contactDetails?.name

                mbinding.includeContactDetail.tvContactPerson.text = dDetails?.details?.contactDetails?.contactPerson
                // Phone and address come from the passed-in customer, not from the response, so
                // these two fields keep the argument's values.
                mbinding.includeContactDetail.tvPhone.text = customerItem?.mobileC
                mbinding.includeContactDetail.tvAddress.text = customerItem?.addressD

                // A locationSize of 1200 shows "1200 Sq. Ft."; a null size leaves the field empty.
                mbinding.tvTotalSize.text = dDetails?.details?.contactDetails?.locationSize?.let { "$it Sq. Ft." } ?: ""
                mbinding.tvIndustryType.text = dDetails?.details?.contactDetails?.industryType

                // New adapters and layout managers are created on every response. The lists are
                // passed straight from the response and may be null.
                val rcAdapter = LastThreeMeetListAdapter(requireActivity(), dDetails?.details?.lastAudits)
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                mbinding.rc3Meet.layoutManager = layoutManager
                mbinding.rc3Meet.adapter = rcAdapter

                val layoutManager1 = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val rcAdapter2 = LastThreeAuditAdapter(requireActivity(), dDetails?.details?.lastCompletedAudits)
                mbinding.rc3Audit.layoutManager = layoutManager1
                mbinding.rc3Audit.adapter = rcAdapter2

                val qusSize:Int?=dDetails?.details?.customerQuestions?.size
                Log.e("Oqestion Of Customer : ",""+qusSize)
                // The question card is shown only when the question list exists and has at least
                // one entry.
                showHide(mbinding.cvQus, dDetails?.details?.customerQuestions?.isNotEmpty() == true)


                // The fragment is passed for both listener parameters, so edit and delete taps
                // arrive in onListPosition and onListPosition2.
                myQuesExpandableListAdapter= MyQuesExpandableListAdapter (requireActivity(), dDetails?.details?.customerQuestions,this,this)
                mbinding.exLvList.setAdapter(myQuesExpandableListAdapter)
                mbinding.exLvList.setGroupIndicator(null)


                // Each empty-state label below is shown when its list is null or empty and hidden
                // otherwise.
                if(dDetails?.details?.customerQuestions.isNullOrEmpty())
                    mbinding.tvQuesError.visibility=View.VISIBLE
                else
                    mbinding.tvQuesError.visibility=View.GONE


                if(dDetails?.details?.lastAudits.isNullOrEmpty())
                    mbinding.tv3MeetNorcod.visibility=View.VISIBLE
                else
                    mbinding.tv3MeetNorcod.visibility=View.GONE


                if(dDetails?.details?.lastCompletedAudits.isNullOrEmpty())
                    mbinding.tv3AutitRcord.visibility=View.VISIBLE
                else
                    mbinding.tv3AutitRcord.visibility=View.GONE

            } else {
                CustomToast1.showToast(requireContext(), dDetails?.message ?: "No Details", Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
            }
        } else {
            if (dDetails?.isSuccess == false) {
                CustomToast1.showToast(requireContext(), dDetails?.message, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
            }
        }
    }


    private fun setImage(url: String?) {
        if (url != null) {
            if (!url.equals("", true)) {
                Picasso.get().load(url).centerCrop().resize(100, 100).placeholder(R.drawable.no_image)
                    .into(mbinding.ivCustPic)
            }

        }
    }

    private fun getIntentData(){
        // The safe cast as? yields null instead of throwing when the argument is absent or of
        // another class.
        customerItem = arguments?.getSerializable("DATA") as? CustomerByIdDetails
        mbinding.tvUserName.text=customerItem?.name
        mbinding.includeContactDetail.tvContactPerson.text = customerItem?.name
        mbinding.includeContactDetail.tvAddress. text = customerItem?.addressD
        mbinding.includeContactDetail.tvPhone.text = customerItem?.mobileC

        // Read through a string template, so a missing category becomes the text "null" and takes
        // the else branch below.
        val auditCategory = "${sessionManager.getCategoryID()["key_category_id"]}"


        Log.e(TAG, "homeVigibilityICON auditCategory : $auditCategory")
        // Category "3" shows the customer picture and hides the total size label and value. Any
        // other category hides only the picture.
        if ((auditCategory == "3")) {
            mbinding.ivCustPic.visibility = View.VISIBLE
            mbinding.totalSizeText.visibility = View.GONE
            mbinding.tvTotalSize.visibility = View.GONE
        }else{
            mbinding.ivCustPic.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()
        // Requires the host to have a support action bar; the !! throws otherwise.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.title = "Customer Details"
        // Fetching on every resume means that returning from AddQuestionFrag reloads the question
        // list.
        getDetails()
        ((context as HomeActivity)).callNotificationAPI()
    }

    private fun getDetails(){
        // The token is read from the session on each call. A missing token turns into "Bearer
        // null" because of the string template.
        authToken = "${sessionManager.accessToken["key_token"]}"

        Log.e(TAG, "callingCustomerListAPI accept: ${Constants.ACCEPT}")
        Log.e(TAG, "callingCustomerListAPI customerItem.id.toString(): ${customerItem}.id")

        // When offline, no request is made and only the no-internet toast is shown.
        if (Utill.isOnline(requireActivity())) {
            Loader.showProgress(requireContext(), null)
            val params = JSONObject()
            // The body is the JSON object {"customer_id": "..."}, sent with the application/json
            // media type.
            params.put("customer_id", "${customerItem?.customerIdC}")
            val body = params.toString().toRequestBody("application/json".toMediaTypeOrNull())
            viewModel.getCustomerDetails("Bearer $authToken", Constants.ACCEPT, body)

        } else {
            CustomToast1.showToast(requireContext(),      getString(R.string.error_no_internet),   Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR)

        }
    }


    private fun setClickListeners() {
        mbinding.includeContactDetail.ivContactDetails.setOnClickListener(this)
        mbinding.ivPremisesDetails.setOnClickListener(this)
        mbinding.iv3Meet.setOnClickListener(this)
        mbinding.iv3Audits.setOnClickListener(this)
        mbinding.includeContactDetail.ivCall.setOnClickListener(this)
        mbinding.includeContactDetail.ivSecondaryCall.setOnClickListener(this)
        mbinding.includeContactDetail.ivAddress.setOnClickListener(this)
        mbinding.tvAddQus.setOnClickListener(this)

    }

    /**
     * Arrow icons toggle their sections, the call icons go through the permission flow, the
     * address icon opens a map, and the add text opens the question form.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_contact_details -> {
                setViewVisible(mbinding.includeContactDetail.clContactDetails, mbinding.includeContactDetail.ivContactDetails)
            }

            R.id.iv_premises_details -> {
                setViewVisible(mbinding.clPremisesDetails, mbinding.ivPremisesDetails)
            }

            R.id.iv_3_meet -> {
                setViewVisible(mbinding.rc3Meet, mbinding.iv3Meet)

            }

            R.id.iv_3_audits -> {
                setViewVisible(mbinding.rl3Pay, mbinding.iv3Audits)
            }
            R.id.iv_call -> {
                onCallNumber(customerItem?.mobileC)
            }
            R.id.iv_secondary_call -> {
               // Dials alternateMobileC from the passed-in customer, not the secondary phone shown
               // from the response.
               onCallNumber(customerItem?.alternateMobileC)
            }

            R.id.iv_address -> {
                customerItem?.let { openMapScreen(it) }
            }

            R.id.tv_add_qus -> {


                // Counts questions in the last response, or 0 if none has arrived. With a limit of
                // 5, four questions open the form and five show the error toast.
                val qusSize:Int = dDetails?.details?.customerQuestions?.size?:0


                if(qusSize<maxQuestionLimit){
                    val bundle = Bundle()

                    // Only the customer is passed as "object". There is no "object2" here, unlike
                    // the edit path in onListPosition.
                    bundle.putString("object", Utill.gson1?.toJson(customerItem))
                    val fragQuest = AddQuestionFrag()
                    fragQuest.arguments = bundle
                    FragBackStackUtil.showFreg(fragQuest, activity)

                }else{
                    CustomToast1.showToast(requireContext(),
                        "Already customer have $maxQuestionLimit questions.You can not create an question", Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR)

                }






             }
        }
    }



    private fun openMapScreen(examData: CustomerByIdDetails) {
        if (!examData.locationLatitudeS.isNullOrEmpty() && !examData.locationLongitudeS.equals("", true)) {

                val latitude =
                    examData.locationLatitudeS?.toDouble()
                val longitude =
                    examData.locationLongitudeS?.toDouble()
                val uri = "geo:$latitude,$longitude?q=$latitude,$longitude"
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
        } else {
                // Otherwise the map opens at the latitude and longitude stored in the session, and
                // a toast says the location is not provided.
                val latitude =

                    sessionManager.getLatitude()["key_latitude"]?.toDouble()

                val longitude =

                    sessionManager.getLongitude()["key_longitude"]?.toDouble()

                val uri = "geo:$latitude,$longitude?q=$latitude,$longitude"

                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

                Log.e(TAG, "onMapClick latitude : ${examData.locationLatitudeS}")
                Log.e(TAG, "onMapClick longitude : ${examData.locationLongitudeS}")
                CustomToast1.showToast(
                    requireContext(),
                    "Location is not provided",
                    Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR
                )
        }
    }

    /**
     * Anything other than VISIBLE, INVISIBLE included, becomes VISIBLE. The arrow points down
     * while the section is open and left while it is closed.
     */
    private fun setViewVisible(view: View, imageView: ImageView) {
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_left_black_24dp)
        } else {
            view.visibility = View.VISIBLE
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp)
        }
    }

    // for make call
    override fun onCallNumber(phoneNumber: String?) {
        // A null number and an empty number both show the same no-phone toast. Only a non-empty
        // number reaches the permission request.
        if (phoneNumber != null) {
            if (!phoneNumber.equals("", true)) {
                myDialerPermissions(phoneNumber)
            }else{
                CustomToast1.showToast(
                    requireContext(),
                    getString(R.string.no_phone), Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR
                )
            }
        } else {
            CustomToast1.showToast(
                requireContext(), getString(R.string.no_phone), Toast.LENGTH_LONG,CustomToast1.ToastType.ERROR
            )
        }
    }

    private fun myDialerPermissions(mobileNumber: String) {

        // Dexter checks CALL_PHONE through the application context, and onSameThread delivers the
        // listener callbacks on the calling thread.
        Dexter.withContext(requireContext().applicationContext).withPermissions(

            Manifest.permission.CALL_PHONE

        ).withListener(object : MultiplePermissionsListener {

            override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                // When granted, ACTION_DIAL opens the dialer with the number filled in. The user
                // still presses call.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    Utill.showLog("permissions", "Granted")
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:$mobileNumber")
                    startActivity(intent)
                }

                // check for permanent denial of any permission
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                    // show snackbar with an action opening the app settings
                    Utill.showLog("permissions", "Denied")
                    Utill.showLog("permissions", "Denied")
                    val snackbar = Snackbar.make(mbinding.root, "Phone Call permission is required to access this feature.", -0)
                    snackbar.setAction("ACTION") {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // The package URI makes the settings screen open on this app's own details
                        // page, where the permission can be granted.
                        val uri = Uri.fromParts("package", requireContext().getPackageName(), null)
                        intent.data = uri
                        requireContext().startActivity(intent)
                    }
                    snackbar.show()

                }

            }

            override fun onPermissionRationaleShouldBeShown(
                list: List<PermissionRequest>,
                permissionToken: PermissionToken
            ) {

                // Continuing the request without a custom rationale lets the system permission
                // dialog appear again.
                permissionToken.continuePermissionRequest()

            }
        }).withErrorListener { dexterError ->
            Utill.showLog(
                "permissions",
                "dexterError :" + dexterError.name
            )
        }.onSameThread().check()
    }

    /**
     * Opens AddQuestionFrag for editing. It receives the customer as "object", the tapped question
     * as "object2", and the position as a string, so position 2 is sent as "2". The get call
     * throws if the position is outside the list.
     */
    override fun onListPosition(position: Int) {
        val bundle = Bundle()

        bundle.putString("object", Utill.gson1!!.toJson(customerItem))
        bundle.putString(
            "object2",
            Utill.gson1?.toJson(dDetails?.details?.customerQuestions?.get(position))
        )

        bundle.putString(
            "groupPosition",
            "" + position
        )
        val fragQuest = AddQuestionFrag()
        fragQuest.arguments = bundle
        FragBackStackUtil.showFreg(fragQuest, getActivity() as BaseActivity)

    }

    override fun onListPosition2(position: Int) {

        // Deletes the question at the tapped position. The id is built with ""+, so a null
        // questionId is sent as "null".
        showProgress()
        authToken = "${sessionManager.accessToken["key_token"]}"

        Log.e(TAG, "onListPosition2 questionID : ${dDetails?.details?.customerQuestions?.get(position)?.questionId}")

        deleteQuestionVM.deleteQuestion(
            "Bearer $authToken",
            Constants.ACCEPT,
            ""+dDetails?.details?.customerQuestions?.get(position)?.questionId
        )

        // After 2500 ms, details are requested again on the main thread. The isAdded check skips
        // the call once the fragment is detached, because getDetails uses requireActivity.
        Handler(Looper.getMainLooper()).postDelayed({
        if (isAdded) getDetails()
        }, 2500)
    }



    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes back through FragBackStackUtil, and returning true marks the item
            // as handled.
            android.R.id.home -> {

                FragBackStackUtil.backScreen(requireActivity() as BaseActivity)
                return true
            }
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item)
    }

}
