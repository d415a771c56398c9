/*
 * Compares dotted version strings segment by segment as integers.
 */
package com.talrivel.chihirotelephone.utils

class UpdataUtils {

    companion object {

        /**
         * Returns true only when newVersion is greater. A shorter local version is padded with
         * ".0", so "1.2" against "1.2.1" becomes "1.2.0", and 1 > 0 gives true. Extra local
         * segments are ignored, so "1.2.5" against "1.2" gives false. Equal versions, or a
         * non-numeric segment, which is caught, also give false.
         */
        fun updateApp(localVersion: String, newVersion: String): Boolean {
            var localVersion = localVersion
            var lastVersion = localVersion.split(".").toTypedArray()
            val serverVersion = newVersion.split(".").toTypedArray()
            val versionDifference = serverVersion.size - lastVersion.size
            if (lastVersion.size < serverVersion.size) {
                for (i in 0 until versionDifference) {
                    localVersion += ".0"
                }
                lastVersion = localVersion.split(".").toTypedArray()
            }
            try {
                for (i in serverVersion.indices) {
                    if (serverVersion[i].toInt() > lastVersion[i].toInt()) return true
                    else if (serverVersion[i].toInt() == lastVersion[i].toInt()) continue
                    else return false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }


    }

}
