/*
 * Walks the user through the app's setup checks one at a time, always acting on the first check
 * that fails and leaving every later check for a later pass. The class is re-entered through
 * runPermissionDriver from its two permission launchers and from the host activity's result
 * callbacks, so the order of the when branches is the order the user sees. Each denial leads to a
 * non-cancellable dialog whose single button opens a system settings page under one of the request
 * codes declared at the top. The static checks in the companion need only a Context.
 */
package com.brareren.audit2.services

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brareren.audit2.SplashActivity
import com.brareren.audit2.utils.LocationConstants

const val GPS_LOCATION_REQUEST_CODE = 101
const val GPS_LOCATION_REQUEST_CODE_SECOND = 102
const val LOCATION_REQUEST_CODE = 103
const val REQUEST_CODE_BETTERY_OPTIMIZATION = 105
const val REQUEST_CODE_AUTO_START = 106
const val REQUEST_CODE_GO_TO_SETTING = 107
const val REQUEST_CODE_SYSTEM_ALERT_WINDOW=104
const val GRANTED=0
const val GPS_ENABLE_REQUEST_CODE=400
/**
 * The auto-start flag has its own private preferences file, and this class only ever writes true
 * to it.
 */
const val PREF_NAME = "auto_start_shared_pref"
const val KEY_AUTO_START_CHECK = "auto_start_key"

/**
 * The setup gate SplashActivity runs before leaving: device location on, location permissions
 * (background location from Android Q), activity recognition (Q), drawing over other apps, the
 * battery-optimisation exemption and a one-time auto-start visit. runPermissionDriver asks for the
 * first step that does not hold yet; the answer comes back to SplashActivity (onActivityResult /
 * onRequestPermissionsResult) or to the launchers below, which run the driver again or show the
 * step's dialog. When every step holds, SplashActivity.goToNextScreen() is called.
 */
class PermissionDriver(private val activity: AppCompatActivity) {

    var gpsAlertDialog: AlertDialog? = null

    /**
     * AndroidX only accepts registerForActivityResult before the activity reaches STARTED, so a
     * driver must be built while the activity is being created.
     */
    private val locationLauncher: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // Both fine and coarse must be held, so a grant of approximate location alone still
            // counts as denied and leads to the settings dialog.
            if (haveLocationPermissions(activity)) runPermissionDriver() else showFineLocationPopup()
        }

    private val backgroundLocationLauncher: ActivityResultLauncher<String> =
        activity.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) runPermissionDriver() else showBGLPopup()
        }

    /**
     * Only one request is in flight at a time. Each step returns here through a launcher or the
     * activity's result callbacks, and the checks are re-evaluated from the top.
     */
    fun runPermissionDriver() {
        when {
            !isGpsEnable(activity) -> showAllowDeviceLocationPopup()

            !haveLocationPermissions(activity) -> locationLauncher.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )

            // Background location is a separate permission only from Android Q, and this branch is
            // reached only once fine and coarse are both held. Example: a Q device with location
            // on, fine and coarse granted and background denied launches this request, and a
            // refusal then shows showBGLPopup.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    !isPermissionGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION, activity) ->
                backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                    !isPermissionGranted(Manifest.permission.ACTIVITY_RECOGNITION, activity) ->
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                    LocationConstants.REQUEST_CODE_ACTIVITY_TRANSITION
                )

            !hasOverlayPermission() -> requestOverlayPermission()

            !isIgnoringBatteryOptimizations() -> requestBatteryOptimizationExemption()

            // Because the flag is never reset, this step runs once per install, whatever the user
            // does on the settings page.
            !isAutoStartChecked() -> openAutoStartSettings()

            else -> (activity as SplashActivity).goToNextScreen()
        }
    }

    fun hasOverlayPermission(): Boolean = Settings.canDrawOverlays(activity)

    private fun isIgnoringBatteryOptimizations(): Boolean =
        activity.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(activity.packageName)

    private fun isAutoStartChecked(): Boolean =
        activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(KEY_AUTO_START_CHECK, false)

    private fun requestOverlayPermission() {
        activity.startActivityForResult(
            Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri()),
            REQUEST_CODE_SYSTEM_ALERT_WINDOW
        )
    }

    @SuppressLint("BatteryLife")
    private fun requestBatteryOptimizationExemption() {
        activity.startActivityForResult(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri()),
            REQUEST_CODE_BETTERY_OPTIMIZATION
        )
    }

    /**
     * Shown once: the check is remembered before the settings page opens.
     */
    private fun openAutoStartSettings() {
        // apply() updates the in-memory preferences at once, so a driver run after the user
        // returns already sees the flag as set.
        activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putBoolean(KEY_AUTO_START_CHECK, true).apply()
        activity.startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()),
            REQUEST_CODE_AUTO_START
        )
    }

    private fun openAppSettings(requestCode: Int) {
        activity.startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri()),
            requestCode
        )
    }

    private fun packageUri(): Uri = Uri.fromParts("package", activity.packageName, null)

    /**
     * setCancelable(false) keeps back presses and outside taps from closing the dialog, so its
     * button is the only way forward.
     */
    private fun showDialog(title: String, message: String, button: String, onButton: () -> Unit): AlertDialog {
        val dialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button) { dialog, _ ->
                dialog.dismiss()
                onButton()
            }
            .create()
        dialog.show()
        return dialog
    }

    fun showAllowDeviceLocationPopup() {
        // Only this dialog is kept in a field, and each call replaces the previous reference.
        gpsAlertDialog = showDialog(
            "Turn on Location",
            "Please turn on the device location. The app needs it to record where audits take place.",
            "Turn on"
        ) {
            activity.startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                GPS_LOCATION_REQUEST_CODE
            )
        }
    }

    fun showFineLocationPopup() {
        // Both location dialogs open app settings under LOCATION_REQUEST_CODE, so returns from the
        // two can't be told apart by request code.
        showDialog(
            "Location Permission",
            "Please allow location permission as it is needed for the core functionality.",
            "Allow"
        ) { openAppSettings(LOCATION_REQUEST_CODE) }
    }

    fun showBGLPopup() {
        showDialog(
            "Background Location",
            "Please allow location access all the time, so audits can be located while the app is in the background.",
            "Allow"
        ) { openAppSettings(LOCATION_REQUEST_CODE) }
    }

    fun showActivityRecognitionPermissionDeniedDialog() {
        // The settings visit reuses the runtime request's code, so both answers reach the activity
        // under the same value.
        showDialog(
            "Physical Activity Permission",
            "Please allow physical activity recognition as it is needed for location tracking.",
            "Allow"
        ) { openAppSettings(LocationConstants.REQUEST_CODE_ACTIVITY_TRANSITION) }
    }

    fun showOverlayPermissionDeniedDialog() {
        // Re-opens the overlay settings page directly rather than the general app settings.
        showDialog(
            "Display Over Other Apps",
            "Please allow the app to display over other apps.",
            "Allow"
        ) { requestOverlayPermission() }
    }

    fun showBatteryPermissionDeniedDialog() {
        showDialog(
            "Battery Optimisation",
            "Please exclude the app from battery optimisation, so location tracking keeps running.",
            "Allow"
        ) { requestBatteryOptimizationExemption() }
    }

    companion object {

        @JvmStatic
        fun isGpsEnable(context: Context): Boolean {
            // Only the GPS provider is checked, so a device with network location on and GPS off
            // counts as disabled.
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        @JvmStatic
        fun isPermissionGranted(permission: String, context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun haveLocationPermissions(context: Context): Boolean =
            isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, context) &&
                    isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION, context)
    }
}
