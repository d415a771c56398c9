/*
 * Holds an app's udid, name, package, version code and first-install time as strings.
 */
package com.talrivel.chihirotelephone.bean

data class AppInfoBean(
    var udid: String,
    var appName: String,
    var packageName: String,
    var versionCode: String,
    var firstInstallTime:String
) {}
