/*
 * Shows a full-screen splash, logs hashes of the app's signing certificates, and after a
 * two-second delay reads the saved session and hands control to PermissionDriver. Each permission
 * prompt or settings screen that the driver opens reports back through onActivityResult or
 * onRequestPermissionsResult. Those callbacks mostly call runPermissionDriver again, so checking
 * resumes in a loop until the driver is satisfied. goToNextScreen then opens HomeActivity or
 * LoginActivity based on loginStatus, which makeSplash must have set beforehand; sessionManager
 * and permissions are lateinit and are assigned in onCreate before the delayed work can run.
 */
package com.brareren.audit2

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.brareren.audit2.services.GPS_ENABLE_REQUEST_CODE
import com.brareren.audit2.services.GPS_LOCATION_REQUEST_CODE
import com.brareren.audit2.services.GPS_LOCATION_REQUEST_CODE_SECOND
import com.brareren.audit2.services.LOCATION_REQUEST_CODE
import com.brareren.audit2.services.REQUEST_CODE_AUTO_START
import com.brareren.audit2.services.REQUEST_CODE_BETTERY_OPTIMIZATION
import com.brareren.audit2.services.REQUEST_CODE_GO_TO_SETTING
import com.brareren.audit2.services.REQUEST_CODE_SYSTEM_ALERT_WINDOW
import com.brareren.audit2.services.PermissionDriver
import com.brareren.audit2.ui.auth.HomeActivity
import com.brareren.audit2.ui.auth.LoginActivity
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.LocationConstants
import com.brareren.audit2.utils.PrefConstants
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.Utils
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class SplashActivity : AppCompatActivity() {
    var TAG = javaClass.simpleName
    /**
     * This stays false unless the session holds a non-null Boolean, so a missing or cleared login
     * value sends the user to LoginActivity.
     */
    var loginStatus = false
    lateinit var sessionManager: SessionManager
    lateinit var permissions: PermissionDriver
    /**
     * The handler is kept so that onDestroy can cancel a pending makeSplash.
     */
    private var splashHandler: Handler? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before any content is set, and the full-screen flags are
        // applied before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)

        getSHA1FingerKey()

        setContentView(R.layout.activity_splash)
        sessionManager = SessionManager(this)

        Utils.getFormatedDate("2011-01-18 00:00:00.0")
        Utils.getOrderDate("2022-01-01")
        Utils.getOrderDate("01-01-2022")
        // This is created after sessionManager and before startProcess because makeSplash uses
        // both.
        permissions = PermissionDriver(this)
        startProcess()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissionsArray: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissionsArray, grantResults)
        // Only the activity-transition request code is handled here; every other code is passed to
        // super alone.
        if (requestCode == LocationConstants.REQUEST_CODE_ACTIVITY_TRANSITION) {
            // An empty grantResults array, which happens when the request is interrupted, is
            // treated the same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, activity recognition is authorized
                permissions.runPermissionDriver()
            } else {
                // Permission denied, handle the case accordingly
                permissions.showActivityRecognitionPermissionDeniedDialog()
            }
        }
    }

    private fun startProcess() {
        // The no-argument Handler binds to the current thread's Looper, which here is the main
        // thread, so makeSplash runs on the UI thread.
        val handler = Handler()
        splashHandler = handler
        handler.postDelayed({ makeSplash() }, 2000)
    }

    override fun onDestroy() {
        // A null token removes every pending callback and message, so makeSplash cannot fire after
        // the activity is gone.
        splashHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Reads the certificates of the fixed package "com.brareren.audit2". If the installed package
     * name differs, this hits NameNotFoundException and only logs it.
     */
    private fun getSHA1FingerKey() {
        var appKey: String
        try {
            val info = this.packageManager.getPackageInfo(
                "com.brareren.audit2",
                PackageManager.GET_SIGNATURES
            )
            // Each signing certificate gets its own digest and log line; a 20-byte SHA-1 digest
            // becomes 28 Base64 characters, and Base64.DEFAULT appends a newline.
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA1")
                md.update(signature.toByteArray())
                appKey = Base64.encodeToString(md.digest(), Base64.DEFAULT)
                Log.e("hash=====> ", appKey)
            }
        } catch (e1: PackageManager.NameNotFoundException) {
            Log.e("name not found", e1.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", e.toString())
        } catch (e: Exception) {
            // Any other failure is only logged, so this step never stops startup.
            Log.e("exception", e.toString())
        }
    }

    /**
     * This runs once, after the two-second delay, and ends by passing control to PermissionDriver;
     * it never navigates by itself.
     */
    private fun makeSplash() {
        // Collect session data
        val loginStatusValue = sessionManager.loginStatus[PrefConstants.ISLOGIN] as Boolean?

        // Update login status if available
        if (loginStatusValue != null) loginStatus = loginStatusValue

        // If the key is absent, toString on a null value yields the text "null" rather than
        // throwing.
        val city = sessionManager.city[PrefConstants.KEY_CITY].toString()
        val isVerified = sessionManager.verifyEmailStatus[PrefConstants.ISVERIFYEMAIL].toString()

        // Log session details
        Log.e(TAG, "loginstatus11 loginStatus ==$loginStatusValue")
        Log.e(TAG, "loginstatus11 city ==$city")
        Log.e(TAG, "loginstatus11 verfied ==$isVerified")
        Log.e(TAG, "loginstatus11 isLocationEnabled() ==${isLocationEnabled()}")

        // From here on, progress depends on the driver and on the result callbacks below
        // re-entering it.
        permissions.runPermissionDriver()
    }

    /**
     * This dispatches on requestCode; an unrecognised code does nothing beyond the call to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GPS_LOCATION_REQUEST_CODE) {
            // Result from Device Location Popup
            if (PermissionDriver.isGpsEnable(this)) {
                // GPS is turned on, run permissionDriver()
                permissions.runPermissionDriver()
            } else {
                // GPS is turned off, show alert to enable GPS
                Log.i(TAG, "Please enable GPS")
                // The popup is shown again instead of rerunning the driver, so the user stays on
                // it until GPS is turned on.
                permissions.showAllowDeviceLocationPopup()
            }
        } else if (requestCode == GPS_LOCATION_REQUEST_CODE_SECOND) {
            // Result from GPS Alert Dialog
            permissions.gpsAlertDialog?.hide()
        } else if (requestCode == LOCATION_REQUEST_CODE) {
            // Result from Location Permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and above, only background location decides this branch.
                if (PermissionDriver.isPermissionGranted(
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        this
                    )
                ) {
                    // Background Location access granted
                    permissions.runPermissionDriver()
                } else {
                    // Background Location access denied
                    permissions.showBGLPopup()
                }
            } else {
                // Below Q, fine and coarse location must both be granted; if either one is
                // missing, the fine-location popup is shown.
                if (PermissionDriver.isPermissionGranted(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        this
                    ) && PermissionDriver.isPermissionGranted(
                        Manifest.permission.ACCESS_COARSE_LOCATION, this
                    )
                ) {
                    // Location access granted
                    permissions.runPermissionDriver()
                } else {
                    // Location access denied
                    permissions.showFineLocationPopup()
                }
            }
        } else if (requestCode == REQUEST_CODE_SYSTEM_ALERT_WINDOW) {
            // Result from Overlay Permission
            if (permissions.hasOverlayPermission()) {
                // Overlay access granted
                permissions.runPermissionDriver()
            } else {
                // Overlay access denied
                permissions.showOverlayPermissionDeniedDialog()
            }
        } else if (requestCode == REQUEST_CODE_BETTERY_OPTIMIZATION) {
            // Result from Battery Permission
            val powerManager = getSystemService(PowerManager::class.java)
            // This is true only when the user has exempted this package from battery optimization.
            if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                // Battery optimization exclusion granted
                permissions.runPermissionDriver()
            } else {
                // Battery optimization exclusion denied
                permissions.showBatteryPermissionDeniedDialog()
            }
        } else if (requestCode == REQUEST_CODE_AUTO_START) {
            // The auto-start screen returns no usable result, so the driver re-checks the state
            // itself.
            permissions.runPermissionDriver()
        } else if (requestCode == REQUEST_CODE_GO_TO_SETTING) {
            // Coming back from the settings screen likewise just re-runs every check.
            permissions.runPermissionDriver()
        } else if (requestCode == GPS_ENABLE_REQUEST_CODE) {
            // Result from gpsSettingStatus
            when (resultCode) {
                // Any resultCode other than RESULT_OK or RESULT_CANCELED matches no branch and is
                // ignored.
                Activity.RESULT_OK -> {
                    Log.i(TAG, "GPS is turned on")
                    permissions.runPermissionDriver()
                }
                Activity.RESULT_CANCELED -> {
                    val message = "GPS is required to be turned on"
                    Log.i(TAG, message)
                    // A cancel still re-runs the driver, which can prompt again; the toast only
                    // explains why.
                    permissions.runPermissionDriver()
                    CustomToast1.showToast(this@SplashActivity,message,Toast.LENGTH_SHORT,
                        CustomToast1.ToastType.WARNING)
                }
            }
        } else if (requestCode == LocationConstants.REQUEST_CODE_ACTIVITY_TRANSITION) {
            // The activity-transition code can also arrive here, and it simply resumes the driver
            // without checking grants.
            permissions.runPermissionDriver()
        }
    }

    /**
     * Both branches call finish, so pressing Back from the next screen does not return to the
     * splash.
     */
    fun goToNextScreen() {
        if (loginStatus == true) {
            val intent = Intent(this@SplashActivity, HomeActivity::class.java)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this@SplashActivity, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * This checks fine location only; coarse location has no effect on the result.
     */
    private fun checkPermissions(): Boolean {
        val currentLocationPermission = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        return currentLocationPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * This requests fine and coarse location through Dexter. A full grant only logs, and a
     * permanent denial opens the app's settings page.
     */
    private fun mylocationPermission() {
        Dexter.withContext(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // A denial that is not permanent matches neither branch, so nothing further
                    // happens.
                    when {
                        multiplePermissionsReport.areAllPermissionsGranted() -> {
                            Log.e(TAG, "permissions Granted")
                        }
                        multiplePermissionsReport.isAnyPermissionPermanentlyDenied -> {
                            Log.e(TAG, "permissions Denied")
                            openSettingsScreen()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // The request continues straight to the system dialog without showing any
                    // rationale first.
                    permissionToken.continuePermissionRequest()
                }
            }).withErrorListener { dexterError ->
                Log.e(TAG, "permissionsdexterError :" + dexterError.name)
            }
            .onSameThread()
            .check()
    }

    /**
     * This returns true if either the GPS provider or the network provider is enabled.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun showPermissionDialog() {
        // The dialog cannot be cancelled, so the only way to close it is OK, which leaves for the
        // settings screen.
        val dialog = AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("Location Permission")
            .setMessage("Please allow location permission as it is needed for the core functionality.")
            .setInverseBackgroundForced(true)
            .setPositiveButton("OK") { _, _ -> openSettingsScreen() }
            .create()
        dialog.show()
    }

    private fun openSettingsScreen() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // This builds the URI "package:com.brareren.audit2", which selects that package's
        // app-details page.
        val uri: Uri = Uri.fromParts("package", "com.brareren.audit2", null)
        intent.data = uri
        // FLAG_ACTIVITY_NEW_TASK starts the settings page in its own task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }
}
