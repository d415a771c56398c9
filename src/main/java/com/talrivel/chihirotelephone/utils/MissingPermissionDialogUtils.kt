package com.talrivel.chihirotelephone.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object MissingPermissionDialogUtils {
    /** Opens this app's page in the system settings, where its permissions are granted. */
    fun startAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        context.startActivity(intent)
    }
}
