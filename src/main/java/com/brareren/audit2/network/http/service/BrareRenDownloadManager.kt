/*
 * Starts file downloads through the system DownloadManager and reports them with toasts.
 * downloadFileFromUrl shows a start toast and enqueues a request built by
 * getDownloadManagerRequest: PDF MIME type, an optional Bearer header, and a sanitized name in the
 * public Downloads folder. It then stores the returned id in enq and registers the inner receiver
 * for completion broadcasts. That receiver matches each broadcast's id against enq, queries the
 * download's status, and shows a success or failure toast. The owner calls onDestroy to unregister
 * the receiver.
 */
package com.brareren.audit2.network.http.service

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import com.brareren.audit2.R
import com.brareren.audit2.network.http.interceptor.HeaderInterceptor
import com.brareren.audit2.utils.CustomToast1
import com.brareren.audit2.utils.UserUtils

class BrareRenDownloadManager(val context: Context) {
    val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * Only the most recent id is kept, so completion of an earlier download from this instance is
     * ignored.
     */
    private var enq: Long = 0L
    private var downloadSource: String? = null
    /**
     * Lazy, so registration and onDestroy's unregister use the same instance.
     */
    private val downloadCompletionReceiver: DownloadCompletionReceiver by lazy {
        DownloadCompletionReceiver()
    }

    fun downloadFileFromUrl(link: String, fileName: String, source: String, withHeader: Boolean) {
        // A blank name does nothing: no toast, no download and no receiver.
        if (fileName.isNotBlank()) {
            context.getString(R.string.download_started)?.let {
                CustomToast1.showToast(
                    context,
                    it,
                    Toast.LENGTH_SHORT,
                    CustomToast1.ToastType.DEFAULT
                )
            }
            // enq is set before the receiver is registered, so a completion arriving right away
            // still matches.
            enq = downloadManager.enqueue(getDownloadManagerRequest(link, fileName, withHeader))
            val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            // From Android 13 a runtime receiver must declare whether it is exported; download
            // completion is sent by the separate download provider app, so it must be exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(
                    downloadCompletionReceiver,
                    intentFilter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.registerReceiver(downloadCompletionReceiver, intentFilter)
            }
            downloadSource = source
        }
    }

    private fun getDownloadManagerRequest(
        link: String,
        fileName: String,
        withHeader: Boolean
    ): DownloadManager.Request {
        val uri = Uri.parse(link)
        return DownloadManager.Request(uri).apply {
            setTitle(fileName)
            // The MIME type is always PDF, whatever the link points to.
            setMimeType(MIME_PDF)

            if (withHeader) {
                // For token abc, KEY_BEARER gives "Bearer abc".
                val bearerToken: String = java.lang.String.format(
                    HeaderInterceptor.KEY_BEARER,
                    UserUtils.getAuthToken()
                )
                addRequestHeader(
                    HeaderInterceptor.KEY_AUTHORIZATION,
                    bearerToken
                )
            }

            // The notification shows while the download runs and stays after it completes.
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // Spaces become underscores and runs of two or more dots collapse to one, so "My
            // Report..pdf" is saved as "My_Report.pdf".
            setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                fileName.replace(" ", "_").replace("[.][.]+".toRegex(), ".")
            )
        }
    }

    inner class DownloadCompletionReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // A broadcast without an id yields -1, and any id other than enq is dropped.
            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                .takeIf { downLoadId ->
                    return@takeIf enq == downLoadId
                }?.let { downLoadId ->
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE != intent.action) {
                        return
                    }

                    val query = DownloadManager.Query().apply {
                        setFilterById(downLoadId)
                    }

                    // query may return a null cursor, in which case nothing is shown.
                    downloadManager.query(query)?.run {

                        // An empty cursor fails moveToFirst and goes straight to close.
                        takeIf { moveToFirst() }?.let { cursor ->

                            cursor.takeIf { count > 0 }?.let {
                                val columnIndex = getColumnIndex(DownloadManager.COLUMN_STATUS)
                                // Pending, running or paused statuses show no toast.
                                when (cursor.getInt(columnIndex)) {
                                    DownloadManager.STATUS_SUCCESSFUL -> {
                                        CustomToast1.showToast(
                                            context,
                                            context?.getString(R.string.download_completed),
                                            Toast.LENGTH_SHORT,
                                            CustomToast1.ToastType.SUCCESS
                                        )
                                    }

                                    DownloadManager.STATUS_FAILED -> {
                                        CustomToast1.showToast(
                                            context,
                                            context?.getString(R.string.download_failed),
                                            Toast.LENGTH_LONG,
                                            CustomToast1.ToastType.ERROR
                                        )
                                    }
                                }
                            }
                        }

                        // The cursor is closed whether or not a row was read.
                        close()
                    }
                }
        }
    }

    fun onDestroy() {
        try {
            context.unregisterReceiver(downloadCompletionReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    companion object {
        const val MIME_PDF = "application/pdf"
    }
}
