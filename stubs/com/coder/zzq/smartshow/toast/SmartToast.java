// Replacement of library SmartShow's toast (com.coder.zzq.smartshow.toast), written from the app's
// callers: plain Android toasts, shown without any init call, from any thread.
package com.coder.zzq.smartshow.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class SmartToast {

    private SmartToast() {
    }

    public static void show(CharSequence msg) {
        if (msg == null) {
            return;
        }
        Runnable toast = () -> {
            Context app = application();
            if (app != null) {
                Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public static void success(CharSequence msg) {
        show(msg);
    }

    /** The running application, found without an init call; null before it exists. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
