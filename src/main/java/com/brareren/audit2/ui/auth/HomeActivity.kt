/*
 * HomeActivity is the signed-in home screen: onCreate builds the logout and notification view
 * models over one shared MainRepository, adds HomeFragment and registers LiveData observers. Each
 * onResume fetches notifications when online. The observer copies the list, counts unread items
 * and draws a badge on the menu item captured in onCreateOptionsMenu. Menu actions cover up
 * navigation, a confirmed logout whose response clears the session and finishes, the notification
 * screen, and an app update check. The menu may not exist yet when a response arrives, so icon
 * updates first check that the item has been set.
 */
package com.brareren.audit2.ui.auth

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.brareren.audit2.R
import com.brareren.audit2.databinding.ActivityHomeBinding
import com.brareren.audit2.factories.LogoutVMFactory
import com.brareren.audit2.factories.NotificationListVMFactory
import com.brareren.audit2.repositories.MainRepository
import com.brareren.audit2.responses.common_response.CommonResponse
import com.brareren.audit2.responses.notification.NotificationModel
import com.brareren.audit2.retrofit.RetrofitService
import com.brareren.audit2.ui.BaseActivity
import com.brareren.audit2.ui.NotificationActivity
import com.brareren.audit2.ui.home.HomeFragment
import com.brareren.audit2.utils.AppUpdateUtill
import com.brareren.audit2.utils.Constants
import com.brareren.audit2.utils.Converter
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.FileDownloader
import com.brareren.audit2.utils.FragBackStackUtil
import com.brareren.audit2.utils.Loader
import com.brareren.audit2.utils.LocationConstants
import com.brareren.audit2.utils.LocationUtill
import com.brareren.audit2.utils.SessionManager
import com.brareren.audit2.utils.UserUtils
import com.brareren.audit2.utils.Utill
import com.brareren.audit2.viewmodels.LogoutViewModel
import com.brareren.audit2.viewmodels.NotificationListViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.plugins.RxJavaPlugins
import java.util.Objects
import okhttp3.OkHttpClient

@Suppress("DEPRECATED_IDENTIFIER_SYNTAX_DEPRECATION", "DEPRECATION")
class HomeActivity : BaseActivity() {

    val TAG: String = HomeActivity::class.java.simpleName
    var directUpload = false
    private var flag: Boolean = false
    /**
     * Reads the binding property that onCreate assigns, so it is only usable after onCreate has
     * run.
     */
    val mbinding: ActivityHomeBinding get() = binding
    private var Mymenu: Menu? = null
    private var builder: AlertDialog.Builder? = null
    lateinit var logoutviewModel: LogoutViewModel
    /**
     * Holds the last successful notification list. Each response replaces it wholesale rather than
     * appending.
     */
    var auditListByDayAL: MutableList<NotificationModel> = ArrayList()
    lateinit var notificationListViewModel: NotificationListViewModel
    lateinit var sessionManagerr: SessionManager
    /**
     * Set in onCreateOptionsMenu. Notification responses can arrive before that, so readers check
     * isInitialized first.
     */
    lateinit var notificationMenuItem: MenuItem
    private var checkedForUpdate = false
    private var appDownloadAlert: AlertDialog? = null
    private var showUpdateToast = false
    private var logFlag = true
    /**
     * Starts as an already-disposed Disposable so onDestroy can call dispose without a null check.
     */
    private var disposable: Disposable = Disposables.disposed()

    /**
     * Built lazily, so this OkHttpClient and its network interceptor are only created on first
     * access.
     */
    private val fileDownloader: FileDownloader by lazy {
        FileDownloader(
            OkHttpClient.Builder().addNetworkInterceptor(StethoInterceptor()).build()
        )
    }

    /**
     * The order matters: binding must be inflated before setContentView, and both view models must
     * exist before dataObserver subscribes to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val retrofitService = RetrofitService.getInstance()
        val mainRepository = MainRepository(retrofitService)
        // ViewModelProvider keeps one instance per activity across configuration changes, so the
        // factory is only used when none exists yet.
        logoutviewModel = ViewModelProvider(
            this,
            LogoutVMFactory(this@HomeActivity, mainRepository)
        )[LogoutViewModel::class.java]

        notificationListViewModel = ViewModelProvider(
            this,
            NotificationListVMFactory(this@HomeActivity, mainRepository)
        )[NotificationListViewModel::class.java]

        sessionManagerr = SessionManager(this@HomeActivity)
        // Asks the system to rebuild the options menu, which runs onCreateOptionsMenu and sets
        // notificationMenuItem.
        invalidateOptionsMenu()
        initialization()
        // HomeFragment becomes the first back-stack entry, which onbackScreen treats as the root.
        FragBackStackUtil.addToBackStackCustom(HomeFragment(), this@HomeActivity)
        dataObserver()

        // The location tracking dialog is shown only when the launching intent says the user
        // arrived from a notification.
        if (isNotificationClicked()) {
            LocationUtill.showLocationTrackAlertDialog(this@HomeActivity)
        }
    }

    private fun isNotificationClicked(): Boolean {
        // A missing extra yields false, as for a normal launch.
        return intent.getBooleanExtra(
            LocationConstants.CLICKED_ON_NOTIFICATION_KEY, false
        )
    }

    @Suppress("DEPRECATION")
    private fun initialization() {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()

        binding.bottomLayout.tvVersion.text = "6.9"
        // Taps while offline do nothing and show no message.
        binding.bottomLayout.tvSpyfox.setOnClickListener {
            if (Utill.isOnline(this@HomeActivity)) {
                Utill.website(this@HomeActivity, getString(R.string.spyfox_website))
            }
        }

        // The RxJava error handler is process-wide. Errors that reach it are logged instead of
        // going to the default handling, which rethrows them.
        RxJavaPlugins.setErrorHandler { error ->
            Log.e(
                "Error", "${error?.localizedMessage}"
            )
        }
    }

    private fun dataObserver() {
        // Any logout value, including null, is handled as a completed logout.
        logoutviewModel.todoList.observe(this@HomeActivity) { response ->
            setLogoutResponse(response)
        }
        logoutviewModel.errorMessage.observe(this@HomeActivity) {
            CustomToast1.showToast(this@HomeActivity, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

        notificationListViewModel.todoList.observe(this@HomeActivity) {
            it?.let {
                // Only isSuccess exactly true updates the list. False or null leaves the previous
                // list and badge as they were.
                if (it.isSuccess == true) {
                    setNotificationListResponse(it.details)
                }
            }
        }
        notificationListViewModel.errorMessage.observe(this@HomeActivity) {
            CustomToast1.showToast(this@HomeActivity, it, Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }

    }

    /**
     * Example: five items, two with isRead false, gives notiCount 2 and a badge showing 2. If all
     * are read, the count is 0 and the plain icon is restored. An empty or null list only resets
     * notiCount; those branches leave the icon alone.
     */
    private fun setNotificationListResponse(details: List<NotificationModel>?) {
        if (details != null) {
            Log.e(TAG, "setCustomerListResponse: ${details.size}")
            auditListByDayAL.clear()
            auditListByDayAL.addAll(details)

            if (auditListByDayAL.size > 0) {
                notiCount = getUnreadCount(auditListByDayAL)
                Log.e(TAG, "setNotificationListResponse notiCount : $notiCount")

                // The badge icon is drawn when there are unread items. A count that drops to 0
                // restores the plain notification icon.
                if (notiCount > 0) {
                    if (::notificationMenuItem.isInitialized) {
                        notificationMenuItem.icon = Converter.convertLayoutToImage(
                            this,
                            notiCount,
                            R.drawable.ic_notifications_white_24dp
                        )
                    } else Log.d("Exception", "Unable to set notification count icon")

                } else if (::notificationMenuItem.isInitialized) {
                    notificationMenuItem.setIcon(R.drawable.ic_notifications_white_24dp)
                }
            } else {
                notiCount = 0
            }
        } else {
            notiCount = 0
        }
    }

    /**
     * Only isRead exactly false counts, so null is not unread. Example: false, true, null gives 1.
     */
    private fun getUnreadCount(auditListByDayAL: MutableList<NotificationModel>): Int {
        var count = 0
        for (item in auditListByDayAL) {
            if (item.isRead == false) {
                count++
            }
        }
        return count
    }

    /**
     * The up arrow enabled here comes back through onOptionsItemSelected as android.R.id.home.
     * requireNonNull throws if no action bar is installed.
     */
    fun setToolbar(toolbar: String) {
        mbinding.include.toolbar.title = toolbar
        setSupportActionBar(mbinding.include.toolbar)
        Objects.requireNonNull(supportActionBar)!!.setDisplayHomeAsUpEnabled(true)
    }

    //Log Out method
    private fun callLogout() {
        val authToken = sessionManager.getAccessToken()["key_token"].toString()
        if (authToken != null) {
            Utill.showDialog(
                this@HomeActivity,
                UserUtils.getGetUserName(),
                getString(R.string.confirm_logout),
                getString(R.string.yes)
            ) { dia, i ->
                logoutviewModel.logout("Bearer " + authToken, Constants.ACCEPT)
                dia.dismiss()
            }
        }
    }

    /**
     * Steps run in order: the toast shows the server message, the session is cleared, then the
     * activity finishes.
     */
    private fun setLogoutResponse(it: CommonResponse?) {
        CustomToast1.showToast(this@HomeActivity, it?.message, Toast.LENGTH_SHORT, CustomToast1.ToastType.SUCCESS)
        sessionManager.logoutUser()
        finish()
    }

    override fun onBackPressed() {
        onbackScreen()
    }

    /**
     * A count of 0 or 1 finishes the activity, so the root HomeFragment is never popped. Example:
     * home plus one pushed fragment gives 2, so popBackStack returns to home.
     */
    fun onbackScreen() {
        val count = supportFragmentManager.backStackEntryCount
        Log.e(TAG, "onbackScreen count: $count")
        when (count) {
            0 -> {
                finish()
            }
            1 -> {
                finish()
            }
            else -> {
                supportFragmentManager.popBackStack()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // inflate menu
        val menuInflater = menuInflater
        menuInflater.inflate(R.menu.notification, menu)

        // Kept so the notification response can later replace this item's icon.
        val notiMenuItem = menu.findItem(R.id.noti)
        notificationMenuItem = notiMenuItem

        return super.onCreateOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()
        // Ids not matched below fall through and still reach the final return.
        if (id == android.R.id.home) {
            onbackScreen()
        } else if (id == R.id.logout) {
            if (Utill.isOnline(this@HomeActivity)) callLogout() else CustomToast1.showToast(
                this@HomeActivity,
                getString(R.string.error_no_internet),
                1,
                CustomToast1.ToastType.ERROR
            )
        } else if (id == R.id.noti) {
            val intent = Intent(this@HomeActivity, NotificationActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else if (id == R.id.app_update) {
            if (Utill.isOnline(this@HomeActivity)) {

                // The loader appears before the asynchronous check, and both callback branches
                // hide it.
                Loader.showProgress(this@HomeActivity, null)
                AppUpdateUtill.isAppUpdateAvailable {
                    if (it.first) {
                        Loader.hideProgress()
                        // When the first value is true, the second is asserted non-null.
                        AppUpdateUtill.updateAppFromPlaystore(this@HomeActivity, it.second!!)
                    } else {
                        Loader.hideProgress()
                        CustomToast1.showToast(
                            this@HomeActivity,
                            "Your app is already upto date",
                            0,
                            CustomToast1.ToastType.SUCCESS
                        )
                    }
                }

            } else {

                CustomToast1.showToast(
                    this@HomeActivity,
                    getString(R.string.error_no_internet),
                    1,
                    CustomToast1.ToastType.ERROR
                )
            }
        }

        // Every id is reported as handled, including ones with no branch above.
        return true
    }

    /**
     * Runs on each return to the foreground, so the badge refreshes after visiting
     * NotificationActivity.
     */
    override fun onResume() {
        super.onResume()

        AppUpdateUtill.appUpdateResume(this@HomeActivity)

        if(Utill.isOnline(this@HomeActivity)) callNotificationAPI()
        else CustomToast1.showToast(this@HomeActivity,
            getString(R.string.error_no_internet), 1, CustomToast1.ToastType.ERROR)
    }

    /**
     * sessionManager is recreated on each call. Only the token goes into the request; user id and
     * role are just logged. The online check is repeated here because outside callers may not
     * check first.
     */
    fun callNotificationAPI() {
        sessionManager = SessionManager(this@HomeActivity)
        val authToken = sessionManager.getAccessToken()["key_token"].toString()
        val user_id = sessionManager.getUserDetails()["user_id"].toString()
        val user_role = sessionManager.getUserRole()["key_role"].toString()
        Log.e(TAG, "callingMeetingbyDatesAPI accept: ${Constants.ACCEPT}")
        Log.e(TAG, "callingMeetingbyDatesAPI user_id: $user_id")
        Log.e(TAG, "callingMeetingbyDatesAPI user_role: $user_role")
        Log.e(TAG, "callingMeetingbyDatesAPI isOnline: ${Utill.isOnline(this)}")
        if (Utill.isOnline(this)) {
            notificationListViewModel.getNotification("Bearer " + authToken, Constants.ACCEPT)
        } else {
            CustomToast1.showToast(this@HomeActivity, getString(R.string.error_no_internet), Toast.LENGTH_LONG, CustomToast1.ToastType.ERROR)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing the initial already-disposed value does nothing.
        disposable.dispose()
    }

    companion object {
        private const val FILE_NAME = "b2baudit.apk"
        private const val FILE_BASE_PATH = "file://"
        private const val PROVIDER_PATH = ".provider"

        /**
         * Held in the companion, so one value is shared by every HomeActivity instance and can be
         * read without one. It is written only by setNotificationListResponse.
         */
        var notiCount = 0
    }
}
