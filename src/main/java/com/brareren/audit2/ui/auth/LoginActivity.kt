/*
 * Runs a login screen that will not send credentials until it has a location fix. A login tap
 * checks the fine location permission, the input fields and the network, then starts fused
 * location updates. The first fix stores the coordinates in SessionManager and fires the login
 * request through LoginViewModel. A successful login response is routed by role, which may include
 * a category chooser dialog. setLoginResponse then saves the session and calls the profile API
 * with the stored coordinates. The profile response opens HomeActivity. The loginClick and
 * mRequestingLocationUpdates flags link these asynchronous steps, along with the onPause, onResume
 * and onActivityResult hooks.
 */
package com.brareren.audit2.ui.auth

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Window
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.brareren.audit2.R
import com.brareren.audit2.databinding.ActivityLoginBinding
import com.brareren.audit2.databinding.ProgressBarLayoutBinding
import com.brareren.audit2.factories.LoginVMFactory
import com.brareren.audit2.factories.ProfileVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.login.LoginJResponse
import com.brareren.audit2.responses.profile.ProfileJResponse
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.services.PermissionDriver
import com.brareren.audit2.utils.AuditTypes
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.RolePrivileges
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.utils.showHide
import com.brareren.audit2.viewmodels.LoginViewModel
import com.brareren.audit2.viewmodels.ProfileViewModel
import java.text.DateFormat
import java.util.Date
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    lateinit var mbinding: ActivityLoginBinding
    lateinit var loginViewModel: LoginViewModel
    lateinit var profileViewModel: ProfileViewModel
    lateinit var sessionManagerr: SessionManager
    lateinit var dialog: Dialog
    lateinit var authToken: String
    val TAG:String = LoginActivity::class.java.simpleName
    /**
     * Set by runLoginProcess and cleared by the first location fix, so only one fix sends a login
     * request while later fixes just refresh the stored coordinates.
     */
    private var loginClick = false
    /**
     * Hold the last fix as text, copied from mCurrentLocation in updateLocationUI; they stay empty
     * until a fix arrives.
     */
    private var latitude = ""
    private var longitude = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mbinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(mbinding.root)

        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)

        // Both view models share one MainRepository built on the RetrofitService instance, so
        // login and profile calls go through the same service.
        loginViewModel = ViewModelProvider(this, LoginVMFactory(this, mainRepository))
                .get(LoginViewModel::class.java)

        profileViewModel = ViewModelProvider(this, ProfileVMFactory(this, mainRepository))
                .get(ProfileViewModel::class.java)

        sessionManagerr = SessionManager(this)

        mbinding.bottomLayout.tvVersion.text = "6.9"

        // Listeners and observers are registered before the fields are prefilled, so setText does
        // not race with them.
        listeners()
        viewModelObserver()

        // Remember me option load here
        if (Constants.REMEMBER_ME) {
            // The values come from Constants, which setProfileResponse fills after a successful
            // login, so prefilling only works later in the same process.
            mbinding.etUserName.setText(Constants.SAVED_EMAIL)
            mbinding.etPassword.setText(Constants.SAVED_PASS)
        }

        // This dismisses only the dialog from showProgress, not the Loader progress shown during
        // location and login.
        loginViewModel.loading.observe(this) {
            if (!it) {
                hideProgress()
            }
        }

        mbinding.policy.setOnClickListener {
            readPolicy()
        }
    }

    private fun readPolicy() {
        val url = "https://company.example/privacy-policy"
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    /**
     *  Observe Data Response
     * from ViewModel
     */
    private fun viewModelObserver() {

        // Login Response
        loginViewModel.todoList.observe(this, Observer { response ->
            if (response != null) {
                // A response whose isSuccess is false or null is ignored here, so any failure text
                // must come from errorMessage.
                if (response.isSuccess == true) {
                    hideProgress()

                    val category: MutableList<String> = mutableListOf()

                    val role = response.details?.role

                    response.details?.category?.let {
                        category.addAll(it)
                    }

                    // A null role, or any role not listed, falls to the else branch and shows the
                    // no-access toast without creating a session.
                    when (role) {
                        RolePrivileges.ROLE_TSE, RolePrivileges.ROLE_RTM, RolePrivileges.ROLE_PM -> {
                            // With one category or none, login continues directly. Each chooser
                            // button passes its own category to setLoginResponse.
                            if (category.size>1) {
                                // The chooser always offers all three audit types, whatever the
                                // category list holds. The chosen button decides the category id
                                // stored in setLoginResponse.
                                val builder = AlertDialog.Builder(this)
                                builder.setTitle("Choose Category")
                                builder.setPositiveButton("Technical Audit"){dialog, which ->
                                    setLoginResponse(response, AuditTypes.TECHNICAL_AUDIT)
                                }

                                builder.setNegativeButton("Sales Audit"){dialog,which ->
                                    setLoginResponse(response, AuditTypes.SALES_AUDIT)
                                }

                                builder.setNeutralButton("RM Audit"){dialog, which->
                                    setLoginResponse(response, AuditTypes.RM_AUDIT)
                                }
                                // Dismissing this dialog without pressing a button leaves the user
                                // on this screen with no session created.
                                val dialog: AlertDialog = builder.create()
                                dialog.show()
                            } else {
                                setLoginResponse(response)
                            }

                        }
                        RolePrivileges.ROLE_SM, RolePrivileges.ROLE_ASM -> {
                            setLoginResponse(response)
                        }
                        RolePrivileges.ROLE_RM, RolePrivileges.ROLE_ZRM -> {
                            setLoginResponse(response)
                        }
                        else -> {
                            // Concatenating with an empty string turns a null role into the text
                            // "null" in the toast.
                            CustomToast1.showToast(this, "" + response.details?.role + " - Role has no access of app.", Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
                            Log.e(TAG, "No Role")
                        }
                    }
                }
            }
        })

        // Both error observers show the same style of long error toast, one for login failures and
        // one for profile failures.
        loginViewModel.errorMessage.observe(this, Observer {
            CustomToast1.showToast(this, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        })

        // Profile Response
        profileViewModel.todoList.observe(this, Observer { response ->
            if (response != null) {
                // Only a non-null profile response moves the app on to HomeActivity.
                setProfileResponse(response)
            }
        })

        profileViewModel.errorMessage.observe(this, Observer {
            CustomToast1.showToast(this, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        })
    }


    /**
     * Profile Response
     */
    private fun setProfileResponse(response: ProfileJResponse) {
        // These copies feed the remember-me prefill in onCreate, and the same holds for the
        // password field.
        Constants.SAVED_EMAIL = mbinding.etUserName.text.toString()
        Constants.SAVED_PASS = mbinding.etPassword.text.toString()

        // Save the User Profile data
        UserUtils.saveUserProfile(response)

        // The string template turns a null lookup into the text "null". These values are read only
        // for logging after UserUtils.saveUserProfile has run.
        val rolee = "${sessionManagerr.role["key_role"]}"
        val longggggi = "${sessionManagerr.longitude["key_longitude"]}"
        val contactName = "${sessionManagerr.contactName["key_contact_name"]}"

        val meeting_duration = "${sessionManagerr.meetingDuration["key_meeting_duration"]}"
        val dateFormat = "${sessionManagerr.dateFormat["key_date_format"]}"

        Log.e(TAG, "setProfileResponse role - longitude - contactName: $rolee - $longggggi - $contactName")
        Log.e(TAG, "setProfileResponse dateformat - meetingDuration: $dateFormat - $meeting_duration")

        // finish() removes the login screen, so Back from HomeActivity does not return here.
        val intent = Intent(this, HomeActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * All Listeners logic
     */
    private fun listeners() {

        // Both branches only set the flag. login() writes it again from the checkbox state at
        // request time.
        mbinding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Constants.REMEMBER_ME = true

                Log.e(TAG, "listeners setRememberMe : " + Constants.REMEMBER_ME)
            } else {
                Constants.REMEMBER_ME = false
                Log.e(TAG, "listeners setRememberMe : " + Constants.REMEMBER_ME)
            }
        }

        mbinding.btnLogin.setOnClickListener {

            // A missing fine location permission is requested here and stops this login attempt.
            val isPermissionTrue = checkPermissions()
            Log.e(TAG, "listeners checkPermissions() : " + isPermissionTrue)
            // After requestPermissions, the user must tap login again, because nothing here
            // resumes the attempt once permission is granted.
            if (!isPermissionTrue) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSION_REQUEST_CODE)
                return@setOnClickListener
            }

            // The chain stops at the first failing check: validation sets an error on the field,
            // and the offline case shows a toast.
            if (validation()) {
                if (Utill.isOnline(this)) {
                    runLoginProcess()
                } else {
                    CustomToast1.showToast(this, getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
                }
            }
        }

        mbinding.bottomLayout.tvSpyfox.setOnClickListener {
            if (Utill.isOnline(this)) {
                Utill.website(this, getString(R.string.spyfox_website))
            }
        }
    }

    // login call from here
    private fun runLoginProcess() {
        // Both flags must be set before updates start, so the first callback triggers login() and
        // onPause and onResume treat updates as wanted.
        loginClick = true
        mRequestingLocationUpdates = true
        Loader.showProgress(this, getString(R.string.updating_location))
        // This must run before the GPS check, because it assigns mFusedLocationClient,
        // mLocationRequest, mLocationCallback and the settings request used in both branches.
        configureLocationSetting()
        // With GPS on, updates start without a settings check. Otherwise the settings check runs,
        // and its success listener starts the same updates.
        if(PermissionDriver.isGpsEnable(this)) {
            mFusedLocationClient!!.requestLocationUpdates(
                mLocationRequest,mLocationCallback, Looper.myLooper()!!
                )
        }
        else {
            requestLocationSetting()
        }
    }

    /**
     * Unlike runLoginProcess, this leaves loginClick unchanged and skips configureLocationSetting,
     * so it relies on an earlier configuration.
     */
    private fun startLocationButtonClick(){
        mRequestingLocationUpdates = true
        Loader.showProgress(this, getString(R.string.updating_location))
        requestLocationSetting()
    }

    /**
     * The only button is positive, so the dialog can only be left through settings or by
     * dismissing it.
     */
    fun showSettingsDialogAll() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Need Permissions")
        builder.setMessage(
            "These permissions are mandatory for the application. Please allow access."
        )
        builder.setPositiveButton(
            "GOTO SETTINGS"
        ) { dialog, which ->
            dialog.cancel()
            openSettings()
        }
        builder.show()
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // This builds the package URI from the literal package name, so the details screen opened
        // is for that package.
        val uri = Uri.fromParts("package", "com.brareren.audit2", null)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    // verify all a user input all the mandatory details
    private fun validation(): Boolean {
        // The username is checked first, so when both fields are empty only the username field
        // gets the required-field error.
        return when {
            mbinding.etUserName.text.toString().isEmpty() -> {
                mbinding.etUserName.error = resources.getString(R.string.req_field)
                false
            }
            mbinding.etPassword.text.toString().isEmpty() -> {
                mbinding.etPassword.error = resources.getString(R.string.req_field)
                false
            }
            else -> true

        }
    }

    /**
     * Login Response: stores the session and loads the profile
     */
    private fun setLoginResponse(response: LoginJResponse, chosenCategory: String = "" + response.details?.category?.getOrNull(0)?.toString()) {
        // The default for chosenCategory is the first category's text. An empty or null list
        // yields the string "null", which maps to category id "3" below.
        if (response.isSuccess == true) {
            // authToken is assigned here and read by callProfileAPI a few lines later, so that
            // call must stay after this line.
            authToken = response.details?.token.toString()

            Log.e(TAG, "setResponse userId: " + response.details?.userId.toString())
            Log.e(TAG, "setResponse role: " + response.details?.role)
            // A null or empty category list logs and stores the text "null".
            Log.e(TAG, "setResponse category: " + chosenCategory)

            sessionManagerr.createLoginStatus(true)
            sessionManagerr.createUserSession(
                response.details?.userId.toString(),
                response.details?.token.toString(),
                "" + response.details?.role,
                chosenCategory
            )

            // Map the chosen category, by default the first, to its category id
            val category = chosenCategory
            // The technical audit type stores "1" and the RM audit type stores "2". Every other
            // value, including the sales audit choice and "null", stores "3".
            if (category == AuditTypes.TECHNICAL_AUDIT) {
                sessionManagerr.setCategoryID("1")
            } else if (category == AuditTypes.RM_AUDIT) {
                sessionManagerr.setCategoryID("2")
            } else {
                sessionManagerr.setCategoryID("3")
            }

            callProfileAPI()
        }
    }

    private fun callProfileAPI() {
        // Latitude and longitude come from the session as written by updateLocationUI, which ran
        // before login() was called, so the fix that triggered login is what gets sent.
        val lat = "${sessionManagerr.latitude["key_latitude"]}"
        val lng = "${sessionManagerr.longitude["key_longitude"]}"
        val categoryId = "${sessionManagerr.categoryID["key_category_id"]}"

        Log.e(TAG, "callProfileAPI latitude: $lat")
        Log.e(TAG, "callProfileAPI longitude: $lng")
        Log.e(TAG, "callProfileAPI category_id: $categoryId")

        // The body carries only the coordinates, as JSON strings, for example
        // {"latitude":"12.5","longitude":"77.1"}. The category id is logged but not sent.
        val jsonObject = JSONObject()
        jsonObject.put("latitude", lat)
        jsonObject.put("longitude", lng)

        val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        profileViewModel.getProfile("Bearer " + authToken, Constants.ACCEPT, requestBody)
    }

    /**
     * Nullable because only configureLocationSetting assigns it. stopLocationUpdates checks for
     * null since onPause can run before any login attempt.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var mSettingsClient: SettingsClient
    private lateinit var mLocationCallback: LocationCallback
    private var mCurrentLocation: Location? = null

    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000

    /**
     * Fixes may arrive as often as every 5000 ms (10000 / 2) when other sources supply them, while
     * 10000 ms is the normal interval.
     */
    private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2
    private val REQUEST_CHECK_SETTINGS = 100
    private lateinit var mLocationRequest: LocationRequest
    private lateinit var mLocationSettingsRequest: LocationSettingsRequest
    private val PERMISSION_REQUEST_CODE = 10022
    private var mLastUpdateTime: String? = null
    /**
     * True while location updates are wanted. onPause and onResume use it to stop and restart
     * updates across the activity's visible lifetime.
     */
    var mRequestingLocationUpdates = false

    // location callback on 10 sec interval
    private fun configureLocationSetting() {
        // Each call builds a new client, request and callback. A later removeLocationUpdates
        // therefore only removes the callback from the most recent configuration.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mSettingsClient = LocationServices.getSettingsClient(this)
        // This runs after runLoginProcess and startLocationButtonClick set the flag to true, so
        // the flag stays true while updates are wanted.
        mRequestingLocationUpdates = true
        // High accuracy is requested with a 100 ms maximum wait, so fixes are delivered almost at
        // once rather than batched.
        mLocationRequest =
            LocationRequest.create().setInterval(UPDATE_INTERVAL_IN_MILLISECONDS)
                .setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setMaxWaitTime(100)

        // for requesting location 1 or multiple at given interval
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        mLocationSettingsRequest = builder.build()
        // Each fix records the location and its local time, then hands off to updateLocationUI,
        // which may send the pending login.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                mCurrentLocation = locationResult.lastLocation
                mLastUpdateTime = DateFormat.getTimeInstance().format(Date())
                updateLocationUI()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the flag is still false, so the settings client is not touched
        // before configureLocationSetting has run.
        if (mRequestingLocationUpdates && checkPermissions()) {
            requestLocationSetting()
        }
    }

    // checking fine permission available or not
    private fun checkPermissions(): Boolean {
        // Only fine location is checked. Coarse permission alone counts as missing and makes the
        // login button ask again.
        return ActivityCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    // checking setting for location request
    private fun requestLocationSetting() {

        // A successful check starts the same updates as runLoginProcess. A failure ends the
        // progress and either asks the user to change settings or only logs.
        mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
            ?.addOnSuccessListener(this) {
                Log.i(TAG, "All location settings are satisfied.")

                mFusedLocationClient!!.requestLocationUpdates(
                    mLocationRequest,
                    mLocationCallback,
                    Looper.myLooper()!!
                )
            }?.addOnFailureListener(this) { e ->
                Loader.hideProgress()
                CustomToast1.showToast(this, "Please turn on gps", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
                // This cast assumes every failure is an ApiException, and status codes other than
                // the two handled here fall through after the toast.
                when ((e as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Log.i(
                            TAG, "Location settings are not satisfied. Attempting to upgrade " + "location settings "
                        )
                        // The system dialog's answer comes back through onActivityResult with
                        // REQUEST_CHECK_SETTINGS.
                        try {
                            (e as ResolvableApiException).startResolutionForResult(this, REQUEST_CHECK_SETTINGS)
                        } catch (sie: IntentSender.SendIntentException) {
                            Log.i(TAG, "PendingIntent unable to execute request.")
                        }
                    }
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                        Log.e(TAG, errorMessage)
                    }
                }
            }
    }

    /**
     * The flag is cleared before removal. onPause restores it afterwards so that onResume restarts
     * updates.
     */
    fun stopLocationUpdates() {
        mRequestingLocationUpdates = false
        // The empty completion listener ignores whether removal succeeded.
        if(mFusedLocationClient != null){
            mFusedLocationClient!!.removeLocationUpdates(mLocationCallback)
                ?.addOnCompleteListener(this) {
                }
        }
    }

    private fun updateLocationUI() {
        // A fix without a location only logs, and it ends the progress only when location
        // permission is gone. Otherwise the progress stays up until a later fix.
        if (mCurrentLocation != null) {
            latitude = mCurrentLocation!!.latitude.toString()
            longitude = mCurrentLocation!!.longitude.toString()
            Log.e(TAG, "latitude -- "+latitude)
            Log.e(TAG, "longitude --"+longitude)

            sessionManagerr.setLatitude("" + latitude)
            sessionManagerr.setLongitude("" + longitude)

            // loginClick is cleared before the network check, so an offline first fix ends this
            // attempt and the user must tap login again.
            if(loginClick) {
                loginClick = false
                if (Utill.isOnline(this)){
                    login()
                }else{
                    Loader.hideProgress()
                    CustomToast1.showToast(this, getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
                }
            }
        }
        else{
            // These log the last stored text values, which are empty if no fix has arrived yet.
            Log.e("latitude->", "" + latitude)
            Log.e("longitude->", "" + longitude)
            if (!PermissionDriver.haveLocationPermissions(this)) {
                Loader.hideProgress()
                CustomToast1.showToast(this, "Please grant location permission", Toast.LENGTH_SHORT, CustomToast1.ToastType.WARNING)
            }
        }
    }

    private fun login() {
        // This re-reads the checkbox so REMEMBER_ME matches its state at the moment the request is
        // sent.
        if (mbinding.checkbox.isChecked) {
            Constants.REMEMBER_ME = true
            Log.e(TAG, "listeners setRememberMe : " + Constants.REMEMBER_ME)
        } else {
            Constants.REMEMBER_ME = false
            Log.e(TAG, "listeners setRememberMe : " + Constants.REMEMBER_ME)
        }

        val username = mbinding.etUserName.text.toString()
        val password = mbinding.etPassword.text.toString()
        Loader.showProgress(this, "Logging in")

        val jsonObject = JSONObject()
        jsonObject.put("username", username)
        jsonObject.put("password", password)

        val requestBody: RequestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        Log.e(TAG, "listeners: called requestBody " + requestBody)

        loginViewModel.login(Constants.ACCEPT, requestBody)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun showProgress(activity: Context, title: String? = null) {
        // Any earlier dialog is dismissed before a new one is built, so at most one dialog from
        // this method is showing.
        if (::dialog.isInitialized) {
            hideProgress()
        }
        val binding = ProgressBarLayoutBinding.inflate(layoutInflater)
        if (title != null) {
            showHide(binding.progressTitle, true)
            binding.progressTitle.text = title
        } else {
            showHide(binding.progressTitle, false)
        }
        // The dialog cannot be cancelled by touch or Back, so it stays up until hideProgress or
        // the loading observer dismisses it.
        dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.show()
    }


    fun hideProgress() {
        // If showProgress never ran, reading the lateinit dialog throws, and the catch turns the
        // call into a no-op.
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (ex: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        // Updates stop while the screen is hidden, but the flag is set back to true so onResume
        // asks for location again.
        if(mRequestingLocationUpdates) {
            stopLocationUpdates()
            mRequestingLocationUpdates = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the settings resolution started in requestLocationSetting is handled here, and
        // other request codes are ignored.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            when (resultCode) {
                Activity.RESULT_OK ->{
                    // Rerunning the whole login process sets loginClick again, so the first fix
                    // after GPS is enabled sends the login.
                    runLoginProcess()
                    Log.e(TAG, "User agreed to make required location settings changes.")
                }

                // The settings check runs again and, with GPS still off, shows the gps toast.
                // Clearing the flag afterwards keeps onResume from repeating the request.
                Activity.RESULT_CANCELED ->{
                    requestLocationSetting()
                    Log.e(TAG, "User chose not to make required location settings changes.")
                    mRequestingLocationUpdates = false
                }
            }
        }
    }
}
