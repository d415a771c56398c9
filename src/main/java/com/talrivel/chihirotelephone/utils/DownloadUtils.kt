/*
 * Enqueues a download with DownloadManager into the app's external Downloads folder, registers a
 * receiver on the application context for the completion broadcast, and runs the listener from
 * setOnDownLoadSuccessListener when the finished id matches. installAPK then opens the finished
 * file with an install intent. downloadAPK must run first; the listener is read when the broadcast
 * arrives, so it may be set before or after that call.
 */
package com.talrivel.chihirotelephone.utils

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment

/**
 * Downloads an APK through the system DownloadManager (with its notification), reports the end
 * of the download and installs the file on request.
 */
class DownloadUtils(
    private val context: Context,
    private var url: String,
    private var fileName: String,
    private var description: String
) {
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    /**
     * -1 until downloadAPK enqueues; the receiver and installAPK both key on it.
     */
    private var downloadId = -1L
    private var listener: (() -> Unit)? = null

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            // The broadcast also comes for other downloads; those are ignored.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return
            // Unregistering on the first match makes the listener run once per download.
            context.applicationContext.unregisterReceiver(this)
            listener?.invoke()
        }
    }

    fun downloadAPK(url: String, fileName: String, description: String) {
        this.url = url
        this.fileName = fileName
        this.description = description
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setDescription(description)
            .setMimeType(APK_TYPE)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        downloadId = downloadManager.enqueue(request)
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The completion broadcast comes from the system, so the receiver is exported (API 33+).
        if (Build.VERSION.SDK_INT >= 33) context.applicationContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        else context.applicationContext.registerReceiver(receiver, filter)
    }

    fun installAPK() {
        // Null while the download has not completed successfully, and then nothing is launched.
        val uri = downloadManager.getUriForDownloadedFile(downloadId) ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, APK_TYPE)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)
    }

    fun setOnDownLoadSuccessListener(listener: () -> Unit) {
        this.listener = listener
    }

    companion object {
        private const val APK_TYPE = "application/vnd.android.package-archive"
    }
}
