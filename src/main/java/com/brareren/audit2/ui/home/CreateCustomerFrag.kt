/*
 * Shows a form for creating a customer, collects a customer picture from the camera or a gallery
 * app, checks the entered fields, and posts them as JSON through a view model. onCreateView builds
 * two view models over one shared repository and reads session values. It then requests the
 * industry list and wires up the spinners, observers and click listeners, so initialization must
 * run before getIndustryList, whose request needs authToken and categoryID. The picture flow runs
 * from the image click through a permission check and a choice dialog into onActivityResult, which
 * fills capturePhotoPath and captureBase64Image. The spinner listeners store industryId and
 * otpConfirm, createCustomer reads them with the image string, and a successful create pops this
 * fragment off the back stack.
 */
package com.brareren.audit2.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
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
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

/**
 * The host must be a BaseActivity, cast in onAttach, and also a HomeActivity, cast in onResume; a
 * host of another type makes these casts throw ClassCastException.
 */
class CreateCustomerFrag : Fragment() {

    /**
     * Assigned in onCreateView; every view read or write in this class goes through it, so nothing
     * may touch it before onCreateView runs.
     */
    lateinit var mbinding: CreateCustomerBinding
    var TAG = javaClass.simpleName
    /**
     * This field and the other lateinit strings down to user_roleName are filled only by
     * initialization; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var category: String
    lateinit var categoryID: String
    lateinit var dateFormat: String
    lateinit var regionId: String
    lateinit var region: String
    lateinit var email: String
    /**
     * latitude and longitude come from the session, not from the form, and are sent unchanged as
     * text in the create request.
     */
    lateinit var latitude: String
    lateinit var longitude: String
    lateinit var user_roleName: String


    /**
     * Set in onAttach and used for the fragment manager, the dialog context and the action bar.
     */
    lateinit var activity: BaseActivity
    lateinit var sessionManager: SessionManager
    lateinit var industryListVM: IndustryListVM
    lateinit var createCustomerVM:CreateCustomerVM
    lateinit var authToken: String
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result; the
     * two values must stay different.
     */
    private val REQUEST_IMAGE_CAPTURE = 0x41
    private val REQUEST_IMAGE_GALLERY = 0x7d
    lateinit var user_id: String
    /**
     * Holds the camera temp file path, then its compressed copy, or the resolved gallery path; it
     * is reset to "" in createImageFile and when a gallery path cannot be resolved.
     */
    var capturePhotoPath: String? = ""
    /**
     * Encoded picture sent as customer_pic; while it is empty, createCustomer refuses to submit.
     */
    var captureBase64Image: String = ""
    /**
     * Backs the industry spinner, so a spinner position indexes straight into this list.
     */
    var industryModelList: MutableList<DetailsItem> = mutableListOf()
    /**
     * Selected industry id kept as text; createCustomer converts it with toInt when building the
     * request.
     */
    private var industryId: String = ""
    /**
     * OTP spinner position kept as text; only "1" becomes true in the request.
     */
    private var otpConfirm: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps a typed reference to the host activity for later use outside the lifecycle
        // callbacks.
        activity = context as BaseActivity
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent; the root returned at the
        // end becomes the fragment's view.
        mbinding = CreateCustomerBinding.inflate(layoutInflater)
        // One repository instance is shared by both view model factories.
        val mainRepository = MainRepository(RetrofitService.getInstance())
        industryListVM = ViewModelProvider(
            this,
            IndustryListVMF(
                requireContext(),
                mainRepository
            )
        )[IndustryListVM::class.java]
        createCustomerVM = ViewModelProvider(
            this,
            CreateCustomerVMF(
                requireContext(),
                mainRepository
            )
        )[CreateCustomerVM::class.java]
        // Must exist before initialization, which reads every session value through it.
        sessionManager = SessionManager(requireActivity())
        // The order matters: session values first, then the industry request that uses them, then
        // listeners and observers that react to the results.
        initialization()
        getIndustryList()
        registerSpinnerListeners()
        getResponseObserver()
        registerClickListener()
        return mbinding.root
    }

    /**
     * Wires the picture, back and submit buttons; the picture click starts the permission and
     * image flow.
     */
    private fun registerClickListener(){
        mbinding.ivCustPic.setOnClickListener { myPermissions() }
        // Back removes the top back stack entry, returning to the previous screen without
        // submitting.
        mbinding.btnBack.setOnClickListener { activity.supportFragmentManager.popBackStack() }
        mbinding.btnSubmit.setOnClickListener {
            Log.e(TAG, "currentPhotoPath --> $capturePhotoPath")
            createCustomer()
        }
    }

    /**
     * Asks Dexter for camera and both storage permissions at once; the image choice dialog opens
     * only when every one of them is granted.
     */
    private fun myPermissions() {
        Dexter.withContext(requireContext())
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                @SuppressLint("SuspiciousIndentation")
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {

                    // The two checks are independent; if some permissions are denied but none
                    // permanently, neither branch runs and the click does nothing.
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        showDialogToImageOption()
                    }

                    // For a permanent denial the system no longer shows its dialog, so the
                    // snackbar action opens this app's details page in system settings instead.
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                        Utill.showLog("permissions", "Denied")
                        val snackbar = Snackbar.make(
                            mbinding.root,
                            "Camera and Storage permissions are mandatory to access this feature.",
                            Snackbar.LENGTH_LONG
                        )
                        snackbar.setAction(
                            "ACTION"
                        ) {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            val uri =
                                Uri.fromParts("package", requireContext().packageName, null)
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
                    // Continues straight away without a rationale, so the system permission dialog
                    // is shown again.
                    permissionToken.continuePermissionRequest()
                }

            }).withErrorListener { dexterError ->
                Utill.showLog(
                    "permissions",
                    "dexterError :" + dexterError.name
                )
            }
            .onSameThread()
            .check()
    }


    /**
     * Offers camera or gallery; dismissing the dialog without a choice leaves the current picture
     * unchanged.
     */
    private fun showDialogToImageOption() {
        val items =
            arrayOf<CharSequence>(
                "Take Photo",
                "Choose From Gallery"
            )

        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Select Location Image")
        builder.setCancelable(true)

        builder.setItems(
            items
        ) { dialog, item ->
            when {
                // Choices are matched by their label text, so a label changed in items must also
                // be changed in these comparisons.
                items[item] == "Take Photo" -> {
                    dialog.dismiss()
                    dispatchTakePictureIntent()
                }
                items[item] == "Choose From Gallery" -> {
                    dialog.dismiss()
                    // The gallery result comes back to onActivityResult under
                    // REQUEST_IMAGE_GALLERY.
                    startActivityForResult(
                        getPickImageChooserIntent(),
                        REQUEST_IMAGE_GALLERY
                    )
                }
                items[item] == "Cancel" -> {
                    dialog.dismiss()
                }
            }
        }
        builder.show()
    }

    /**
     * Builds one ACTION_GET_CONTENT image intent per activity that can handle it, each pinned to
     * that component. The documents UI is used as the main intent if present, otherwise the last
     * one found, and the rest are offered as extra choices; with apps A, B and the documents UI,
     * the main intent is the documents UI and A and B are extras.
     */
    fun getPickImageChooserIntent(): Intent {
        // Determine Uri of camera image to save.
        val outputFileUri = getCaptureImageOutputUri()
        val allIntents: MutableList<Intent> = ArrayList()
        val packageManager = requireActivity().packageManager

        val getIntent = Intent(Intent.ACTION_GET_CONTENT)
        getIntent.type = "image/*"
        val listGallery = packageManager.queryIntentActivities(getIntent, 0)
        for (res in listGallery) {
            // Copies the base intent so each entry gets its own component and package.
            val intent = Intent(getIntent)
            intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
            intent.setPackage(res.activityInfo.packageName)
            allIntents.add(intent)
        }

        // Use the last intent as main one, or the documents UI one if it is present
        var mainIntent = allIntents[allIntents.size - 1]
        for (intent in allIntents) {
            if (intent.component!!.className == "com.android.documentsui.DocumentsActivity") {
                mainIntent = intent
                break
            }
        }
        // Removed from the extras so the main choice does not appear twice in the chooser.
        allIntents.remove(mainIntent)

        // Create a chooser from the main intent
        val chooserIntent = Intent.createChooser(mainIntent, "Choose Location Image")

        // Add all other intents
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toTypedArray())
        return chooserIntent
    }


    /**
     * Returns a file URI for profile.png in the root of the app's external files directory, or
     * null when getExternalFilesDir gives null because storage is unavailable.
     */
    private fun getCaptureImageOutputUri(): Uri? {
        var outputFileUri: Uri? = null
        val getImage: File? =
            requireActivity().getExternalFilesDir("")
        if (getImage != null) {
            outputFileUri = Uri.fromFile(File(getImage.path, "profile.png"))
        }
        return outputFileUri
    }

    /**
     * Launches the camera only when some activity resolves the capture intent; if createImageFile
     * throws, the IOException is caught and no camera is started.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(requireContext().packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for this app, otherwise
                // getUriForFile throws IllegalArgumentException.
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "com.brareren.audit2.provider",
                    photoFile
                )
                // The camera writes the full image into this file, so onActivityResult reads
                // capturePhotoPath rather than the returned intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    /**
     * Names the file "JPEG_", then the current time in yyyyMMdd_HHmmss form, then "_";
     * createTempFile adds its own unique digits and the ".jpg" suffix, so two captures in one
     * second still get different files.
     */
    @SuppressLint("SimpleDateFormat")
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        capturePhotoPath = ""
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageName = "JPEG_" + timeStamp + "_"
        // App-specific Pictures directory; if it is null, createTempFile falls back to the system
        // temp directory.
        val storageDir =
            requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image: File =
            File.createTempFile(
                imageName,   /* prefix */
                ".jpg",  /* suffix */
                storageDir  /* directory */
            )
        capturePhotoPath = image.absolutePath
        return image
    }

    /**
     * A missing intent or missing data URI is treated as a camera result and mapped to the
     * profile.png path; otherwise PathUtil turns the content URI into a file path.
     */
    private fun getImageFromFilePath(data: Intent?): String? {
        val isCamera = data == null || data.data == null

        return if (isCamera) getCaptureImageOutputUri()!!.path else PathUtil.getPath(requireActivity(), data!!.data!!)

    }

    /**
     * Public entry used by the gallery branch of onActivityResult; it only delegates.
     */
    fun getImageFilePath(data: Intent?): String? {
        return getImageFromFilePath(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // Decodes a sampled bitmap sized for 600 by 800 for the on-screen preview.
            val bitMap1 = ImageEditUtil.decodeSampledBitmapFromStream(
                capturePhotoPath,
                600,
                800
            )
            mbinding.ivCustPic.setImageBitmap(bitMap1)
            Utill.showLoge("onActivityResult", capturePhotoPath)

            // From here on the path points to the compressed copy, so the encoded image below is
            // built from the smaller file.
            capturePhotoPath = PathUtil.compressImage(requireContext(), capturePhotoPath)!!
            Utill.showLoge("onActivityResult", capturePhotoPath)

            if (capturePhotoPath!!.isNotEmpty()) {
                val compressuri = FileProvider.getUriForFile(
                    requireContext(),  //Context context
                    "com.brareren.audit2.provider",  //Authority
                    File(capturePhotoPath)
                )
                if (compressuri != null && capturePhotoPath!!.isNotEmpty()) {
                    // Decodes the compressed file again and stores its string form, which is what
                    // gets sent as customer_pic.
                    captureBase64Image =
                        Utill.getStringFromBitmap(
                            ImageEditUtil.decodeSampledBitmapFromStream(
                                capturePhotoPath,
                                600,
                                800
                            )
                        ).toString()

                    Log.e(
                        TAG,
                        "tv_done onClick: ${captureBase64Image.isNotEmpty()}"
                    )

                } else {
                    CustomToast1.showToast(
                        requireContext(),
                        "Select Image Again",
                        Toast.LENGTH_SHORT,
                        CustomToast1.ToastType.WARNING
                    )
                }
            }

        } else if (requestCode == REQUEST_IMAGE_GALLERY && resultCode == RESULT_OK) {
            // onActivityResult is delivered on the main thread, so runOnUiThread runs this block
            // immediately.
            requireActivity().runOnUiThread {
                Log.e(
                    TAG,
                    "onActivityResult called requestCode : $requestCode resultCode $resultCode"
                )
                if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE_GALLERY) {
                    capturePhotoPath = getImageFilePath(data)
                    Log.e(TAG, "onActivityResult filePath : $capturePhotoPath")
                    // When no path can be resolved, the path is cleared but captureBase64Image
                    // keeps any earlier picture.
                    if (capturePhotoPath != null) {
                        val bitMap = ImageEditUtil.decodeSampledBitmapFromStream(
                            capturePhotoPath,
                            600,
                            800
                        )
                        mbinding.ivCustPic.setImageBitmap(bitMap)
                        captureBase64Image = Utill.getStringFromBitmap(
                            ImageEditUtil.decodeSampledBitmapFromStream(
                                capturePhotoPath,
                                600,
                                800
                            )
                        ).toString()
                    } else {
                        capturePhotoPath = ""
                    }
                    Utill.showLoge("File Path","$capturePhotoPath ")

                }
            }
        }else {
            // Reached for a cancelled capture or pick, or for any other request code; it only
            // logs.
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /**
     * Trims every character up to and including space, which covers control characters, from both
     * ends. The city is lowercased with the default locale, and this local email shadows the
     * session email field.
     */
    private fun createCustomer(){
        val customerId = mbinding.etCutomerId.text.toString().trim { it <= ' ' }
        val name = mbinding.etName.text.toString().trim { it <= ' ' }
        val email = mbinding.etEmail.text.toString().trim { it <= ' ' }
        val phone = mbinding.etPhone.text.toString().trim { it <= ' ' }
        val contactPerson = mbinding.etContPerson.text.toString().trim { it <= ' ' }
        val whatsapp = mbinding.etWhatsappNumber.text.toString().trim { it <= ' ' }
        val bccEmail = mbinding.etBccEmail.text.toString().trim { it <= ' ' }
        val replyToEmail = mbinding.etReplyToMail.text.toString().trim { it <= ' ' }
        val address = mbinding.etAddress.text.toString().trim { it <= ' ' }
        val city = mbinding.etCity.text.toString().trim { it <= ' ' }.lowercase(Locale.getDefault())
        val state = mbinding.etState.text.toString().trim { it <= ' ' }
        val pinCode = mbinding.etPincode.text.toString().trim { it <= ' ' }
        val locationSize = mbinding.etLocationSize.text.toString().trim { it <= ' ' }

        // Checks run in order and only the first failure is shown; with an empty name and a bad
        // email, only "Enter Name" appears. Phone and WhatsApp must be exactly 10 characters, so a
        // 9-digit number fails. BCC and reply-to may be empty, but any entered value must be a
        // valid email. Location size is never checked.
        val success = if (TextUtils.isEmpty(customerId)) {
            CustomToast1.showToast(requireContext(), "Enter Customer Id", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else if (TextUtils.isEmpty(name)) {
            CustomToast1.showToast(requireContext(), "Enter Name", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else if (TextUtils.isEmpty(email) || !Utill.isValidEmail(email)) {
            CustomToast1.showToast(requireContext(), "Enter Valid Email", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else if (TextUtils.isEmpty(phone) || phone.length != 10) {
            CustomToast1.showToast(requireContext(), "Enter Valid Phone", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        }  else if (TextUtils.isEmpty(contactPerson)) {
            CustomToast1.showToast(requireContext(), "Enter Valid Contact Person", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        }  else if (TextUtils.isEmpty(whatsapp) || whatsapp.length != 10) {
            CustomToast1.showToast(requireContext(), "Enter Valid WhatsApp Number", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        }  else if (!(TextUtils.isEmpty(bccEmail) || Utill.isValidEmail(bccEmail))) {
            CustomToast1.showToast(requireContext(), "Enter Valid BBC Email", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        }  else if (!(TextUtils.isEmpty(replyToEmail) || Utill.isValidEmail(replyToEmail))) {
            CustomToast1.showToast(requireContext(), "Enter Valid Reply Email", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        }  else if (TextUtils.isEmpty(address)) {
            CustomToast1.showToast(requireContext(), "Enter Address", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else if (TextUtils.isEmpty(city)) {
            CustomToast1.showToast(requireContext(), "Enter City", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else if (TextUtils.isEmpty(state)) {
            CustomToast1.showToast(requireContext(), "Enter State", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else if (TextUtils.isEmpty(pinCode)) {
            CustomToast1.showToast(requireContext(), "Enter Pin Code", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else if (mbinding.spIndustry.selectedItem == null) {
            CustomToast1.showToast(requireContext(), mbinding.spIndustry.hint.toString(), Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else if (mbinding.spOtpConfirm.selectedItem == null) {
            CustomToast1.showToast(requireContext(), mbinding.spOtpConfirm.hint.toString(), Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else if (TextUtils.isEmpty(captureBase64Image)) {
            CustomToast1.showToast(requireContext(), "Choose Customer Image", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            false
        } else {
            true
        }

        if (success){
            // No request is built while offline; the user gets the no-internet toast instead.
            if (Utill.isOnline(requireActivity())){
                val postObject = JSONObject()
                postObject.put("address", address)
                // auditFrequencyId, id and regionId are always sent as 0, and contractEndDate as
                // an empty string, whatever the session holds.
                postObject.put("auditFrequencyId", 0)
                postObject.put("bcc_emails", bccEmail)
                postObject.put("city", city)
                postObject.put("contact_person", contactPerson)
                postObject.put("contractEndDate", "")
                postObject.put("customer_id", customerId)
                postObject.put("customer_pic", captureBase64Image)
                postObject.put("email", email)
                postObject.put("id", 0)
                // Converts the stored spinner id text to an Int for the request.
                postObject.put("industry_id", industryId.toInt())
                postObject.put("latitude", latitude)
                postObject.put("longitude", longitude)
                postObject.put("location_size", locationSize)
                postObject.put("name", name)
                // Sends true only for spinner position 1; position 0, or no selection yet, gives
                // false.
                postObject.put("otpConfirm", otpConfirm == "1")
                postObject.put("phone", phone)
                postObject.put("pincode", pinCode)
                postObject.put("regionId", 0)
                postObject.put("reply_emails", replyToEmail)
                postObject.put("state", state)
                postObject.put("whatsapp_number", whatsapp)
                // Serializes the JSON object to text and sends it as an application/json body.
                val body = "$postObject".toRequestBody("application/json".toMediaTypeOrNull())
                // The token goes in with a Bearer prefix; the outcome arrives through the
                // createCustomerVM observers registered in getResponseObserver.
                createCustomerVM.createCustomer("Bearer $authToken", body)
            }else{
                CustomToast1.showToast(requireContext(), getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
            }
        }
    }


    private fun getResponseObserver() {
        // Observers are bound to the view's lifecycle, so they stay registered only while this
        // view exists.
        industryListVM.todoList.observe(viewLifecycleOwner) {
            // The safe call on gson1 skips serialization if it is null; this log is the only place
            // the raw response is printed.
            Log.e(TAG, "getResponseObserver industrylist : " +  Utill.gson1?.toJson(it))
            if (it.isSuccess==true) {
                // The list is cleared first, so each successful emission replaces its contents.
                industryModelList.clear()
                industryModelList.addAll(it.details)
                // The adapter is replaced only for a non-empty list; an empty successful response
                // leaves the previous adapter in place. ArrayAdapter shows each DetailsItem
                // through its toString.
                if (industryModelList.size>0){
                    val adapter = ArrayAdapter(requireActivity(),R.layout.simple_spinner_item,industryModelList)
                    adapter?.setDropDownViewResource(R.layout.simple_spinner_dropdown_item)
                    mbinding.spIndustry?.adapter = adapter
                }
            }
        }

        industryListVM.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(
                requireContext(),
                it,
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }

        // Only a successful response shows the message and closes the form; a response with
        // isSuccess false is ignored here.
        createCustomerVM.todoList.observe(viewLifecycleOwner) {
            if (it.isSuccess==true) {
                CustomToast1.showToast(
                    requireContext(),
                    it.message,
                    Toast.LENGTH_SHORT,
                    CustomToast1.ToastType.SUCCESS
                )
                activity.supportFragmentManager.popBackStack()
            }
        }

        // Errors from the create call show as a long error toast and leave the form open for
        // another try.
        createCustomerVM.errorMessage.observe(viewLifecycleOwner) {
            CustomToast1.showToast(
                requireContext(),
                it,
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Both listeners only record the selection; nothing is sent until submit.
     */
    private fun registerSpinnerListeners() {

        mbinding.spIndustry.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Uses the same position to index industryModelList; while the list is empty,
                // industryId keeps its old value.
                if (position > -1) {
                    if (industryModelList.isNotEmpty()){
                        industryId = "${industryModelList[position].id}"
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        mbinding.spOtpConfirm.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position > -1) {
                    // Stores the position rather than the item text, so the meaning of each OTP
                    // option depends on its order in the spinner.
                    otpConfirm = "$position"
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    /**
     * Requests industries for the session's categoryID; when offline it shows the request timeout
     * message and the spinner stays empty.
     */
    private fun getIndustryList() {
        if (Utill.isOnline(requireActivity())) {
            industryListVM.getIndustryList("Bearer $authToken", Constants.ACCEPT, categoryID)
        } else {
            CustomToast1.showToast(
                requireContext(),
                getString(R.string.error_request_timeout),
                Toast.LENGTH_LONG,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Reads each session value by key and converts it to text; a missing key gives the string
     * "null" rather than an exception.
     */
    private fun initialization() {
        authToken = sessionManager.accessToken.get("key_token").toString()
        user_id = sessionManager.userDetails.get("user_id").toString()
        user_roleName = sessionManager.roleName.get("key_role_name").toString()
        category = sessionManager.auditCategory.get("key_category").toString()
        categoryID = sessionManager.categoryID.get("key_category_id").toString()
        regionId = sessionManager.regionId.get("key_region_id").toString()
        region = sessionManager.region.get("key_region").toString()
        email = sessionManager.email.get("key_email").toString()
        dateFormat = sessionManager.dateFormat.get("key_date_format").toString()
        latitude = sessionManager.latitude.get("key_latitude").toString()
        longitude = sessionManager.longitude.get("key_longitude").toString()
    }

    /**
     * Dialog with a single button that closes it and opens this app's settings page.
     */
    fun showSettingsDialogAll(context: Context) {
        val builder = android.app.AlertDialog.Builder(context)
        builder.setTitle("Need Permissions")
        builder.setMessage("These permissions are mandatory for the application. Please allow access.")
        builder.setPositiveButton("GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            openSettings(context)
        }
        builder.show()
    }

    /**
     * Uses a fixed package name rather than the context's own. FLAG_ACTIVITY_NEW_TASK lets it
     * start from a context that is not an activity.
     */
    fun openSettings(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        val uri = Uri.fromParts("package", "com.brareren.audit2", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * Runs on every resume: shows the up arrow and title, then asks HomeActivity to call its
     * notification API. The !! throws if the host has no action bar.
     */
    override fun onResume() {
        super.onResume()
        activity.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar!!.title = "Create Customer"
        (context as HomeActivity).callNotificationAPI()
    }

}
