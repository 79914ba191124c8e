/*
 * Asks at runtime for camera and image-access permissions through Dexter, with the permission list
 * chosen by API level. requestPickImagePermission builds the list, hands it to Dexter with a
 * listener, and runs the caller's callback only when every permission is granted. If any
 * permission is permanently denied, it shows a dialog through showMessageOKCancel whose OK button
 * hands off to LocationUtil.showSettingsDialogAll. Rationale prompts are passed over by continuing
 * the request, and Dexter errors appear as a toast.
 */
package com.brareren.audit2.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.util.Arrays

object PermissionsUtil {

    //check for camera and image read permissions for application
    fun requestPickImagePermission(
        activity: Activity,
        onPermissionsGranted: () -> Unit
    ) {

        // Below API 33 (Android 13) the storage read and write permissions are requested; from 33
        // on, READ_MEDIA_IMAGES takes their place.
        val permissionArray: List<String> = if (Build.VERSION.SDK_INT < 33) {
            Arrays.asList(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            Arrays.asList(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
        Dexter.withActivity(activity)
            .withPermissions(permissionArray)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Both checks run on their own. A plain denial that is not permanent triggers
                    // neither, so the callback does not run and no dialog appears.
                    if (report.areAllPermissionsGranted()) {
                        onPermissionsGranted.invoke()
                    }
                    if (report.isAnyPermissionPermanentlyDenied) {
                        showMessageOKCancel(
                            activity,
                            "These permissions are mandatory for the application. Please allow access."
                        ) { dialog, which ->
                            run {
                                // The dialog and which arguments are ignored, because OK only
                                // forwards to the settings helper.
                                LocationUtil.showSettingsDialogAll(activity)
                            }
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest?>,
                    token: PermissionToken
                ) {
                    // Continues at once without an app rationale, so the system prompt is shown
                    // again.
                    token.continuePermissionRequest()
                }
            })
            .withErrorListener { error ->
                CustomToast1.showToast(activity, "Error occurred! " + error!!.name, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
            }
            .onSameThread()
            .check()

    }

    /**
     * Only a positive button is set, so okListener runs only when OK is pressed.
     */
    fun showMessageOKCancel(
        context: Context,
        message: String,
        okListener: DialogInterface.OnClickListener
    ) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton("OK", okListener)
            .create()
            .show()
    }
}
