package com.talrivel.chihirotelephone.utils

import android.webkit.MimeTypeMap
import java.io.File

object FileUtil {
    /** MIME type from the file's extension, e.g. audio/mpeg for .mp3; any type when unknown. */
    fun getMIMEType(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
}
