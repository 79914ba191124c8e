package com.brareren.audit2.utils

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * In-app updates from the Play Store through MyApp.updateManager, in MyApp.updateType mode.
 */
object AppUpdateUtill {

    private const val TAG = "AppUpdateUtill"
    private const val REQUEST_CODE_APP_UPDATE = 500

    /**
     * Calls back (true, info) when an update can be started or is already in progress, (false,
     * info) when there is none, and (false, null) when the Play Store cannot be asked.
     */
    fun isAppUpdateAvailable(callback: (Pair<Boolean, AppUpdateInfo?>) -> Unit) {
        val updateManager = MyApp.updateManager
        if (updateManager == null) {
            callback(Pair(false, null))
            return
        }
        updateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                val available = when (info.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE -> info.isUpdateTypeAllowed(MyApp.updateType)
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> true
                    else -> false
                }
                callback(Pair(available, info))
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "isAppUpdateAvailable: ${e.message}")
                callback(Pair(false, null))
            }
    }

    /**
     * Brings back the update screen of an update that was started and not finished.
     */
    fun appUpdateResume(activity: Activity) {
        isAppUpdateAvailable {
            val info = it.second
            if (info != null &&
                info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                updateAppFromPlaystore(activity, info)
            }
        }
    }

    fun updateAppFromPlaystore(activity: Activity, appUpdateInfo: AppUpdateInfo) {
        try {
            MyApp.updateManager?.startUpdateFlowForResult(
                appUpdateInfo,
                activity,
                AppUpdateOptions.newBuilder(MyApp.updateType).build(),
                REQUEST_CODE_APP_UPDATE
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.e(TAG, "updateAppFromPlaystore: ${e.message}")
        }
    }
}
