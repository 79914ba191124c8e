package com.brareren.audit2.utils

import android.app.Activity
import android.content.Intent
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Camera and gallery helpers for picking an observation photo.
 */
object ImageUtils {

    /**
     * Asks for the camera and image permissions, then runs onPermissionsGranted.
     */
    fun getImageFromImplicitIntent(activity: Activity, onPermissionsGranted: () -> Unit) {
        PermissionsUtil.requestPickImagePermission(activity, onPermissionsGranted)
    }

    fun getPickImageChooserIntent(activity: Activity): Intent {
        val pickIntent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        return Intent.createChooser(pickIntent, "Select Image")
    }

    /**
     * A new empty .jpg in the app's Pictures folder, for the camera to write into.
     */
    fun createImageFile(activity: Activity): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * The file path of the image a gallery pick returned, or null when the result has none.
     */
    fun getImageFromFilePath(data: Intent?, activity: Activity): String? {
        val uri = data?.data ?: return null
        return PathUtil.getPath(activity, uri)
    }
}
