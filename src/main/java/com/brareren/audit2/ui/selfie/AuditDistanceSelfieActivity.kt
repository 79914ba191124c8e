/*
 * Runs the audit selfie step: it loads the audit, takes and uploads a selfie, then opens the next
 * audit screen. getIntentData reads the audit from a JSON extra under the `object` or `object1`
 * key, or else fetches it by the `AUDIT_ID` int extra. If the audit already has a selfie, Picasso
 * shows it, selfieUploaded is set, and Done goes straight to startAuditProcess. Otherwise the
 * capture button checks permissions, launches the camera into a FileProvider file and compresses
 * the result in onActivityResult. Done then base64-encodes that file and uploads it, and the
 * upload observer calls startAuditProcess. The state these steps share is currentPhotoPath,
 * lastPhotoPath, selfieUploaded, auditDetail and request, and the request is handed on through
 * MyApp.auditProcessRequest.
 */
package com.brareren.audit2.ui.selfie

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brareren.audit2.ActivityNavigator
import com.brareren.audit2.R
import com.brareren.audit2.databinding.AuditDistanceSelfieBinding
import com.brareren.audit2.databinding.ProgressBarLayoutBinding
import com.brareren.audit2.factories.AuditDetailsVMFactory
import com.brareren.audit2.factories.UploadSelfieVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.request.AuditProcessRequest
import com.brareren.audit2.responses.auditdetails.AuditDetailsJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.auditQuestion.AuditQuestion2Activity
import com.brareren.audit2.ui.auditQuestion.AuditQuestionNew1Activity
import com.brareren.audit2.utils.AuditTypes
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.DateUtil
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.MyApp
import com.brareren.audit2.utils.PathUtil
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.utils.setImageWithPicasso
import com.brareren.audit2.utils.showHide
import com.brareren.audit2.viewmodels.AuditDetailsViewModel
import com.brareren.audit2.viewmodels.UploadSelfieVM
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AuditDistanceSelfieActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Request code for the camera launch. Any other code, or a result other than RESULT_OK, goes
     * to the else branch of onActivityResult, which restores lastPhotoPath.
     */
    private val REQUEST_IMAGE_CAPTURE = 65
    /**
     * Path of the photo that Done will encode. createImageFile first empties it, then sets it to
     * the new temp file. A successful compression replaces it with the compressed file. An empty
     * value means there is nothing to upload.
     */
    var currentPhotoPath: String? = ""
    // Last photo that was captured and compressed, kept in case a later capture is cancelled.
    private var lastPhotoPath: String? = ""
    /**
     * Dialog owned by showProgress and hideProgress. If one exists, it is dismissed before a new
     * one is built.
     */
    private var dialog: Dialog? = null
    /**
     * True when the audit already has a server-side selfie, so Done skips the upload.
     * setUploadedImage sets it and createImageFile clears it. After a cancelled retake of an audit
     * that had a selfie, onActivityResult sets it again.
     */
    private var selfieUploaded = false
    lateinit var viewModel: UploadSelfieVM

    lateinit var auditDetailVM: AuditDetailsViewModel
    /**
     * Set by getIntentData, either from the intent JSON or from the network response.
     * startAuditProcess, both navigation methods and onActivityResult read it and expect it to be
     * set.
     */
    lateinit var auditDetail: AuditDetailsJResponse

    var TAG: String = javaClass.simpleName
    lateinit var binding: AuditDistanceSelfieBinding

    /**
     * Stays null until auditProcessRequest or startAuditProcess builds it. While it is null, the
     * `request?.` assignments in getIntentData have no effect. Before navigating, it is stored in
     * MyApp.
     */
    var request: AuditProcessRequest? = null
    lateinit var RoleName: String
    lateinit var base64StringImage: String
    lateinit var user_id: String
    /**
     * Holds details.id as text. Each toInt() call on it needs digits, so an id of null becomes
     * "null" and throws NumberFormatException.
     */
    lateinit var audit_id: String
    lateinit var auditType: String
    /**
     * Raw token from the session; every call adds the "Bearer " prefix.
     */
    lateinit var authToken: String

    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuditDistanceSelfieBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A single repository backs both ViewModel factories.
        val repository = MainRepository(RetrofitService.getInstance())
        auditDetailVM = ViewModelProvider(
            this, AuditDetailsVMFactory(
                this, repository
            )
        ).get(AuditDetailsViewModel::class.java)
        viewModel =
            ViewModelProvider(
                this, UploadSelfieVMFactory(
                    this, repository
                )
            ).get(UploadSelfieVM::class.java)

        // Must exist before initialization and getIntentData, which read the role, token and user
        // id from it.
        sessionManager = SessionManager(this)

        // initialization() hides Done first: a selfie Picasso already holds in memory shows Done
        // while getIntentData() runs.
        initialization()
        getIntentData()

        // Upload result. Only a successful response moves on: it shows the server message,
        // relabels Done as Next and calls startAuditProcess. An unsuccessful response only hides
        // the loader.
        viewModel.todoList.observe(this, Observer { response ->
            Loader.hideProgress()
            if (response?.isSuccess == true) {
                CustomToast1.showToast(
                    this@AuditDistanceSelfieActivity, response.message, 0,
                    CustomToast1.ToastType.DEFAULT
                )
                binding.toolbar.tvDone.showHide(true)
                binding.toolbar.tvDone.text = getString(R.string.next)
                startAuditProcess()
            }
        })

        // Any upload error hides the loader and shows the message. The photo and state are kept,
        // so Done can retry.
        viewModel.errorMessage.observe(this, Observer { error ->
            Loader.hideProgress()
            CustomToast1.showToast(
                this@AuditDistanceSelfieActivity, error, 1,
                CustomToast1.ToastType.ERROR
            )
        })
    }

    /**
     * Picks one of two routes. A Customer Visit audit (case-insensitive) for the RM role reuses
     * the request built earlier and opens AuditQuestion2Activity; if request is null, nothing
     * happens. Every other case rebuilds the request from the details and then opens either the
     * technical audit process or AuditQuestionNew1Activity.
     */
    fun startAuditProcess() {
        // Reads the role from the session again instead of using the RoleName field, and shadows
        // that field inside this method.
        val RoleName = sessionManager.roleName["key_role_name"].toString()
        if (auditType.equals("Customer Visit", true) && RolePrivileges.ROLE_RM == RoleName) {
            if (request != null) {
                (application as MyApp).auditProcessRequest = request!!
                gotoAuditQues2Screen()
            }

        } else {
            // The request held by MyApp is read only to carry its audit_date into the new one. If
            // MyApp holds null, audit_date becomes null.
            request = (application as MyApp).auditProcessRequest
            // Each `details!!` throws if details is null. location_size goes through toIntOrNull,
            // so "120" becomes 120 while "120 sqft" or an empty string becomes null. time_start is
            // taken from the clock at this moment.
            request = AuditProcessRequest(
                audit_date = request?.audit_date,
                audit_id = audit_id.toInt(),
                created_by = auditDetail.details!!.userId!!,
                user_id = user_id.toInt(),
                audit_type = auditDetail.details!!.auditType,
                customer_id = auditDetail.details!!.contactDetails?.customerId,
                time_end = auditDetail.details!!.timeEnd,
                time_start = DateUtil.getCurrentTime(),
                location_size = auditDetail.details!!.contactDetails?.locationSize?.toIntOrNull(),
                remarks = auditDetail.details!!.remarks,
                status = auditDetail.details!!.status,
                out_of_range = 0,
                fetch_location = "",
                location_name = auditDetail.details!!.contactDetails?.name,
                location_address = auditDetail.details!!.contactDetails?.contactPerson,
                contact_email = auditDetail.details!!.contactDetails?.email,
                contact_number = null,
                observation = auditDetail.details!!.observation,
                audit_question = ArrayList(),
                audit_infestation_level = ArrayList(),
                audit_assesment = ArrayList(),
                from_address = auditDetail.details!!.remarks,
                kva = "",

                )

            Log.e(
                TAG,
                "startAuditProcess DateUtil.getCurrentTime() : ${DateUtil.getCurrentTime()}"
            )
            Log.e(TAG, "startAuditProcess request?.timeStart : ${request?.time_start}")


            // The technical audit category gets the audit serialised by Utill.getStringFromModel,
            // and this branch does not store the request in MyApp.
            if (UserUtils.getGetUserCategory() == AuditTypes.TECHNICAL_AUDIT) {
                ActivityNavigator.openAuditProcessActivity(
                    this,
                    Utill.getStringFromModel(auditDetail)
                )
            } else {

                // request was assigned a constructed object just above, so this check passes.
                if (request != null) {
                    (application as MyApp).auditProcessRequest = request!!
                    gotoAuditQues1Screen()
                }
            }
        }
    }

    /**
     * Forwards the audit as JSON under the same extra key this screen received. That is `object`
     * when present, otherwise `object1`, which includes audits fetched by AUDIT_ID. finish()
     * removes this screen, so Back does not return to it.
     */
    private fun gotoAuditQues1Screen() {
        val intent = Intent(this@AuditDistanceSelfieActivity, AuditQuestionNew1Activity::class.java)
        if (getIntent().hasExtra(getString(R.string.`object`))) {
            intent.putExtra(getString(R.string.`object`), Utill.gson1!!.toJson(auditDetail))
        } else {
            intent.putExtra(getString(R.string.object1), Utill.gson1!!.toJson(auditDetail))
        }
        startActivity(intent)
        finish()
    }


    /**
     * Same forwarding rule as gotoAuditQues1Screen, but opens AuditQuestion2Activity. This screen
     * also finishes.
     */
    private fun gotoAuditQues2Screen() {
        val intent = Intent(this@AuditDistanceSelfieActivity, AuditQuestion2Activity::class.java)

        if (getIntent().hasExtra(getString(R.string.`object`))) {
            intent.putExtra(getString(R.string.`object`), Utill.gson1!!.toJson(auditDetail))
        } else {
            intent.putExtra(getString(R.string.object1), Utill.gson1!!.toJson(auditDetail))
        }

        startActivity(intent)
        finish()
    }

    /**
     * Chooses one entry form in order of precedence: the `object` extra, then `object1`, then an
     * AUDIT_ID fetch. The token and user id are read first because the fetch and the later upload
     * both need them.
     */
    private fun getIntentData() {
        authToken = sessionManager.accessToken["key_token"].toString()
        user_id = sessionManager.userDetails["user_id"].toString()

        if (intent != null) {

            // This branch parses the JSON, sets the title, and either shows the existing selfie or
            // fills request fields. It then calls setAuditDetailData, which sets auditType and
            // builds request from the same details.
            if (intent.hasExtra(getString(R.string.`object`))) {
                val string = intent.getStringExtra(getString(R.string.`object`))

                Log.e(TAG, "Object : $string")

                // If gson1 is null, auditDetail is never assigned, and the next read of it throws
                // UninitializedPropertyAccessException.
                Utill.gson1?.let {
                    auditDetail = it.fromJson(string, AuditDetailsJResponse::class.java)
                }

                if (auditDetail != null) {
                    audit_id = auditDetail.details?.id.toString()

                    binding.toolbar.tvToolbarTitle.text = "Audit : $audit_id"

                    if (!auditDetail.details?.selfieImage.isNullOrEmpty()) {
                        setUploadedImage()
                    } else {
                        Log.e(TAG, "getIntentDataaudit_id : $audit_id")
                        auditType = auditDetail.details?.auditType.toString()
                        audit_id = auditDetail.details?.id.toString()
                        request?.audit_date = DateUtil.getCurrentDate3()


                        request?.audit_id = audit_id.toInt()
                        request?.created_by = user_id.toInt()
                        request?.user_id = user_id.toInt()
                        request?.audit_type = auditType
                        request?.customer_id = auditDetail.details?.contactDetails?.customerId!!
                        request?.time_end = auditDetail.details!!.timeEnd.toString()
                        request?.time_start = DateUtil.getCurrentTime()

                    }
                }

                setAuditDetailData(auditDetail)

            } else if (intent.hasExtra(getString(R.string.object1))) {
                val string = intent.getStringExtra(getString(R.string.object1))

                Utill.showLog(TAG, "Object1 : $string")

                Utill.gson1?.let {
                    auditDetail = it.fromJson(string, AuditDetailsJResponse::class.java)
                }

                if (auditDetail != null) {
                    audit_id = auditDetail.details?.id.toString()
                    auditType = auditDetail.details?.auditType.toString()

                    if (!auditDetail.details?.selfieImage.isNullOrEmpty()) {
                        setUploadedImage()
                    } else {
                        auditDetail.details?.contactDetails?.latitude
                        auditDetail.details?.contactDetails?.longitude

                        (application as MyApp).auditProcessRequest = null

                        audit_id = auditDetail.details?.id.toString()
                        request?.audit_date = DateUtil.getCurrentDate3()


                        request?.audit_id = audit_id.toInt()
                        request?.created_by = user_id.toInt()
                        request?.user_id = user_id.toInt()
                        request?.audit_type = auditType
                        request?.customer_id = auditDetail.details?.contactDetails?.customerId!!
                        request?.time_end = auditDetail.details!!.timeEnd
                        request?.time_start = DateUtil.getCurrentTime()
                        // This is the assignment that fixes request for this branch, with the date
                        // and time taken from now.
                        request = auditProcessRequest(auditDetail)

                    }
                }

            } else {

                // A missing AUDIT_ID reads as 0. For example, an AUDIT_ID of 1234 gives the body
                // {"id":1234}, and a missing one gives {"id":0}.
                audit_id = intent?.getIntExtra("AUDIT_ID", 0).toString()


                val jsonObject = JSONObject()
                jsonObject.put("id", audit_id.toInt())
                val jsonObjectString = jsonObject.toString()
                val body =
                    jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())

                // Hidden later by the error observer, by setAuditDetailData when there is no
                // selfie, or by the Picasso callbacks when there is one.
                Loader.showProgress(this, getString(R.string.fetching_audit_info))

                auditDetailVM.getAuditDetails("Bearer $authToken", Constants.ACCEPT, body)

                binding.toolbar.tvToolbarTitle.text = "Audit : $audit_id"

                // Registered after the call is sent. LiveData hands a new observer the latest
                // value once the activity is started, so a fast response is not lost.
                auditDetailVM.todoList.observe(this
                ) { response ->
                    if (response != null) {
                        auditDetail = response
                        setAuditDetailData(auditDetail)
                    }
                }

                auditDetailVM.errorMessage.observe(this
                ) { error ->
                    Loader.hideProgress()
                    CustomToast1.showToast(this, error, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
                }
            }
        }
    }

    /**
     * selfieUploaded is set before the image loads and stays true even if the load fails. On
     * failure, only Done is hidden and the error is shown.
     */
    private fun setUploadedImage() {
        Log.d(TAG, "Selfie Upload Start")
        Loader.showProgress(this, getString(R.string.getting_selfie))
        selfieUploaded = true

        binding.content.ivProfile.setImageWithPicasso(auditDetail.details?.selfieImage,
            object : com.squareup.picasso.Callback {
                override fun onSuccess() {
                    Loader.hideProgress()
                    binding.toolbar.tvDone.showHide(true)
                    binding.toolbar.tvDone.text = getString(R.string.next)
                    Log.d(TAG, "Selfie Uploaded SuccessFully")
                }

                override fun onError(e: Exception?) {
                    Loader.hideProgress()
                    binding.toolbar.tvDone.showHide(false)
                    Log.d(TAG, "Selfie Upload stuck in error $e")
                    CustomToast1.showToast(
                        this@AuditDistanceSelfieActivity, e?.message, 1,
                        CustomToast1.ToastType.ERROR
                    )
                }
            })
    }

    /** The start request for this audit and user, timed from now. */
    private fun auditProcessRequest(auditDetail: AuditDetailsJResponse) =
        AuditProcessRequest(
            DateUtil.getCurrentDate3(),
            audit_id.toInt(),
            user_id.toInt(),
            user_id.toInt(),
            auditType,
            auditDetail.details?.contactDetails?.customerId,
            auditDetail.details?.timeEnd,
            DateUtil.getCurrentTime()
        )

    /**
     * A null argument does nothing. Otherwise it copies the audit into the field, derives audit_id
     * and auditType again, and then takes one of two paths. If a selfie exists, it loads it and
     * the loader stays until a Picasso callback. If not, it builds request and hides the loader.
     */
    private fun setAuditDetailData(auditDetail: AuditDetailsJResponse?) {
        Log.e(TAG, "auditDetail : $auditDetail")

        if (auditDetail != null) {
            this.auditDetail = auditDetail

            audit_id = auditDetail.details?.id.toString()

            auditType = auditDetail.details?.auditType.toString()
            Log.e(TAG, "onCreate audit_id : $audit_id")

            if (!auditDetail.details?.selfieImage.isNullOrEmpty()) {
                setUploadedImage()
            } else {
                // This leaves request non-null on the no-selfie path, which is what the RM
                // Customer Visit route of startAuditProcess needs.
                request = auditProcessRequest(auditDetail)

                Loader.hideProgress()
            }

            Log.e(TAG, "onCreate: " + request?.audit_type)
        }
    }

    /**
     * Sends clicks from capture, Done and close to onClick. Done stays hidden until there is a
     * photo or selfie to act on.
     */
    private fun initialization() {
        binding.content.btnCapture.setOnClickListener(this)
        binding.toolbar.tvDone.setOnClickListener(this)
        binding.toolbar.ivClose.setOnClickListener(this)

        RoleName = sessionManager.roleName["key_role_name"].toString()


        binding.toolbar.tvDone.showHide(false)
    }

    /**
     * Checks connectivity before building anything; when offline, it shows a toast and changes no
     * state. The body is {"audit_id":"<id>","selfie_image":"<base64>"}. audit_id goes as a JSON
     * string here, whereas the detail fetch sends id as a number. The result comes back through
     * the observers registered in onCreate.
     */
    private fun uploadSelfie() {
        if (Utill.isOnline(this)) {
            Log.e(TAG, "uploadSelfie base64StringImage : $base64StringImage")

            val jsonObject = JSONObject()
            jsonObject.put("audit_id", audit_id)
            jsonObject.put("selfie_image", base64StringImage)
            val jsonObjectString = jsonObject.toString()
            val body =
                jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())

            Loader.showProgress(
                this@AuditDistanceSelfieActivity,
                getString(R.string.uploading_selfie)
            )

            viewModel.uploadAuditSelfie("Bearer $authToken", body)

        } else {
            CustomToast1.showToast(
                this@AuditDistanceSelfieActivity,
                getString(R.string.error_no_internet), 1,
                CustomToast1.ToastType.ERROR
            )
        }
    }

    /**
     * Below API 33 it asks for camera plus read and write external storage; from API 33 it asks
     * for camera plus READ_MEDIA_IMAGES. The camera opens only when every permission is granted. A
     * permanent denial of any of them opens the settings dialog instead. A plain denial does
     * nothing, and Dexter errors are only logged.
     */
    private fun myPermissions() {
        val storage: List<String> = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            listOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES
            )
        }
        Dexter
            .withContext(getApplicationContext())
            .withPermissions(storage)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // check if all permissions are granted or not
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        Utill.showLog("permissions", "Granted")
                        dispatchTakePictureIntent()
                    }
                    // check for permanent denial of any permission
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) { // permission is denied permanently, navigate user to app settings
                        Utill.showLog("permissions", "Denied")
                        showSettingsDialogAll()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Lets the system prompt appear again without showing a custom rationale
                    // first.
                    permissionToken.continuePermissionRequest()
                }
            }).
            withErrorListener { dexterError ->
                Utill.showLog("permissions",
                    "dexterError :" + dexterError.name
                )
            }.onSameThread().check()
    }

    /**
     * Its only button cancels the dialog and opens the app's settings page.
     */
    fun showSettingsDialogAll() {
        val builder =
            AlertDialog.Builder(this@AuditDistanceSelfieActivity)
        builder.setTitle("Need Permissions")
        builder.setMessage("Camera and Storage permissions are mandatory to access this feature.")
        builder.setPositiveButton("GOTO SETTINGS",
            DialogInterface.OnClickListener { dialog, which ->
                dialog.cancel()
                openSettings()
            })
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        // Opens the system app-details screen for the package named in the URI, where permissions
        // can be granted by hand. FLAG_ACTIVITY_NEW_TASK starts it as a separate task.
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        val uri: Uri = Uri.fromParts("package", "com.brareren.audit2", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /*
            Camera Code
         */
    private fun dispatchTakePictureIntent() {
        // If no camera app resolves the intent, nothing happens and no message is shown. If the
        // file cannot be created, a toast shows the IOException message and the camera is not
        // launched.
        val takePictureIntent =
            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getApplicationContext().getPackageManager()) != null) { // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) { // Error occurred while creating the File
                CustomToast1.showToast(this, ex.message, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match a provider the app declares, or getUriForFile
                // throws IllegalArgumentException. The camera writes the full-size photo to this
                // URI, which is why onActivityResult reads currentPhotoPath rather than the
                // returned data.
                val photoURI = FileProvider.getUriForFile(
                    getApplicationContext(),
                    "com.brareren.audit2.provider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    /**
     * Names the file JPEG_<yyyyMMdd_HHmmss>_<random>.jpg in the app's external Pictures folder. It
     * empties currentPhotoPath first and clears selfieUploaded, so that Done will upload the new
     * photo instead of skipping ahead.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        currentPhotoPath = ""
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir =
            getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName,  /* prefix */".jpg",  /* suffix */
            storageDir /* directory */
        )

        // Save the file path
        currentPhotoPath = image.absolutePath
        selfieUploaded = false

        return image
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            Utill.showLoge("onActivityResult", currentPhotoPath!!)

            // An empty compressed path counts as failure: the camera is launched again and the
            // user is asked for another shot. On success, the compressed path becomes both the
            // current and the last photo.
            val compressPath = PathUtil.compressImage(this, currentPhotoPath)
            if (compressPath != "") {
                currentPhotoPath = compressPath
                lastPhotoPath = compressPath
            } else {
                dispatchTakePictureIntent()
                CustomToast1.showToast(
                    this,
                    "Please Click The Selfie Again",
                    0,
                    CustomToast1.ToastType.WARNING
                )
            }

            Utill.showLoge("onActivityResult", currentPhotoPath)
            // With a photo path present, Done becomes Upload and the preview shows the file.
            if (!currentPhotoPath.isNullOrEmpty()) {
                binding.toolbar.tvDone.showHide(true)
                binding.toolbar.tvDone.text = getString(R.string.upload)

                binding.content.ivProfile.setImageURI(Uri.parse(currentPhotoPath))
            }
        } else {
            // Cancel or any other result lands here. createImageFile emptied currentPhotoPath and
            // cleared selfieUploaded before the camera opened. Restoring both keeps an earlier
            // photo or server selfie usable after a cancelled retake.
            currentPhotoPath = lastPhotoPath
            if (!auditDetail.details?.selfieImage.isNullOrBlank())
                selfieUploaded = true
            Utill.showLoge("onActivityResult", "Not OK")
        }
    }

    /*
        Camera Code Ends
     */

    override fun onClick(v: View?) {
        // Handles the three buttons: capture starts the permission check, Done moves the flow on,
        // and close finishes.
        when (v?.id) {
            R.id.btn_capture -> {
                myPermissions()
            }
            // base64StringImage is reset first so an older encoding is never sent. An existing
            // selfie goes straight on. A captured photo is encoded and uploaded if the encoding is
            // non-empty, otherwise a warning asks for a new image. An empty path does nothing.
            R.id.tv_done -> {
                base64StringImage = ""
                Log.e(TAG, "currentPhotoPath --> $currentPhotoPath")


                if (selfieUploaded) {
                    startAuditProcess()
                } else if (!currentPhotoPath?.isEmpty()!!) {
                    base64StringImage =
                        PathUtil.getBase64StringFile(File(currentPhotoPath))

                    Log.e(TAG, "tv_done onClick: " + base64StringImage.isNotEmpty())

                    if (base64StringImage.isNotEmpty()) {
                        uploadSelfie()
                    } else {
                        CustomToast1.showToast(
                            this, "Select Image Again", 0,
                            CustomToast1.ToastType.WARNING
                        )
                    }
                }
            }
            R.id.iv_close -> {
                // Closes the screen without setting any result.
                finish()
            }
        }
    }

    /**
     * Builds a transparent, untitled dialog that neither back nor an outside touch can dismiss.
     * The title row shows only when a title is passed. Any earlier dialog is dismissed first.
     */
    fun showProgress(activity: Context, title: String? = null) {
        if (dialog != null) hideProgress()
        // This local binding shadows the activity's binding field, and only the dialog's views are
        // used here.
        val binding: ProgressBarLayoutBinding =
            ProgressBarLayoutBinding.inflate(layoutInflater)
        if (title != null) {
            binding.progressTitle.showHide(true)
            binding.progressTitle.text = title
        } else
            binding.progressTitle.showHide(false)
        dialog = Dialog(activity)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setContentView(binding.root)
        dialog?.show()
    }

    /**
     * Dismisses the dialog only while it is showing. The reference is kept, so calling this again
     * is harmless.
     */
    fun hideProgress() {
        if (dialog != null) {
            if (dialog?.isShowing == true) dialog?.dismiss()
        }
    }

}
