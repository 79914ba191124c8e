package com.brareren.audit2.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Dialogs that send the user to the system settings for permissions and device location.
 */
object LocationUtil {

    /**
     * Explains that permissions were refused for good and offers the app's settings page.
     */
    fun showSettingsDialogAll(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("Need Permissions")
            .setMessage("This app needs permissions to use this feature. You can grant them in app settings.")
            .setPositiveButton("Go to settings") { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                activity.startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Shown when a location-tracking notification opened the app: asks to keep device location on.
     */
    fun showLocationTrackAlertDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("Location Tracking")
            .setMessage("Your location is tracked during audits. Please keep the device location turned on.")
            .setPositiveButton("Location settings") { dialog, _ ->
                dialog.dismiss()
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
