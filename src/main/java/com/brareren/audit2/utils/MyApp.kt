/*
 * Sets up the app process: stores itself in the companion instance, builds and injects the Dagger
 * component, turns on debug tooling and Crashlytics, and creates a Play app update manager. It
 * registers itself for activity lifecycle callbacks, so each time any activity resumes it asks
 * AppUpdateUtill whether an update is available and then resumes or starts it from that activity.
 * Its instance fields, such as the current request, screen and process list, live as long as the
 * process and are reachable through MyApp.instance.
 */
package com.brareren.audit2.utils

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import com.facebook.stetho.Stetho
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brareren.audit2.dagger.ApplicationComponent
import com.brareren.audit2.dagger.DaggerApplicationComponent
import com.brareren.audit2.dagger.MainModule
import com.brareren.audit2.request.AQProcessList
import com.brareren.audit2.request.AuditProcessRequest
import timber.log.Timber

class MyApp : Application(), Application.ActivityLifecycleCallbacks {
    var request: AuditProcessRequest? = null
    var screen = -1
    var aqProcessList: List<AQProcessList> = ArrayList()
    private var appUri: String? = null
    /**
     * Reads and writes the same field as request, so both names always agree.
     */
    var auditProcessRequest: AuditProcessRequest?
        get() = request
        set(request) {
            this.request = request
        }

    fun getAppUri1(): String? {
        return appUri
    }

    fun setAppUri1(appUri: String?) {
        this.appUri = appUri
    }

    companion object {
        /**
         * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var applicationComponent: ApplicationComponent
        lateinit var instance: MyApp
            private set
        var updateManager: AppUpdateManager? = null
        var updateType = AppUpdateType.IMMEDIATE
    }


    override fun onCreate() {
        super.onCreate()
        // Assigned first so every later step of onCreate, and any code it calls, can already reach
        // MyApp.instance.
        MyApp.instance = this
        applicationComponent =
            DaggerApplicationComponent.builder().mainModule(MainModule(applicationContext))
                .build()
        injectDagger()
        initStetho()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
        FirebaseApp.initializeApp(this)

        updateManager = AppUpdateManagerFactory.create(applicationContext)
        // Registering here makes onActivityResumed run for every activity the app shows.
        registerActivityLifecycleCallbacks(this)
        if (isDebuggable()) {
            Timber.plant(Timber.DebugTree())
        }
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    private fun injectDagger() {
        applicationComponent.inject(this)
    }

    private fun initStetho() {
        if (isDebuggable()) {
            Stetho.initializeWithDefaults(this)
        }
    }

    private fun isDebuggable(): Boolean {
        // Nonzero only when the app is marked debuggable; this same test gates both Stetho and
        // Timber.
        return (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Log.i("temp", "temp")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.i("temp", "temp")
    }

    override fun onActivityResumed(activity: Activity) {
        // Runs on every resume: a developer-triggered update still in progress goes to
        // appUpdateResume, and any other available update goes to updateAppFromPlaystore with its
        // info.
        AppUpdateUtill.isAppUpdateAvailable { appUpdateInfoTask: Pair<Boolean, AppUpdateInfo?> ->
            if (appUpdateInfoTask.first) {
                if (appUpdateInfoTask.second != null && appUpdateInfoTask.second!!
                        .updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    AppUpdateUtill.appUpdateResume(activity)
                } else {
                    AppUpdateUtill.updateAppFromPlaystore(activity, appUpdateInfoTask.second!!)
                }
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        Log.i("temp", "temp")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.i("temp", "temp")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Log.i("temp", "temp")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.i("temp", "temp")
    }

}
