/*
 * Handles the result of a Dexter multi-permission request made before dialling a number from
 * AuditDetailsFrag. When every permission is granted it opens the phone dialer with that number.
 * When any permission is permanently denied it shows a snackbar, and the snackbar's action opens
 * this app's page in system settings.
 */
package com.brareren.audit2.ui.home

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.google.android.material.snackbar.Snackbar
import com.brareren.audit2.utils.Utill
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class MyDialerPermissionsListener(
    private val mobileNumber: String,
    private val frag: AuditDetailsFrag
) :
    MultiplePermissionsListener {

    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) { // check if all permissions are granted

        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            Utill.showLog("permissions", "Granted")

            //permission is granted, open the dialer

            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:$mobileNumber")
            frag.startActivity(callIntent)

        }

        // This check is separate from the grant check above, so both conditions are tested on each
        // report.
        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
            Utill.showLog("permissions", "Denied")

            Utill.showLog("permissions", "Denied")
            val snackbar = Snackbar.make(
                frag.mbinding.root,
                "Phone Call permission is required to access this feature.",
                Snackbar.LENGTH_LONG
            )
            snackbar.setAction(
                "ACTION"
            ) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The package URI points the settings screen at this app's own details page.
                val uri: Uri = Uri.fromParts("package", frag.requireContext().packageName, null)
                intent.data = uri
                frag.requireContext().startActivity(intent)
            }
            snackbar.show()

        }

    }

    override fun onPermissionRationaleShouldBeShown(
        list: List<PermissionRequest>,
        permissionToken: PermissionToken
    ) {
        // Continuing without showing a rationale lets the system permission prompt appear again.
        permissionToken.continuePermissionRequest()
    }


}
