/*
 * Downloads files for the app in a JobIntentService and reports progress through notifications and
 * in-process broadcasts. onHandleWork acts only on intents with a "URL" extra: it creates the
 * notification channel on API 26+, posts an ongoing "Downloading File" notification with id 0,
 * then blocks its worker thread while a coroutine on the IO dispatcher runs the server step.
 * Failures in that coroutine go to exceptionHandler, which turns notification 0 into a dismissible
 * "Download failed". downloadFile streams a ResponseBody to disk, and it and its helpers update
 * the shared notificationBuilder, so onHandleWork must set notificationManager and
 * notificationBuilder first because they are dereferenced with !!. enqueueDownload hands an APK
 * fetch to the system DownloadManager and starts the installer once that download completes.
 */
package com.brareren.audit2.utils

import android.app.DownloadManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.core.app.JobIntentService
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.brareren.audit2.R
import com.brareren.audit2.request.Download
import com.brareren.audit2.viewmodels.DownloadViewModel
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.math.pow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody

class DownloadService : JobIntentService() {
    lateinit var downloadViewModel: DownloadViewModel
    /**
     * Download size in whole megabytes (1024² bytes), rewritten on every chunk and also read by
     * sendNotification for the "x/y MB" text.
     */
    private var totalFileSize = 0
    var fileCount = 0
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null
    var job: Job? = null
    // The id DownloadManager gave the APK download, so other downloads' completions are ignored.
    private var downloadId = -1L

    /**
     * Runs on JobIntentService's background thread. runBlocking keeps the thread busy until the
     * launched job joins, so this work item is not treated as finished while the download is still
     * running.
     */
    override fun onHandleWork(intent: Intent) {
        Utill.showLog("DownloadService","Download Service")
            if (intent.getStringExtra("URL") != null) {
                notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val notificationChannel = NotificationChannel(
                        "my_channel_id_01",
                        "My Notifications",
                        importance)
                    notificationChannel.description = "Channel description"
                    notificationChannel.enableLights(true)
                    notificationChannel.lightColor = Color.RED
                    notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
                    notificationChannel.enableVibration(true)
                    // Re-creating a channel that already exists keeps the settings the user has
                    // changed, so calling this for every work item does no harm.
                    notificationManager!!.createNotificationChannel(notificationChannel)
                }
                notificationBuilder =
                    NotificationCompat.Builder(applicationContext, "my_channel_id_01")
                        .setSmallIcon(R.drawable.logo)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText("Downloading File")
                        .setOngoing(true)
                        .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                        .setAutoCancel(false)
                // Id 0 matches the noti value passed below and the ids that exceptionHandler and
                // onTaskRemoved cancel.
                notificationManager!!.notify(0, notificationBuilder!!.build())
                runBlocking {
                    // This is a new root scope, not a child of runBlocking, so any exception,
                    // including a missing "Type" extra hitting !!, goes to exceptionHandler rather
                    // than out of runBlocking. join() still waits for the job to end.
                    CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                        dowwnloadFileFromServer(
                            intent.getStringExtra("URL")!!,
                            intent.getStringExtra("Type")!!,0
                        )
                    }.join()
                }
            }
    }

    private suspend fun dowwnloadFileFromServer(url: String, type: String,noti:Int) {
        Utill.isOnline(applicationContext)
    }

    /**
     * Needs a non-null body. The file name depends on type. For example, "Report" gives BrareRen
     * Audit/Report/audit_report<millis>.pdf. Any other type besides "APP" still creates a folder
     * named after it, but the file is written to the base folder as <millis>text.txt.
     */
    @Throws(IOException::class)
    fun downloadFile(
        body: ResponseBody?, type: String,noti: Int
    ) {
        val path = File(Environment.getExternalStorageDirectory().absolutePath + File.separator + "BrareRen Audit")
        if (!path.exists()) {
            path.mkdirs()
        }
        val datafolder = File(path.absolutePath, type)
        if (!datafolder.exists()) {
            datafolder.mkdirs()
        }
        val path1 = if (type.equals("APP", ignoreCase = true)) {
            // The stored app-version preference is put between the prefix and the timestamp, so
            // repeated APK downloads never share a name.
            File(datafolder.absolutePath, "audit_app"+ Utill.LoadPrefString(this, getString(R.string.app_version))+System.currentTimeMillis().toString() + ".apk")
        } else if (type.equals("Report", ignoreCase = true)) {
            File(datafolder.absolutePath, "audit_report"+System.currentTimeMillis().toString() + ".pdf")
        } else {
            File(path.absolutePath, System.currentTimeMillis().toString()+"text.txt")
        }
        val finalFile1 = File(path1.absolutePath)
        val os: OutputStream = FileOutputStream(finalFile1)
        val fileReader = ByteArray(4096)
        // OkHttp reports -1 when the length is unknown. In that case totalFileSize follows the
        // bytes read so far, and progress stays 0.
        val fileSize = body!!.contentLength()
        var downLoadFileSize: Long = 0
        val `in`: InputStream = BufferedInputStream(body.byteStream(), 8192)
        var read: Int
        var counter = 1
        val startTime = System.currentTimeMillis()
        try {
        while (`in`.read(fileReader).also { read = it } != -1) {
            downLoadFileSize += read
            // For example, fileSize 5,242,880 bytes gives 5. toInt truncates, so 5.9 MB shows as
            // 5.
            totalFileSize = ((if (fileSize > 0) fileSize else downLoadFileSize) / 1024.0.pow(2.0)).toInt()
            // Rounded, not truncated. For example, 1,572,864 bytes (1.5 MB) shows as 2.
            val current = Math.round(downLoadFileSize / 1024.0.pow(2.0)).toDouble()
            // Multiplying before dividing keeps integer precision, and Long arithmetic avoids
            // overflow. For example, 2,621,440 × 100 / 5,242,880 = 50.
            val progress = if (fileSize > 0) (downLoadFileSize * 100 / fileSize).toInt() else 0
            val progress_update_time = System.currentTimeMillis()
            val timeCount = progress_update_time - startTime
            val download: Download =
                Download()
            download.setTotalFileSize(totalFileSize)
            // Report progress at most about once per second
            if (timeCount > 1000 * counter) {
                download.setCurrentFileSize(current.toInt())
                download.setProgress(progress)
                sendNotification(download,noti)
                // Thresholds are 1 s, 2 s, 3 s… after the start. If one read stalls past several
                // seconds, the threshold moves up only one step per chunk, so the following chunks
                // each report until it catches up.
                counter++
            }
            // Writes happen after the progress check, so a reported size can include a chunk that
            // has not reached the file yet.
            os.write(fileReader, 0, read)
        }
        // Reached only when read returns -1, that is, after the whole body has been consumed.
        onDownloadComplete(finalFile1,noti)

        os.flush()
        } finally {
        os.close()
        `in`.close()
        }
    }

    /**
     * Broadcasts first, then updates the shared builder with a determinate 0–100 bar. The MB total
     * comes from the totalFileSize field, not from download.
     */
    private fun sendNotification(download: Download,noti: Int) {
        sendIntent(download)
        notificationBuilder!!.setProgress(100, download.getProgress(), false)
        notificationBuilder!!.setContentText(
            "Downloading file " + download.getCurrentFileSize() + "/" + totalFileSize + " MB"
        )
        notificationManager!!.notify(noti, notificationBuilder!!.build())
    }

    private fun sendIntent(download: Download) {
        // Listeners must register for this exact action string. Putting Download as an extra
        // compiles only because it is Parcelable or Serializable.
        val intent = Intent("message_progress")
        intent.putExtra("download", download)
        // LocalBroadcastManager delivers only to receivers inside this process.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun onDownloadComplete(file:File,noti: Int) {
        // The completion message carries only progress 100. Its size fields keep their defaults.
        val download: Download = Download()
        download.setProgress(100)
        sendIntent(download)

        // Only ".apk" files, which come from type "APP", are handed to the installer and recorded
        // on the application.
        if (file.extension.equals("apk", ignoreCase = true)) {
            Utill.installApp(this,file)
            (application as MyApp).setAppUri1(file.absolutePath)
        }
        // Cancelling and then re-posting the same id replaces the ongoing progress notification
        // with one the user can swipe away or tap to dismiss.
        notificationManager!!.cancel(noti)
        notificationBuilder!!.setProgress(0, 0, false)
        notificationBuilder!!.setContentTitle(getString(R.string.app_name))
        notificationBuilder!!.setContentText("File Downloaded")
        notificationBuilder!!.setAutoCancel(true)
        notificationBuilder!!.setOngoing(false)
       notificationManager!!.notify(noti, notificationBuilder!!.build())


    }

    /**
     * Clears only notification 0, which is the id onHandleWork uses.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        notificationManager?.cancel(0)
    }

    companion object {
        /**
         * JobIntentService needs the same job id for every enqueue of a given service class. Here
         * it is always 1.
         */
        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, DownloadService::class.java, 1, intent)
        }
    }

    /**
     * Logs, then starts the DownloadManager route instead of the streaming one.
     */
    private fun onHandleIntent(intent: Intent) {
        Log.e("Downloadservice", "onHandleIntent called: ")
        enqueueDownload()
    }

    /**
     * The fixed name the APK is saved under in the app's Downloads folder.
     */
    private val FILE_NAME = "CodeplayonApp.apk"
    private val FILE_BASE_PATH = "file://"
    private val MIME_TYPE = "application/vnd.android.package-archive"
    /**
     * Appended to the package name to build the FileProvider authority used in onReceive.
     */
    private val PROVIDER_PATH = ".provider"
    private val APP_INSTALL_PATH = "\"application/vnd.android.package-archive\""
    /**
     * Uses safe calls, so it does nothing to notifications when the fields are unset. Otherwise it
     * stops the progress bar and marks notification 0 as failed and dismissible.
     */
    val exceptionHandler = CoroutineExceptionHandler { _, e ->
        Log.e("DownloadService", "Download failed", e)
        notificationManager?.cancel(0)
        notificationBuilder?.let {
            it.setProgress(0, 0, false).setContentText("Download failed").setOngoing(false).setAutoCancel(true)
            notificationManager?.notify(0, it.build())
        }
    }

    /*
     * Used to download file using download manager service
     */
    fun enqueueDownload(){
        // App-specific external Downloads folder. For example, "<dir>/" plus FILE_NAME gives the
        // target path below.
        val destination = (applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString()
                + "/")

        destination.plus(FILE_NAME).also {
            val uri = Uri.parse("$FILE_BASE_PATH$it")
            val file = File(it)
            //Delete update file if exists
            if (file.exists())
                file.delete()

            //set downloadmanager
            val request = DownloadManager.Request(Uri.parse(Constants.LATEST_APP_URL.replace(":8082","")))
                .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)

            request.setMimeType(MIME_TYPE)
            request.setTitle("BrareRen")
            request.setDescription("New Build...")
            // The system shows its own notification while downloading and keeps it after
            // completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            //set destination
            request.setDestinationUri(uri)

            // get download service and enqueue file
            showInstallOption(it, uri)
            val manager = applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The receiver is registered before enqueueing, so the completion broadcast cannot be
            // missed. It reads downloadId when the broadcast arrives, by which time this
            // assignment has run.
            downloadId = manager.enqueue(request)
            CustomToast1.showToast(applicationContext, "Downloading...", Toast.LENGTH_SHORT, CustomToast1.ToastType.DEFAULT)
        }
    }

    /*
     * When download completed need to start intent to install apk
     */
    private fun showInstallOption(
        destination: String,
        uri: Uri
    ) {
        // set Broadcast Receiver
        val onComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return

                val contentUri = FileProvider.getUriForFile(
                    context,
                    "com.brareren.audit2" + PROVIDER_PATH,
                    File(destination)
                )
                val install = Intent(Intent.ACTION_VIEW)
                // Lets the installer read the file behind the content URI.
                install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                install.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // Required when starting an activity from a non-activity context.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                install.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                install.data = contentUri
                context.startActivity(install)
                // Unregisters after the first matching completion, so each enqueue launches at
                // most one install prompt.
                context.unregisterReceiver(this)
            }
        }
        // register receiver for when .apk download is compete
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            applicationContext.registerReceiver(
                onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_EXPORTED
            )
        }else{
            applicationContext.registerReceiver(
                onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }
    }

}
