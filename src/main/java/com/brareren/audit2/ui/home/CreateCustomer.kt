/*
 * Shows a form for creating a customer, checks the input, and posts it as JSON through a view
 * model. onCreateView builds one MainRepository that both view models share. It then reads session
 * values, requests the industry list for the stored category id, and attaches the spinner
 * listeners, observers and click handlers. The industry response fills the industry spinner. The
 * spinner listeners store industryId and otpConfirm, and onActivityResult stores the picked
 * picture in imageBase64; createCustomer reads all three when the submit button is tapped. A
 * successful create shows the server message and pops this fragment off the back stack.
 */
package com.brareren.audit2.ui.home

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.brareren.audit2.R
import com.brareren.audit2.databinding.CreateCustomerBinding
import com.brareren.audit2.factories.CreateCustomerVMF
import com.brareren.audit2.factories.IndustryListVMF
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.industrylist.DetailsItem
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.EditImage.ImageEditUtil
import com.brareren.audit2.utils.PathUtil
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.CreateCustomerVM
import com.brareren.audit2.viewmodels.IndustryListVM
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

import java.io.File
import java.util.Locale

class CreateCustomer : Fragment() {

    /**
     * Set in onAttach by casting the host context, so this fragment can only be attached to a
     * BaseActivity. It supplies the fragment manager for popping and the support action bar.
     */
    lateinit var activity: BaseActivity
    /**
     * Inflated in onCreateView; every listener and observer reads views through it.
     */
    lateinit var mbinding: CreateCustomerBinding

    lateinit var industryListVM: IndustryListVM
    lateinit var createCustomerVM: CreateCustomerVM

    lateinit var sessionManager: SessionManager

    var TAG: String = javaClass.simpleName

    /**
     * Request code passed to startActivityForResult for the image chooser, and the only code
     * handled in onActivityResult.
     */
    val IMAGE_RESULT = 120
    val GALLERY_RESULT = 240

    /**
     * This and the session fields below are lateinit and filled by initialization(). Reading one
     * before that call throws UninitializedPropertyAccessException.
     */
    lateinit var authToken: String
    lateinit var user_id: String
    lateinit var user_roleName: String
    lateinit var category: String
    lateinit var categoryID: String
    lateinit var regionId: String
    lateinit var region: String
    lateinit var email: String
    lateinit var dateFormat: String


    /**
     * Backing list for the industry spinner adapter. The adapter wraps this same instance, so
     * spinner positions index straight into it.
     */
    var industryModelList: MutableList<DetailsItem?> = ArrayList()
    /**
     * Holds the selected industry's id as a string; createCustomer converts it with toInt.
     */
    private var industryId = ""
    /**
     * Holds the selected OTP spinner position as a string; createCustomer sends true only when it
     * equals "1".
     */
    private var otpConfirm: String = ""

    private var filePath: String = ""
    /**
     * Stays empty until a picture is picked, and createCustomer refuses to submit while it is
     * empty.
     */
    private var imageBase64: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the fragment for options menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Uses the fragment's own layoutInflater and does not attach to container; the fragment
        // manager adds the returned root.
        mbinding = CreateCustomerBinding.inflate(layoutInflater)

        // One repository instance is handed to both factories, so both view models call the same
        // Retrofit service.
        val apiService = RetrofitService.getInstance()
        val mainRepository = MainRepository(apiService)

        // Scoped to this fragment, so the view models outlive view recreation while the fragment
        // itself stays.
        industryListVM =
            ViewModelProvider(this, IndustryListVMF(requireContext(), mainRepository)).get(
                IndustryListVM::class.java
            )

        createCustomerVM =
            ViewModelProvider(this, CreateCustomerVMF(requireContext(), mainRepository)).get(
                CreateCustomerVM::class.java
            )

        sessionManager = SessionManager(requireActivity())

        // Must run before getIndustryList, which reads the lateinit authToken and categoryID that
        // this call fills.
        initialization()

        getIndustryList()

        registerSpinnerListeners()

        getResponseObserver()

        registerClickListener()

        return mbinding.root
    }

    private fun registerClickListener() {

        mbinding.ivCustPic.setOnClickListener {
            // Tapping the picture always goes through the permission check first; the chooser
            // opens only from its callback.
            getImageFromImplicitIntent()
        }

        mbinding.btnBack.setOnClickListener {
            activity.supportFragmentManager.popBackStack()
        }

        mbinding.btnSubmit.setOnClickListener {
            createCustomer()

        }
    }

    /**
     * Trims every field and then checks them in a fixed order. Only the first failing field gets a
     * warning. When all checks pass and the device is online, the values are built into a JSON
     * body and handed to createCustomerVM. The result arrives through the observers set in
     * getResponseObserver.
     */
    private fun createCustomer() {

        // trim with it <= ' ' removes spaces and control characters at both ends, so " 42\t"
        // becomes "42".
        val etCutomerId = mbinding.etCutomerId.text.toString().trim { it <= ' ' }
        val etName = mbinding.etName.text.toString().trim { it <= ' ' }
        val etEmail = mbinding.etEmail.text.toString().trim { it <= ' ' }
        val etPhone = mbinding.etPhone.text.toString().trim { it <= ' ' }
        val etContPerson = mbinding.etContPerson.text.toString().trim { it <= ' ' }
        val etWhatsappNumber = mbinding.etWhatsappNumber.text.toString().trim { it <= ' ' }
        val etBccEmail = mbinding.etBccEmail.text.toString().trim { it <= ' ' }
        val etReplyToMail = mbinding.etReplyToMail.text.toString().trim { it <= ' ' }
        val etAddress = mbinding.etAddress.text.toString().trim { it <= ' ' }
        // The city is lower-cased with the default locale before it is checked and sent, so "Pune"
        // is posted as "pune".
        val etCity = mbinding.etCity.text.toString().trim { it <= ' ' }.lowercase(Locale.getDefault())
        val etState = mbinding.etState.text.toString().trim { it <= ' ' }
        val etPincode = mbinding.etPincode.text.toString().trim { it <= ' ' }
        val etLocationSize = mbinding.etLocationSize.text.toString().trim { it <= ' ' }


        // Becomes true only in the final else, which is reached only after every check passes.
        var status = false

        if (TextUtils.isEmpty(etCutomerId)) {
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter Customer Id",
                0,
                CustomToast1.ToastType.WARNING
            )
        } else if (TextUtils.isEmpty(etName)) {
            status = false
            // Toast.LENGTH_SHORT is 0, the same duration as the literal 0 passed to the other
            // warnings. The literal 1 used for errors matches LENGTH_LONG.
            CustomToast1.showToast(requireContext(), "Enter Name", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
        }

        else if (TextUtils.isEmpty(etEmail) || !Utill.isValidEmail(etEmail)) {
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter Valid Email",
                0,
                CustomToast1.ToastType.WARNING
            )
        }

        else if (TextUtils.isEmpty(etPhone) || etPhone.length != 10) {
            // Only blankness and length are tested. "12345" is rejected, while any 10-character
            // string passes, digits or not.
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter Valid Phone",
                0,
                CustomToast1.ToastType.WARNING
            )
        }

        else if (TextUtils.isEmpty(etContPerson)) {
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter Valid Contact Person",
                0,
                CustomToast1.ToastType.WARNING
            )
        }

        else if (TextUtils.isEmpty(etWhatsappNumber) || etWhatsappNumber.length != 10) {
            // Same exact-length rule as the phone: "98765" fails, and any 10-character value
            // passes.
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter Valid WhatsApp Number",
                0,
                CustomToast1.ToastType.WARNING
            )
        }

        else if (!TextUtils.isEmpty(etBccEmail) && !Utill.isValidEmail(etBccEmail)) {
            // The BCC address is optional. A blank value passes, and only a non-blank value must
            // be a valid email.
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter Valid BBC Email",
                0,
                CustomToast1.ToastType.WARNING
            )
        }

        else if (!TextUtils.isEmpty(etReplyToMail) && !Utill.isValidEmail(etReplyToMail)) {
            // The reply-to address is optional in the same way as BCC.
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter Valid Reply Email",
                0,
                CustomToast1.ToastType.WARNING
            )
        }

        else if (TextUtils.isEmpty(etAddress)) {
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter Address",
                0,
                CustomToast1.ToastType.WARNING
            )
        }

        else if (TextUtils.isEmpty(etCity)) {
            status = false
            CustomToast1.showToast(requireContext(), "Enter City", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
        }

        else if (TextUtils.isEmpty(etState)) {
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter State",
                0,
                CustomToast1.ToastType.WARNING
            )
        }
        else if (TextUtils.isEmpty(etPincode)) {
            status = false
            CustomToast1.showToast(
                requireContext(),
                "Enter Pin Code",
                0,
                CustomToast1.ToastType.WARNING
            )
        }

        else if (mbinding.spIndustry.selectedItem == null) {
            // selectedItem is null while the spinner has no adapter or no items, for example
            // before the industry list arrives. The warning text is the spinner's own hint.
            status = false
            CustomToast1.showToast(requireContext(),
                mbinding.spIndustry.hint.toString(),0,
                CustomToast1.ToastType.WARNING)
        }

        else if (mbinding.spOtpConfirm.selectedItem == null) {
            // Uses the same null-selection check and hint-as-message rule as the industry spinner.
            status = false
            CustomToast1.showToast(requireContext(),
                mbinding.spOtpConfirm.hint.toString(),0,
                CustomToast1.ToastType.WARNING)
        }

        else if (TextUtils.isEmpty(imageBase64)) {
            // A picture is required: imageBase64 is set only by a successful pick in
            // onActivityResult.
            status = false
            CustomToast1.showToast(requireContext(),
                "Choose Customer Image",0,
                CustomToast1.ToastType.WARNING)
        } else {
            status = true
        }

        if (status) {
            // When offline, an error toast is shown at long duration and nothing is sent.
            if (!Utill.isOnline(requireActivity())) {
                CustomToast1.showToast(requireContext(),
                    resources.getString(R.string.error_no_internet),1,
                    CustomToast1.ToastType.ERROR)
            } else {
                // The same request body as CreateCustomerFrag sends.
                val postObject = JSONObject()
                postObject.put("address", etAddress)
                // auditFrequencyId, id, regionId and contractEndDate are fixed values, not form
                // input.
                postObject.put("auditFrequencyId", 0)
                postObject.put("bcc_emails", etBccEmail)
                postObject.put("city", etCity)
                postObject.put("contact_person", etContPerson)
                postObject.put("contractEndDate", "")
                postObject.put("customer_id", etCutomerId)
                postObject.put("customer_pic", imageBase64)
                postObject.put("email", etEmail)
                postObject.put("id", 0)
                // industryId comes from the selected DetailsItem's id through the spinner
                // listener, so "7" is sent as the number 7.
                postObject.put("industry_id", industryId.toInt())
                // Both coordinates are read from SessionManager maps and sent as strings. A
                // missing key yields the text "null", because Kotlin's toString on null returns
                // that.
                postObject.put("latitude", sessionManager.latitude["key_latitude"].toString())
                postObject.put("longitude", sessionManager.longitude["key_longitude"].toString())
                postObject.put("location_size", etLocationSize)
                postObject.put("name", etName)
                // Spinner position "1" becomes true; "0" or an empty string becomes false.
                postObject.put("otpConfirm", otpConfirm == "1")
                postObject.put("phone", etPhone)
                postObject.put("pincode", etPincode)
                postObject.put("regionId", 0)
                postObject.put("reply_emails", etReplyToMail)
                postObject.put("state", etState)
                postObject.put("whatsapp_number", etWhatsappNumber)
                // The string template calls JSONObject.toString, and the body is labelled
                // application/json.
                val body = "$postObject".toRequestBody("application/json".toMediaTypeOrNull())
                createCustomerVM.createCustomer("Bearer $authToken", body)
            }
        }

    }

    /**
     * All four observers are tied to viewLifecycleOwner, so they stop receiving updates once this
     * fragment's view is destroyed.
     */
    private fun getResponseObserver() {
        industryListVM.todoList.observe(viewLifecycleOwner) { industryListResponse ->
            if (industryListResponse!!.isSuccess == true) {
                // The list is refilled in place rather than replaced, so the spinner listener
                // keeps indexing the same instance the adapter wraps.
                industryModelList.clear()
                industryModelList.addAll(industryListResponse.details)

                // A new adapter is set only when the response has items. ArrayAdapter shows each
                // DetailsItem through its toString. With an empty list the spinner keeps no
                // selection, and submission stays blocked by the null-selection check.
                if (industryModelList != null && industryModelList.size>0) {
                    // Creating adapter for spinner
                    val md_FilterAdapter = ArrayAdapter<DetailsItem?>(
                        requireActivity(),
                        R.layout.simple_spinner_item, industryModelList
                    )

                    md_FilterAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    mbinding.spIndustry.adapter = md_FilterAdapter
                }
            }
        }

        // Error text from the industry request is shown at long duration.
        industryListVM.errorMessage.observe(viewLifecycleOwner)
        {
            CustomToast1.showToast(requireContext(),
                it,1,
                CustomToast1.ToastType.ERROR)
        }

        createCustomerVM.todoList.observe(viewLifecycleOwner)
        {
            // A response whose isSuccess is false or null shows nothing here. On success the
            // server message is shown and the fragment is popped.
            if (it!!.isSuccess == true) {
                CustomToast1.showToast(requireContext(),
                    it.message,0,
                    CustomToast1.ToastType.SUCCESS)
                activity.supportFragmentManager.popBackStack()
            }
        }

        // Error text from the create request is shown at long duration and the form stays open.
        createCustomerVM.errorMessage.observe(viewLifecycleOwner)
        {
            CustomToast1.showToast(requireContext(),
                it,1,
                CustomToast1.ToastType.ERROR)
        }
    }

    private fun registerSpinnerListeners() {
        mbinding.spIndustry.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > -1) {
                    if (industryModelList != null && industryModelList.size > 0) {
                        // The position maps to the same index in industryModelList. For example,
                        // position 2 stores the id of the third item as a string.
                        industryId = "" + industryModelList.get(position)!!.id
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        mbinding.spOtpConfirm.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > -1) {
                    // Stores the raw position, so the order of the OTP spinner's entries decides
                    // which choice is sent as true.
                    otpConfirm = "" + position
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
    }

    private fun getIndustryList() {
        industryListVM.getIndustryList("Bearer "+authToken,Constants.ACCEPT,categoryID)
    }

    private fun initialization() {
        // Each value is looked up in a SessionManager map and converted with toString, so a
        // missing key becomes the text "null".
        authToken = sessionManager.accessToken["key_token"].toString()
        user_id = sessionManager.userDetails["user_id"].toString()
        user_roleName = sessionManager.roleName["key_role_name"].toString()
        category = sessionManager.auditCategory["key_category"].toString()
        categoryID = sessionManager.categoryID["key_category_id"].toString()
        regionId = sessionManager.regionId["key_region_id"].toString()
        region = sessionManager.region["key_region"].toString()
        email = sessionManager.email["key_email"].toString()
        dateFormat = sessionManager.dateFormat["key_date_format"].toString()
    }

    private fun getImageFromImplicitIntent() {
        requestPickImagePermission()


    }

    /**
     * Builds an explicit copy of the GET_CONTENT image intent for every handler found. One copy
     * becomes the chooser's main intent, and the rest become extra choices through
     * EXTRA_INITIAL_INTENTS.
     */
    fun getPickImageChooserIntent(): Intent {

        // Determine Uri of camera image to  save.
        getCaptureImageOutputUri()
        val allIntents: MutableList<Intent?> = java.util.ArrayList<Intent?>()
        val packageManager: PackageManager = requireActivity().getPackageManager()

        // collect all gallery intents
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.setType("image/*")
        val listGallery = packageManager.queryIntentActivities(galleryIntent, 0)
        for (res in listGallery) {
            val intent = Intent(galleryIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }

        // the last intent is the default main one, unless the documents UI is found
        var mainIntent = if (allIntents.isEmpty()) galleryIntent else allIntents.get(allIntents.size - 1)
        // The documents UI, when present, replaces the default main intent. With three handlers
        // and none of them DocumentsActivity, the third is the main intent and the first two
        // become extra choices.
        for (intent in allIntents) {
            if (intent!!.component!!.getClassName() == "com.android.documentsui.DocumentsActivity") {
                mainIntent = intent
                break
            }
        }
        // The main intent is removed from the list so the chooser does not show it twice.
        allIntents.remove(mainIntent)

        // Create a chooser from the main  intent
        val chooserIntent = Intent.createChooser(mainIntent, "Choose Location Image")

        // Add all other intents
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray<Parcelable?>())
        return chooserIntent
    }

    /**
     * Dexter asks for storage read/write and camera access, and onSameThread delivers the
     * callbacks on the calling thread. The chooser opens only when all three are granted. A
     * permanent denial of any of them shows a dialog that leads to the app settings page. A plain
     * denial does neither.
     */
    private fun requestPickImagePermission() {
        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        startActivityForResult(getPickImageChooserIntent(), IMAGE_RESULT);
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showMessageOKCancel(
                            "These permissions are mandatory for the application. Please allow access."
                        ) { _, _ -> showSettingsDialogAll(requireContext()) }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: MutableList<PermissionRequest>,
                    token: PermissionToken,
                ) {
                    // Lets the system permission dialog continue without showing a custom
                    // rationale first.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { error: DexterError? ->
                CustomToast1.showToast(
                    requireContext(),
                    "Error occurred in pick image permission!",
                    1,
                    CustomToast1.ToastType.ERROR)
            }
            .onSameThread()
            .check()
    }

    /**
     * The dialog has only an OK button, and okListener runs when it is tapped.
     */
    private fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }

    /**
     * When the result carries no data or no data Uri, it is treated as a camera capture and the
     * path of the fixed output file is returned. Otherwise PathUtil resolves the returned content
     * Uri to a path.
     */
    private fun getImageFromFilePath(data: Intent?): String? {
        val isCamera = data == null || data.data == null
        return if (isCamera) getCaptureImageOutputUri()!!
            .getPath() else PathUtil.getPath(requireActivity(), data!!.data!!)
    }

    fun getImageFilePath(data: Intent?): String? {
        return getImageFromFilePath(data)
    }

    /**
     * Points to profile.png in the app's external files directory. It returns null when
     * getExternalFilesDir gives null because that storage is unavailable.
     */
    private fun getCaptureImageOutputUri(): Uri? {
        var outputFileUri: Uri? = null
        val getImage = requireActivity().getExternalFilesDir("")
        if (getImage != null) {
            outputFileUri = Uri.fromFile(File(getImage.getPath(), "profile.png"))
        }
        return outputFileUri
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The handling is posted to the UI thread because it updates the image view.
        requireActivity().runOnUiThread {
            Log.e(
                TAG,
                "onActivityResult called requestCode : $requestCode resultCode $resultCode"
            )
            // Cancelled results are skipped, and request codes other than IMAGE_RESULT are
            // ignored.
            if (resultCode == Activity.RESULT_OK) {
                when (requestCode) {
                    IMAGE_RESULT -> {
                        // A null path becomes an empty string, and nothing is decoded then.
                        filePath = getImageFilePath(data) ?: ""
                        Log.e(TAG, "onActivityResult filePath : $filePath")
                        if (filePath.isNotEmpty()) {
                            // The file is decoded at a requested size of 600 by 800 for display.
                            // It is then decoded again and converted by Utill.getStringFromBitmap
                            // into the string that createCustomer sends.
                            val bitmap: Bitmap = ImageEditUtil.decodeSampledBitmapFromStream(
                                filePath, 600, 800
                            )
                            mbinding.ivCustPic.setImageBitmap(bitmap)
                            imageBase64 = Utill
                                .getStringFromBitmap(
                                    ImageEditUtil.decodeSampledBitmapFromStream(
                                        filePath, 600, 800)).toString()
                        } else {
                            filePath = ""
                        }
                        Utill.showLoge("File Path", "$filePath ")
                    }

                }
            }
        }
    }
    /**
     * Uses the framework AlertDialog rather than the AppCompat one. Its single button closes the
     * dialog and opens this app's settings page.
     */
    fun showSettingsDialogAll(context: Context) {
        val builder = android.app.AlertDialog.Builder(
            context
        )
        builder.setTitle("Need Permissions")
        builder.setMessage(
            "These permissions are mandatory for the application. Please allow access."
        )
        builder.setPositiveButton(
            "GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            openSettings(context)
        }
        builder.show()
    }

    fun openSettings(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", "com.brareren.audit2", null)
        intent.data = uri
        // FLAG_ACTIVITY_NEW_TASK allows the settings page to be started even when context is not
        // an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
    override fun onResume() {
        super.onResume()
        // Both action bar calls use !!, so a host without a support action bar throws here.
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true);
        // After the title is set, the host context is cast to HomeActivity and callNotificationAPI
        // runs on every resume; any other host throws ClassCastException.
        activity.supportActionBar!!.title = "Create Customer"

        (context as HomeActivity).callNotificationAPI()
    }
}
