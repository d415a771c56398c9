// Plain stand-in for the crash report service (com.umeng.umcrash; the served apm AAR needs native libraries that do not
// load under Robolectric on a JVM): a custom crash log goes to the device log instead of a server.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(Throwable e, String type) {
        Log.e("UMCrash", type, e);
    }
}
